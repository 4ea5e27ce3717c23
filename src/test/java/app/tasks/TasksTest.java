/*
 * Covers the task library: awaiting a result or a failure, and blocking until another thread
 * completes. It also checks listeners posted to the main looper and called only for their own
 * outcome, and listeners added after completion. Last come first-completion-wins and what
 * CompletionStateException.fromTask builds.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final List<Object> heard = new ArrayList<>();

    /**
     * Adds one listener of each kind, each appending what it heard; none of them runs until the
     * main looper is idled.
     */
    private void listen(Task<String> task) {
        task.addOnSuccessListener(result -> heard.add("success " + result));
        task.addOnFailureListener(TaskExecutors.defaultExecutor, e -> heard.add(e));
        task.addOnCompleteListener(t -> heard.add("complete"));
        task.addOnCanceledListener(TaskExecutors.defaultExecutor, () -> heard.add("canceled"));
    }

    @Test
    public void awaitGivesTheResultOrTheException() throws Exception {
        // forResult gives a task that is already complete, so await returns without waiting.
        assertEquals("done", Tasks.await(Tasks.forResult("done")));

        Exception failure = new Exception("boom");
        // A failed task makes await throw ExecutionException with the same exception object as its
        // cause.
        ExecutionException thrown = assertThrows(ExecutionException.class,
                () -> Tasks.await(Tasks.forException(failure)));
        assertSame(failure, thrown.getCause());
    }

    @Test
    public void awaitBlocksUntilAnotherThreadCompletes() throws Exception {
        // await runs on the test thread, which UtilTest shows counts as the main thread; it passes
        // here because DebugFlags is off by default.
        TaskImpl<String> task = new TaskImpl<>();
        new Thread(() -> {
            try {
                // The 50 ms delay makes await block first, so the test shows real waiting rather
                // than an already-completed task.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            task.setResult("later");
        }).start();

        assertEquals("later", Tasks.await(task));
    }

    @Test
    public void listenersRunOnTheMainLooperForTheirOutcomeOnly() {
        TaskImpl<String> succeeded = new TaskImpl<>();
        listen(succeeded);
        succeeded.setResult("r");
        // Still empty after setResult: the listeners were posted, not run inline.
        assertTrue(heard.isEmpty());
        // Running the posted work calls the success and complete listeners in the order they were
        // added; the failure and cancel listeners hear nothing.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success r", "complete"), heard);

        heard.clear();
        TaskImpl<String> failed = new TaskImpl<>();
        listen(failed);
        Exception failure = new Exception("boom");
        failed.setException(failure);
        ShadowLooper.idleMainLooper();
        // A failure reaches only the failure and complete listeners, with the same exception
        // object.
        assertEquals(List.of(failure, "complete"), heard);
    }

    @Test
    public void aListenerAddedAfterCompletionIsStillCalled() {
        // The task is complete before any listener is added, yet each matching listener is still
        // posted.
        listen(Tasks.forResult("r"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success r", "complete"), heard);
    }

    @Test
    public void onlyTheFirstCompletionCounts() {
        TaskImpl<String> task = new TaskImpl<>();
        assertTrue(task.trySetResult("first"));
        // Once the task is done, the trySet methods return false while setResult throws
        // CompletionStateException.
        assertFalse(task.trySetResult("second"));
        assertFalse(task.trySetException(new Exception()));
        assertThrows(CompletionStateException.class, () -> task.setResult("third"));
        assertEquals("first", task.getResult());
    }

    @Test
    public void completionStateExceptionDescribesTheTask() {
        // For a task that is not complete, fromTask gives a plain IllegalStateException rather
        // than the subclass.
        IllegalStateException incomplete = CompletionStateException.fromTask(new TaskImpl<>());
        assertSame(IllegalStateException.class, incomplete.getClass());

        Exception failure = new Exception("boom");
        // For a failed task, fromTask gives the subclass with the task's exception as cause.
        IllegalStateException failed = CompletionStateException.fromTask(Tasks.forException(failure));
        assertTrue(failed instanceof CompletionStateException);
        assertSame(failure, failed.getCause());
    }
}
