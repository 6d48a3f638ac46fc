package app.achievement

import M8.H_2
import M8.d0_2
import M8.x_2
import app.ads.analytics.AdStatsStore

object StartupTrackingAction {
    suspend fun invoke() {
        val queue = AppScopeHolder.queue
        // Pairs daily thresholds with daily stats and sends each combination to the daily
        // achievement collector.
        N8.c_2.a(
            TrackingCollector.dailyAchievement,
            H_2.X,
            x_2(PreferencesMigrationCoroutine(3, null, 0), null),
            queue.dailyThresholdFlow as d0_2<*>,
            AdStatsStore.dailyStats,
        )
    }
}
