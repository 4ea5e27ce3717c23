/*
 * Runnable scheduled by SuccessListenerWrapper. Under the wrapper's lock, it passes the task's
 * result to the listener if the listener is still set.
 */
package app.tasks;

final class SuccessNotifier implements Runnable {
    final SuccessListenerWrapper owner;
    final Task task;

    SuccessNotifier(final SuccessListenerWrapper owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                // The wrapper schedules this only for successful tasks. For TaskImpl, getResult
                // then returns the stored result without throwing.
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
