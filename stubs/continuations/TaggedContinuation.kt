// Stands in for firebase-crashlytics' worker continuation that runs a Callable<Task> after the tail.
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

class TaggedContinuation(private val kind: Int, private val target: Any?) : Continuation<Any?, Task<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> = (target as Callable<Task<Any?>>).call()
}
