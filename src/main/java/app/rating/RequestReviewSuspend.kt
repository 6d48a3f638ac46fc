/*
 * Starts the in-app review flow for the given activity, creating the shared review manager from
 * the application only on the first request.
 */
package app.rating

import android.app.Activity
import android.app.Application
import app.review.ReviewState
import app.review.reviewFlowCoroutine
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestReview(viewModel: ReviewPromptViewModel, activity: Activity, rating: Int) {
    val app = viewModel.getApplication<Application>()
    // The review manager is created only once
    if (ReviewState.reviewRequested.compareAndSet(false, true)) {
        ReviewState.reviewManager = ReviewManagerFactory.create(app)
    }
    // Collects what reviewFlowCoroutine yields for this activity into a RequestRatingStep carrying
    // the rating.
    reviewFlowCoroutine(activity).collect(RequestRatingStep(rating))
}
