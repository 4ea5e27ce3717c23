/*
 * Builds the exception thrown when a task that is already complete is completed again. Its message
 * describes the task's current state, and any stored failure becomes the cause.
 */
package app.tasks;

import com.unity3d.player.UnityPlayerActivity;

public final class CompletionStateException extends IllegalStateException {
    private CompletionStateException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public static IllegalStateException fromTask(final Task<?> task) {
        // An incomplete task gets a plain IllegalStateException instead of this subclass, with no
        // cause attached.
        if (!task.isComplete()) {
            return new IllegalStateException(UnityPlayerActivity.adjustValue("2A051D0D07020611173A111E0A2D0E0A151E0B04040E00241F06171E04040E004104041C4E1F030D17410500520D0208001A040345141C1F00410D0E0A151E0B0408054E3506161940"));
        }
        final Exception failure = task.getException();
        // The state description is chosen in this order: a stored failure wins, then success with
        // the result's string form appended, then cancellation, then a fallback.
        final String stateDescription =
                failure != null
                        ? UnityPlayerActivity.adjustValue("0811040D1B1302")
                        : task.isSuccessful()
                        ? UnityPlayerActivity.adjustValue("1C151E14021547") + task.getResult()
                        : task.isCancelled()
                        ? UnityPlayerActivity.adjustValue("0D1103020B0D0B0406071F03")
                        : UnityPlayerActivity.adjustValue("1B1E060F011609451B1D031804");
        // The message is a fixed prefix followed by the description. The failure, which may be
        // null, becomes the cause.
        return new CompletionStateException(
                UnityPlayerActivity.adjustValue("2D1F00110204130052191919095441") + stateDescription, failure);
    }
}
