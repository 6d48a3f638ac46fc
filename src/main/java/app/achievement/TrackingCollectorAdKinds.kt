package app.achievement

import app.ads.analytics.AdFactory as AdStatsStore
import app.ads.analytics.AdTypeStats as AdStats
import app.analytics.Analytics as EventTracker
import kotlinx.coroutines.flow.combine

/**
 * The ad achievement kinds of [TrackingCollector] (shows and clicks per ad type from the "adan"
 * stats): 0 daily, 1 total, 2 re-subscribe of the total thresholds and stats.
 */
suspend fun TrackingCollector.emitAdKind(value: Any?) {
        when (kind) {
            // Daily interstitial achievement: reported once per new stats snapshot.
            0 -> {
                // The value pairs the threshold with the per-type stats map.
                val pair = value as Pair<*, *>
                val info = pair.first as AdThreshold
                // Only interstitial stats count; a missing entry skips the event.
                val achievement = (pair.second as Map<*, *>)["interstitial"] as AdStats?
                if (info.level > 0 && achievement != null &&
                    achievement.dailyImpressionCount >= info.level &&
                    achievement.dailyClickCount >= info.interCount
                ) {
                    // Both conditions must hold: shown at least level times and clicked at least
                    // interCount times; a level of zero or below disables the event.
                    val queue = AppScopeHolder.queue
                    // Comparing against the last reported snapshot keeps a re-emitted, unchanged
                    // stats value from logging the same daily event twice.
                    if (queue.lastDailyStats != achievement) {
                        queue.lastDailyStats = achievement
                        // The logged level is the actual show count, not the threshold. With a
                        // threshold of 5 and 7 shows, it logs 7.
                        EventTracker.logEvent("ad_achi_ins_daily", mapOf("level" to achievement.dailyImpressionCount.toLong()))
                    }
                }
            }
            // Total interstitial achievement: reported once per new stats snapshot.
            1 -> {
                val pair = value as Pair<*, *>
                val info = pair.first as AdThreshold
                val achievement = (pair.second as Map<*, *>)["interstitial"] as AdStats?
                if (info.level > 0 && achievement != null &&
                    achievement.totalImpressionCount >= info.level &&
                    achievement.totalClickCount >= info.interCount
                ) {
                    val queue = AppScopeHolder.queue
                    // Tracked separately from the daily snapshot so daily and total events never
                    // suppress each other.
                    if (queue.lastTotalStats != achievement) {
                        queue.lastTotalStats = achievement
                        // As with the daily event, the logged level is the total show count.
                        EventTracker.logEvent("ad_achi_ins", mapOf("level" to achievement.totalImpressionCount.toLong()))
                    }
                }
            }
            // Combines the total thresholds with the total stats and feeds them to totalAchievement.
            2 -> {
                // The emitted value itself is not used; each emission only re-subscribes the
                // total-threshold and total-stats combination.
                val product = value as Map<*, *>
                val queue = AppScopeHolder.queue
                // Both inputs are StateFlows, so this collect never completes on its own. It runs
                // until the collecting coroutine is cancelled.
                combine(queue.totalThresholdFlow, AdStatsStore.totalStats.flow, pairStateWithMap)
                    .collect(TrackingCollector.totalAchievement)
            }
        }
}
