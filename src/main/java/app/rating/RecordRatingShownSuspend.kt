/*
 * Records that the rating prompt was shown: stores the current time, increments the stored show
 * count and logs an analytics event.
 */
package app.rating

import app.analytics.Analytics
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.recordRatingShown(viewModel: ReviewPromptViewModel) {
    val now = System.currentTimeMillis()

    AppPreferences.instance.preferences!!.edit().putLong("playrev:showat", now).apply()
    val store = AppPreferences.instance
    // A missing count reads as 0, so the first showing stores 1.
    store.preferences!!.edit().putInt(
        "playrev:showcount",
        store.preferences!!.getInt("playrev:showcount", 0) + 1
    ).apply()

    // Analytics
    Analytics.log("rating_show", emptyMap())
}
