/*
 * Adapts an OnCanceledListener to the CompletionListener callback. On completion it checks for
 * cancellation and, if a listener is still set, hands a CancelNotifier built from this wrapper to
 * the executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CancelListenerWrapper implements CompletionListener {
    final Object lock;
    private final Executor executor;
    @Nullable
    OnCanceledListener listener;

    public CancelListenerWrapper(final Executor executor, final OnCanceledListener listener) {
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task task) {
        // Completions that are not cancellations are ignored.
        if (!task.isCancelled()) {
            return;
        }
        // The nullable listener field is read under lock, the monitor the notifiers in this
        // package hold while calling their listener.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CancelNotifier(this));
    }
}
