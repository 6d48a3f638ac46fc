/*
 * Saves the picked star rating and logs it. A rating of 4 or 5 also starts the in-app review flow,
 * and then the rating is passed to the caller.
 */
package app.rating

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import app.analytics.Analytics
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.commitRating(
    activity: Activity?,
    viewModel: ReviewPromptViewModel,
    onCommitted: (Int) -> Unit,
    ratingState: MutableIntState
) {
    if (activity != null) {
        val rating = ratingState.intValue

        prefsPutRating(rating)
        // Analytics
        Analytics.log("rating_commit", mapOf("what" to rating.toString()))

        // Only good ratings lead to the in-app review flow
        if (rating >= 4) {
            coroutineScope { requestReview(viewModel, activity, rating) }
        }
    }
    // This runs even when no activity was found, and only after any review request has finished,
    // so the caller gets the current rating either way.
    onCommitted(ratingState.intValue)
}

private fun prefsPutRating(rating: Int) {
    AppPreferences.instance.preferences!!.edit().putInt("playrev:rating", rating).apply()
}
