/*
 * Two executors for task callbacks: one hands work to the main thread, the other runs it inline on
 * the caller.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class TaskExecutors {
    /**
     * Posts each command to the main thread's Looper.
     */
    static final Executor defaultExecutor =
            command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * Runs each command at once in the calling thread.
     */
    static final Executor directExecutor = command -> command.run();
}
