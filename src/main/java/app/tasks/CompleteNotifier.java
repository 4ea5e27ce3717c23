/*
 * Runs the owner's completion callback with the task it was built with, on whatever executor it is
 * posted to, holding the owner's lock and skipping a null listener.
 */
package app.tasks;

final class CompleteNotifier implements Runnable {
    final CompleteListenerWrapper owner;
    final Task task;

    CompleteNotifier(final CompleteListenerWrapper owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onComplete(task);
            }
        }
    }
}
