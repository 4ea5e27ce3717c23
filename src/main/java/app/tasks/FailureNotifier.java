/*
 * Runnable scheduled by FailureListenerWrapper. Under the wrapper's lock, it passes the task's
 * exception to the listener if the listener is still set.
 */
package app.tasks;

import app.util.Preconditions;

final class FailureNotifier implements Runnable {
    final FailureListenerWrapper owner;
    final Task task;

    FailureNotifier(final FailureListenerWrapper owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                // requireNonNull throws NullPointerException if the task has no exception. The
                // wrapper schedules this only after its failure check has passed.
                owner.listener.onFailure(Preconditions.requireNonNull(task.getException()));
            }
        }
    }
}
