/*
 * Decides whether to prompt for a review by running gates in order: a remote config switch, an
 * already-rated preference, a stored setting read once from a settings flow that must be positive,
 * a show-count cap, and a time gap. The first prompt waits a set time after first launch, and
 * later ones wait a longer interval after the last recorded show time. Each refusal after the
 * config check logs its reason under the review tag.
 */
package app.rating

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.config.ConfigFetcher
import app.logging.AppLog
import app.prefs.AppPreferences
import app.service2.ConfigStore
import app.service2.SettingsFlow
import kotlinx.coroutines.flow.first

class ReviewPromptViewModel(application: Application) : AndroidViewModel(application) {

    val logTag = "review"
    /**
     * 24 hours: 24*3600*1000 = 86,400,000 ms between later prompts.
     */
    val intervalMs = 24 * 3600 * 1000L
    val maxShowCount = 2
    /**
     * 4 hours (14,400,000 ms), used only before the first prompt is shown.
     */
    val firstIntervalMs = 4 * 3600 * 1000L

    suspend fun shouldShowReview(): Boolean {
        // Only a config value of exactly 1 enables prompts, and a missing key reads as 0.
        if (ConfigFetcher.instance.getLong("review_enabled", 0) != 1L) {
            return false
        }
        if (AppPreferences.instance.guard!!.getInt("playrev:rating", 0) > 0) {
            AppLog.log(logTag, "already rated")
            return false
        }

        val configStore = ConfigStore.instance
        if ((SettingsFlow(configStore.dataStore().data, ConfigStore, 4).first() as Number).toLong() <= 0L) {
            AppLog.log(logTag, "not connected")
            return false
        }

        val showCount = AppPreferences.instance.guard!!.getInt("playrev:showcount", 0)
        // With a cap of 2, counts of 0 and 1 pass and a count of 2 stops all further prompts.
        if (showCount >= maxShowCount) {
            AppLog.log(logTag, "show count limit [$maxShowCount]")
            return false
        }

        val currentTimeMillis = System.currentTimeMillis()
        val showCount2 = AppPreferences.instance.guard!!.getInt("playrev:showcount", 0)

        return if (showCount2 == 0) {
            val elapsed = currentTimeMillis - AppPreferences.instance.firstLaunchTime()
            val shouldShow = elapsed >= firstIntervalMs
            if (!shouldShow) {
                AppLog.log(logTag, "wait first interval [$firstIntervalMs]")
            }
            shouldShow
        } else {
            val showAt = AppPreferences.instance.guard!!.getLong("playrev:showat", 0L)
            val shouldShow = (currentTimeMillis - showAt) >= intervalMs
            if (!shouldShow) {
                AppLog.log(logTag, "wait interval [$intervalMs]")
            }
            shouldShow
        }
    }
}
