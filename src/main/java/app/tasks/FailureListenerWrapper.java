/*
 * Adapts an OnFailureListener to the CompletionListener callback. For completions that neither
 * succeeded nor were cancelled, it schedules a FailureNotifier on the executor while a listener is
 * still set.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class FailureListenerWrapper implements CompletionListener {
    final Object lock;
    private final Executor executor;
    @Nullable
    OnFailureListener listener;

    public FailureListenerWrapper(final Executor executor, final OnFailureListener listener) {
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task task) {
        // For TaskImpl, a completed task that is neither successful nor cancelled has a non-null
        // exception, so only real failures pass this check.
        if (task.isSuccessful() || task.isCancelled()) {
            return;
        }
        // The nullable listener is read under the same lock that FailureNotifier holds when it
        // calls the listener.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new FailureNotifier(this, task));
    }
}
