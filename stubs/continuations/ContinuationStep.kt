// Stand-in for play-services-appset's internal continuation that falls back from the Play-services
// client to the local app set ID store; it passes the task through unchanged.
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class ContinuationStep(val kind: Int, val target: Any?) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = task
}
