/*
 * Bridges the review launch task and the placement callbacks to one suspended coroutine, and a
 * shared done flag lets only the first completion resume it. Task completion resumes with Unit
 * whether the task succeeded or failed, a loaded placement resumes with its ad, and a failed
 * placement resumes with an AdFactory exception.
 */
package app.review

import ads.bridge.AdError2
import ads.bridge.AdInstance
import app.errors.AdFactory
import app.logging.AppLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] only once, whichever comes first: the end of the review flow
 * or a placement callback.
 */
class ReviewLaunchListener(
    val done: AtomicBoolean,
    val continuation: CancellableContinuation<Any?>,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            AppLog.d("playrev", "review success")
        } else {
            val errorCode = (task.exception as? ReviewException)?.errorCode
            AppLog.e("playrev", "review failed: $errorCode, ${task.exception}", null)
        }
        // Resuming regardless of success means a failed launch is only logged and never reaches
        // the caller as an error.
        if (done.compareAndSet(false, true)) {
            continuation.resume(Unit)
        }
    }

    fun onPlacementLoaded(placementName: String, ad: AdInstance?) {
        if (done.compareAndSet(false, true)) {
            continuation.resume(ad)
        }
    }

    fun onPlacementFailed(placementName: String, error: AdError2) {
        if (done.compareAndSet(false, true)) {
            continuation.resumeWithException(AdFactory(error.message))
        }
    }

    /**
     * Clicks, rewards and closes leave the continuation suspended.
     */
    fun onPlacementClicked(placementName: String, ad: AdInstance) = Unit
    fun onPlacementRewarded(placementName: String, ad: AdInstance?) = Unit
    fun onPlacementClosed(placementName: String, ad: AdInstance?) = Unit
}
