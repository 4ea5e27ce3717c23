/*
 * Lets a thread block until a task reports success, failure or cancellation; the one-count latch
 * opens on whichever comes first, and later outcomes change nothing.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

/**
 * Opens on the first outcome that reaches it.
 */
final class BlockingWaiter implements WaitListener {
    private final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onSuccess(final Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(final Exception exception) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }

    public void await() throws InterruptedException {
        latch.await();
    }
}
