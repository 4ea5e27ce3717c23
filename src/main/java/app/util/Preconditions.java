/*
 * Argument and state checks that throw NullPointerException or IllegalStateException, plus
 * debug-only failures controlled by DebugFlags.
 */
package app.util;

import com.unity3d.player.UnityPlayerActivity;

import app.debug.DebugFlags;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class Preconditions {
    /**
     * Passes a fixed message to failInDebug. It throws only when debug is enabled and does not
     * check which thread is running.
     */
    public static void failOnMainThread() {
        failInDebug(UnityPlayerActivity.adjustValue("23051E154E0F0811520C154D020F0D0B00164E1F03411A0902451F0F1903410F1117091B0D111908010F47111A1C150C05"));
    }

    public static void failInDebug(final String message) {
        if (DebugFlags.isDebugEnabled()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the argument unchanged so it can be used inline. The annotation tells the nullness
     * checker that the first argument is non-null after a normal return.
     */
    @EnsuresNonNull("#1")
    public static <T> T requireNonNull(final T reference) {
        if (reference == null) {
            throw new NullPointerException(UnityPlayerActivity.adjustValue("0005010D4E130203171C1503020B"));
        }
        return reference;
    }

    @EnsuresNonNull("#1")
    public static <T> T requireNonNullWith(final T reference, final Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * message is converted to a string only when the check fails.
     */
    public static void checkState(final boolean expression, final Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
