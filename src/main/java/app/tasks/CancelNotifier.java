/*
 * A Runnable an executor runs to tell a cancel listener; it reads the listener under the owner's
 * lock, so a null listener is skipped.
 */
package app.tasks;

final class CancelNotifier implements Runnable {
    final CancelListenerWrapper owner;

    CancelNotifier(final CancelListenerWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onCanceled();
            }
        }
    }
}
