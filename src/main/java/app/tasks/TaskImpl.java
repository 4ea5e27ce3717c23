/*
 * Holds a one-shot result or exception and a cancellation flag, and runs registered listeners once
 * the task completes. complete, result and exception are guarded by lock, while cancelled is
 * volatile and read without it. Each setter marks the task complete under the lock, then drains
 * the ListenerQueue outside it. Each add method enqueues a wrapper and drains at once if the task
 * is already complete, so a listener added late still runs. The set methods throw on a second
 * completion, while the trySet methods return false.
 */
package app.tasks;

import com.unity3d.player.UnityPlayerActivity;

import app.util.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private final ListenerQueue listeners;
    private final Object lock = new Object();
    /**
     * Goes from false to true once and never resets. result or exception is written in the same
     * locked block.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Volatile, so isCancelled can read it without taking lock.
     */
    private volatile boolean cancelled;

    public TaskImpl() {
        listeners = new ListenerQueue();
    }

    private void ensureComplete() {
        Preconditions.checkState(
                complete, UnityPlayerActivity.adjustValue("3A111E0A4E0814451C01044D180B1547061D030001041A04"));
    }

    private void throwIfCancelled() {
        if (cancelled) {
            throw new CancellationException(UnityPlayerActivity.adjustValue("3A111E0A4E08144513020208000A184706130013080D0B0549"));
        }
    }

    private void throwIfComplete() {
        if (complete) {
            throw CompletionStateException.fromTask(this);
        }
    }

    /**
     * complete is checked under lock, but the drain happens outside it. If another thread is
     * already draining, ListenerQueue's running flag makes this call return at once, and that
     * drain picks up the new entry.
     */
    private void notifyIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.drain(this);
    }

    @Override
    public Task<TResult> addOnCanceledListener(
            final Executor executor, final OnCanceledListener listener) {
        listeners.enqueue(new CancelListenerWrapper(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        // No executor is given, so TaskExecutors.defaultExecutor is used.
        listeners.enqueue(new CompleteListenerWrapper(TaskExecutors.defaultExecutor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(
            final Executor executor, final OnFailureListener listener) {
        listeners.enqueue(new FailureListenerWrapper(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(
            final OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.defaultExecutor, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(
            final Executor executor, final OnSuccessListener<? super TResult> listener) {
        listeners.enqueue(new SuccessListenerWrapper(executor, listener));
        notifyIfComplete();
        return this;
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Checks run in this order. If the task is not complete, checkState throws
     * IllegalStateException. If it is cancelled, CancellationException is thrown. If an exception
     * is stored, it is wrapped in RuntimeExecutionException. Otherwise the stored result is
     * returned with an unchecked cast.
     */
    @Override
    public TResult getResult() {
        synchronized (lock) {
            ensureComplete();
            throwIfCancelled();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return (TResult) result;
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !cancelled && exception == null;
        }
    }

    /**
     * A null exception is refused before the lock is taken. A second completion throws the
     * exception from CompletionStateException.fromTask, whose cause is the stored exception, if
     * any.
     */
    public void setException(final Exception exception) {
        Preconditions.requireNonNullWith(
                exception, UnityPlayerActivity.adjustValue("2B080E041E150E0A1C4E1D18121A41090A064E12084100140B09"));
        synchronized (lock) {
            throwIfComplete();
            complete = true;
            this.exception = exception;
        }
        // Listeners are drained after the lock is released, so a listener run on a direct executor
        // can call getResult or isSuccessful on this task without blocking itself.
        listeners.drain(this);
    }

    /**
     * A null result is allowed. exception stays null, so isSuccessful becomes true.
     */
    public void setResult(final Object result) {
        synchronized (lock) {
            throwIfComplete();
            complete = true;
            this.result = result;
        }
        listeners.drain(this);
    }

    /**
     * Like setException, except that an already-complete task is left untouched and false is
     * returned instead of throwing. Listeners are drained only when this call did the completing.
     */
    public boolean trySetException(final Exception exception) {
        Preconditions.requireNonNullWith(
                exception, UnityPlayerActivity.adjustValue("2B080E041E150E0A1C4E1D18121A41090A064E12084100140B09"));
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        listeners.drain(this);
        return true;
    }

    public boolean trySetResult(final Object result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        listeners.drain(this);
        return true;
    }
}
