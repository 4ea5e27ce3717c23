package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class SuccessListenerWrapper implements CompletionListener {
    final Object lock;
    private final Executor executor;
    @Nullable
    OnSuccessListener listener;

    public SuccessListenerWrapper(final Executor executor, final OnSuccessListener listener) {
        lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(final Task task) {
        // Only successful completions pass. Failures and cancellations are ignored.
        if (!task.isSuccessful()) {
            return;
        }
        // The nullable listener is read under the same lock that SuccessNotifier holds when it
        // calls the listener.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new SuccessNotifier(this, task));
    }
}
