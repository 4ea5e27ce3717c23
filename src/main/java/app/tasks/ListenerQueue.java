/*
 * Keeps completion listeners in FIFO order and runs them against a task, letting only one caller
 * drain at a time. Entries added during a drain are picked up by that same drain.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {
    private final Object lock = new Object();
    /**
     * Created lazily on the first enqueue. Until then, drain returns at once.
     */
    private Queue<CompletionListener> queue;
    /**
     * True while some thread is inside the drain loop. Guarded by lock.
     */
    private boolean running;

    public final void enqueue(final CompletionListener listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(listener);
        }
    }

    public final void drain(final Task task) {
        CompletionListener listener;
        synchronized (lock) {
            if (queue == null) {
                return;
            }
            // Another caller is already draining; it will pick up new entries.
            if (running) {
                return;
            }
            running = true;
        }
        while (true) {
            // Each poll happens under the lock, but the listener runs outside it, so a listener
            // can enqueue more entries without blocking. running is cleared only when the queue is
            // seen empty under the lock, so nothing added before that point is missed.
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    running = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
