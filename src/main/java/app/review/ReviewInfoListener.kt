/*
 * Bridges the review info task to a suspended coroutine: whichever comes first, the task
 * completion or a placement failure, resumes the continuation, and the shared done flag turns
 * every later callback into a no-op.
 */
package app.review

import ads.bridge.AdError2
import ads.bridge.AdInstance
import app.errors.AdFactory
import app.logging.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] only once, with the review info or with the failure.
 */
class ReviewInfoListener(
    val done: AtomicBoolean,
    val continuation: CancellableContinuation<ReviewInfo>
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val result = task.result
            AppLog.d("playrev", "review info: $result")
            // The flag is set before resuming, so a second callback cannot resume the continuation
            // twice, which would throw.
            if (done.compareAndSet(false, true)) {
                continuation.resume(result)
            }
        } else {
            // The error code is logged only when the exception is a ReviewException and prints
            // null otherwise; the caller still receives the task's own exception.
            val errorCode = (task.exception as? ReviewException)?.errorCode
            AppLog.e("playrev", "review error: $errorCode", null)
            if (done.compareAndSet(false, true)) {
                continuation.resumeWithException(task.exception!!)
            }
        }
    }

    fun onPlacementFailed(placementName: String, error: AdError2) {
        if (done.compareAndSet(false, true)) {
            continuation.resumeWithException(AdFactory(error.message))
        }
    }

    fun onPlacementClicked(placementName: String, ad: AdInstance?) = Unit
}
