package app.achievement

import M8.H_2
import M8.d0_2
import M8.k_2
import M8.x_2
import app.ads.analytics.AdStats
import app.ads.analytics.AdStatsStore
import app.billing.BillingError
import app.billing.ProductFlowLoading
import app.billing.PurchaseCanceled
import app.billing.PurchaseResult
import app.billing.PurchaseSuccess
import app.billing.SkuCatalog
import app.core.AppContainer
import app.log.AppLog
import app.prefs.AttributionPrefs
import app.prefs.PrefValueFlow
import app.prefs.PurchasePrefs
import app.prefs.SaveAttrCount
import app.prefs.SaveLastOrderId
import app.premium.PremiumState
import app.referrer.RefInfo
import app.task.NotImplementedException
import app.tracking.EventTracker
import com.google.android.gms.internal.measurement.N1_2

/**
 * The ad achievement kinds of [TrackingCollector] (moved out of its emit until the ad stats record
 * shows and clicks per ad type): 0 daily, 1 total, 2 re-subscribe of the total thresholds and stats.
 */
suspend fun TrackingCollector.emitAdKind(value: Any?) {
        when (kind) {
            // Daily interstitial achievement: reported once per new stats snapshot.
            0 -> {
                val pair = value as Pair<*, *>
                val info = pair.first as AdThreshold
                val achievement = (pair.second as Map<*, *>)["interstitial"] as AdStats?
                if (info.level > 0 && achievement != null &&
                    achievement.dailyShowCount >= info.level &&
                    achievement.dailyClickCount >= info.interCount
                ) {
                    // Both conditions must hold: shown at least level times and clicked at least
                    // interCount times; a level of zero or below disables the event.
                    val queue = AppScopeHolder.queue
                    // Comparing against the last reported snapshot keeps a re-emitted, unchanged
                    // stats value from logging the same daily event twice.
                    if (queue.lastDailyStats != achievement) {
                        queue.lastDailyStats = achievement
                        EventTracker.logEvent("ad_achi_ins_daily", mapOf("level" to achievement.dailyShowCount.toLong()))
                    }
                }
            }
            // Total interstitial achievement: reported once per new stats snapshot.
            1 -> {
                val pair = value as Pair<*, *>
                val info = pair.first as AdThreshold
                val achievement = (pair.second as Map<*, *>)["interstitial"] as AdStats?
                if (info.level > 0 && achievement != null &&
                    achievement.showCount >= info.level &&
                    achievement.clickCount >= info.interCount
                ) {
                    val queue = AppScopeHolder.queue
                    // Tracked separately from the daily snapshot so daily and total events never
                    // suppress each other.
                    if (queue.lastTotalStats != achievement) {
                        queue.lastTotalStats = achievement
                        EventTracker.logEvent("ad_achi_ins", mapOf("level" to achievement.showCount.toLong()))
                    }
                }
            }
            // Combines the total thresholds with the total stats and feeds them to totalAchievement.
            2 -> {
                // The emitted value itself is not used; each emission only re-subscribes the
                // total-threshold and total-stats combination.
                val product = value as Map<*, *>
                val queue = AppScopeHolder.queue
                N8.c_2.a(
                    totalAchievement,
                    H_2.X,
                    x_2(PreferencesMigrationCoroutine(3, null, 1), null),
                    queue.totalThresholdFlow as d0_2<*>,
                    AdStatsStore.totalStats,
                )
            }
        }
}
