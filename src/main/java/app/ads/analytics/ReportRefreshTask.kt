package app.ads.analytics

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object ReportRefreshTask {

    suspend fun run() {
        AdTypeRegistry.getAdAnalyticsDs2().edit(refreshLambda)
        // The holders below are still empty on the first run in a process, so the stored entries
        // of an earlier day are zeroed here (resetLambda leaves today's entries alone).
        DailyResetTask.run()

        // Check date for reset
        for (stats in AdFactory.dailyStats.value.values) {
            // One reset is launched for each stale entry, so several stale types start several
            // resets.
            if (stats.lastUpdateDate != AdTypeStats.currentDateString()) {
                AdFactory.scope.launch {
                    DailyResetTask.run()
                }
            }
        }

        // Collection comes last because it suspends for as long as the store keeps emitting.
        AdTypeRegistry.getAdAnalyticsDs2().data.map { prefs -> prefs.asMap().mapKeys { it.key.name } }.collect(AnalyticsReporter)
    }
}
