package app.tasks;

/**
 * Hears every outcome of a task.
 */
interface WaitListener extends OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
}
