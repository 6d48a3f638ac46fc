package app.rating

import app.AppContext
import app.analytics.EventLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the time shown and bumps the show counter. The counter read and write are separate, so
 * two overlapping calls can both store the same count.
 */
suspend fun CoroutineScope.recordRatingShown(viewModel: ReviewPromptViewModel) {
    val now = System.currentTimeMillis()

    AppContext.prefs().preferences!!.edit().putLong("playrev:showat", now).apply()
    val store = AppContext.prefs()
    store.preferences!!.edit().putInt(
        "playrev:showcount",
        store.preferences!!.getInt("playrev:showcount", 0) + 1
    ).apply()

    // Analytics
    EventLogger.log("rating_show", emptyMap())
}
