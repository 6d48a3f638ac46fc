package callback

import app.logging.AppLog

/** Reports the progress of a background task to the log; kind names the task (15: the profile download). */
class TaskCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        // The status is logged through its string form, and null prints as "null".
        AppLog.debug("task", "task $kind: $status")
    }
}
