/*
 * Adapts an OnCompleteListener to the CompletionListener callback by scheduling a CompleteNotifier
 * on the given executor for each completion, while the listener is still set.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CompleteListenerWrapper implements CompletionListener {
    final Object lock;
    private final Executor executor;
    @Nullable
    OnCompleteListener listener;

    public CompleteListenerWrapper(final Executor executor, final OnCompleteListener listener) {
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task task) {
        // No task state is tested here, unlike the cancel, failure and success wrappers. Any
        // completion is forwarded unless the listener is null.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteNotifier(this, task));
    }
}
