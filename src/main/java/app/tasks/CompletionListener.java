/*
 * Package-private callback that takes a raw Task, so it serves tasks of any result type.
 */
package app.tasks;

interface CompletionListener {
    void onComplete(Task task);
}
