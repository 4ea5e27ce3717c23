/*
 * Static helpers that create already-completed tasks and block the caller until a task completes.
 * await turns the outcome into a return value, a CancellationException or an ExecutionException.
 */
package app.tasks;

import com.unity3d.player.UnityPlayerActivity;

import app.util.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <TResult> TResult await(final Task<TResult> task)
            throws InterruptedException, ExecutionException {
        // In debug mode this throws IllegalStateException before anything else. Otherwise it does
        // nothing.
        Preconditions.failOnMainThread();
        Preconditions.requireNonNullWith(task, UnityPlayerActivity.adjustValue("3A111E0A4E0C1216064E1E02154E0302451C1B1C01"));
        // A task that is already complete is resolved directly, without registering any listeners.
        if (task.isComplete()) {
            return (TResult) getResultOrThrow(task);
        }
        final BlockingWaiter waiter = new BlockingWaiter();
        // The waiter is registered for success, failure and cancellation on
        // TaskExecutors.directExecutor before blocking, so whichever outcome occurs reaches it.
        registerWaiter(task, waiter);
        waiter.await();
        return (TResult) getResultOrThrow(task);
    }

    /**
     * setException rejects a null exception with NullPointerException, so forException(null)
     * throws instead of returning a task.
     */
    public static <TResult> Task<TResult> forException(final Exception exception) {
        final TaskImpl<TResult> task = new TaskImpl<>();
        task.setException(exception);
        return task;
    }

    /**
     * A null result is accepted and yields a successful task whose getResult returns null.
     */
    public static <TResult> Task<TResult> forResult(final TResult result) {
        final TaskImpl<TResult> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /**
     * Success is checked first, then cancellation. Anything else is wrapped in ExecutionException,
     * with the stored failure as its cause.
     */
    private static Object getResultOrThrow(final Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCancelled()) {
            throw new CancellationException(UnityPlayerActivity.adjustValue("3A111E0A4E08144513020208000A184706130013080D0B05"));
        }
        throw new ExecutionException(task.getException());
    }

    private static void registerWaiter(final Task task, final WaitListener waiter) {
        final Executor executor = TaskExecutors.directExecutor;
        task.addOnSuccessListener(executor, waiter);
        task.addOnFailureListener(executor, waiter);
        task.addOnCanceledListener(executor, waiter);
    }
}
