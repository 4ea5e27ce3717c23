/*
 * Gives debug-only checks a single switch, read from Android's loggability of one fixed tag on
 * every call rather than cached.
 */
package app.debug;

import android.util.Log;

public final class DebugFlags {
    private static final String TAG = "DebugFlags";

    /**
     * Off unless the run switches it on, as a device does with its log.tag.DebugFlags property set
     * to DEBUG or lower.
     */
    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
