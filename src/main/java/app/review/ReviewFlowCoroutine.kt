/*
 * Runs the review in two steps within one cold flow, fetching the review info first and then
 * launching the form, and emits exactly one Result.
 */
package app.review

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the Google Play review info, then launches the review form with it.
 * Emits a single result.
 */
public fun reviewFlowCoroutine(activity: Activity): Flow<Result<Unit>> = flow {
    ReviewState.reviewRequested

    val fetchResult = reviewRequestCoroutine().first()
    // A failed fetch ends the flow after emitting its exception, so the form never launches.
    if (fetchResult.isFailure) {
        emit(Result.failure(fetchResult.exceptionOrNull()!!))
        return@flow
    }

    val result: Result<Unit> = runCatching {
        val task = ReviewState.reviewManager!!.launchReviewFlow(activity, fetchResult.getOrThrow())
        val done = AtomicBoolean()
        // The resumed value is discarded because the block is typed to Unit, so only a placement
        // failure or a throw yields a failed result.
        suspendCancellableCoroutine<Any?> { continuation ->
            task.addOnCompleteListener(ReviewLaunchListener(done, continuation))
        }
    }
    emit(result)
}
