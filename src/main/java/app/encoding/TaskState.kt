package app.encoding

/**
 * Where a task handle stands: not started yet, running, or finished.
 */
enum class TaskState {
    INITIAL,
    RUNNING,
    DONE,
}
