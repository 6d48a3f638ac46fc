package app.review

import com.google.android.play.core.review.ReviewInfo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the Google Play review info.
 * Doesn't launch the form. Emits a single result.
 */
public fun reviewRequestCoroutine(): Flow<Result<ReviewInfo>> = flow {
    // Starts unset, so the first callback to complete wins.
    val done = AtomicBoolean()
    val result = runCatching {
        // A null reviewManager or a thrown request is caught by runCatching and emitted as a
        // failure.
        val task = ReviewState.reviewManager!!.requestReviewFlow()
        suspendCancellableCoroutine<ReviewInfo> { continuation ->
            task.addOnCompleteListener(ReviewInfoListener(done, continuation))
        }
    }
    emit(result)
}
