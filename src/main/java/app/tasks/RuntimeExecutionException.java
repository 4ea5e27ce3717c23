/*
 * An unchecked wrapper that lets getResult report a failure without a throws clause.
 */
package app.tasks;

/**
 * Thrown by getResult for a task that failed; the cause is the task's exception.
 */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(final Throwable cause) {
        super(cause);
    }
}
