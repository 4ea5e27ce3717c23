/*
 * Lets callers poll a one-shot outcome or listen for it. Each adder returns the same task so calls
 * can be chained. The adders without an executor still post to the main looper: TasksTest hears
 * nothing from them until it idles that looper.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * The outcome of work that completes once: a result, an exception or a cancellation.
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCanceledListener(
            Executor executor, OnCanceledListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(
            Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(
            Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Exception getException();

    /**
     * Gives a value only for a task that succeeded; a failed task throws RuntimeExecutionException
     * instead.
     */
    public abstract TResult getResult();

    public abstract boolean isCancelled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
