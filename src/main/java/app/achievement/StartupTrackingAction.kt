/*
 * Combines the queue's daily threshold with daily ad stats through pairStateWithMap and feeds each
 * pair to the daily achievement collector.
 */
package app.achievement

import app.ads.analytics.AdFactory as AdStatsStore
import kotlinx.coroutines.flow.combine

object StartupTrackingAction {
    suspend fun invoke() {
        val queue = AppScopeHolder.queue
        // combine emits only after both flows have emitted once, then again on any later change of
        // either.
        combine(queue.dailyThresholdFlow, AdStatsStore.dailyStats.flow, pairStateWithMap)
            .collect(TrackingCollector.dailyAchievement)
    }
}
