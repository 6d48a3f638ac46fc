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
 * One collector type dispatches on kind; the companion instances fix which branch each flow feeds.
 * Kinds other than 0 to 3 are treated as purchase results.
 */
class TrackingCollector(@JvmField val kind: Int) : k_2<Any?> {
    override suspend fun emit(value: Any?) {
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
            // Install attribution: logged only the first time.
            3 -> {
                val result = value as Result<*>
                // A failed lookup is logged with its message, or "fail" when the exception has
                // none, and nothing is saved, so a later success can still log.
                if (result.isFailure) {
                    AppLog.e("Attr", "attr_ins failed", result.exceptionOrNull())
                    val ex = result.exceptionOrNull()
                    EventTracker.logEvent("attr_fail", mapOf("err_msg" to (ex?.message ?: "fail")))
                    return
                }
                val data = result.getOrThrow() as RefInfo
                AppLog.d("attr", "attr_ins: ${data.what}")
                val appContext = AppContainer.application()
                val data0 = PrefValueFlow(AttributionPrefs.dataStoreDelegate.getValue(
                    appContext,
                    AttributionPrefs.delegatedProperties[0],
                ).data, 1)
                val count = (M8.m.j(data0) as Number).toInt()
                // The stored count gates the event: it is written as count + 1 after logging, so
                // attr_ins fires only while the count is below one.
                if (count < 1) {
                    EventTracker.logEvent("attr_ins", mapOf(
                        "what" to data.what,
                        "click_at" to data.clickAt,
                        "install_at" to data.installAt,
                    ))
                    val appContext2 = AppContainer.application()
                    t5.b_2.n(AttributionPrefs.dataStoreDelegate.getValue(
                        appContext2,
                        AttributionPrefs.delegatedProperties[0],
                    ), SaveAttrCount(count + 1, null))
                }
            }
            else -> handlePurchase(value as PurchaseResult)
        }
    }

    // Reports a successful purchase once per order id (or purchase token when there is none).
    suspend fun handlePurchase(value: PurchaseResult) {
        // Loading and billing errors are ignored silently; canceled purchases also end here, while
        // any other result type throws.
        if (value is ProductFlowLoading || value is BillingError) return
        if (value !is PurchaseSuccess) {
            if (value !is PurchaseCanceled) throw NotImplementedException(0, 0)
            return
        }
        try {
            // Premium is set from whether any purchased product matches a known SKU, before the
            // duplicate check, so it is refreshed on every success.
            val purchased = value.purchase.products.any { SkuCatalog.findSku(it) != null }
            PremiumState.setPurchased(purchased)
            var token: String? = value.purchase.orderId
            // Orders without an id fall back to the purchase token so the duplicate check still
            // has a key.
            if (token.isNullOrEmpty()) token = value.purchase.purchaseToken
            val appContext = AppContainer.application()
            val data0 = PrefValueFlow(PurchasePrefs.dataStoreDelegate.getValue(
                appContext,
                PurchasePrefs.delegatedProperties[0],
            ).data, 0)
            val lastToken = M8.m.j(data0) as String?
            if (lastToken != token) {
                val products = value.purchase.products
                val sku = products.firstNotNullOfOrNull { SkuCatalog.findSku(it) }
                val event = mutableMapOf<String, Any?>("result" to "ok")
                if (sku != null) {
                    event["product_id"] = sku.productId
                    event["title"] = sku.title
                    event["price_text"] = sku.priceText
                    // Whole years on a 360-day basis: 365 days gives 1, 180 days gives 0.
                    event["period_year"] = sku.periodDays / 360
                    event["discount_percent"] = sku.discountPercent
                }
                EventTracker.logEvent("purchase_suc", event)
                val appContext2 = AppContainer.application()
                t5.b_2.n(PurchasePrefs.dataStoreDelegate.getValue(
                    appContext2,
                    PurchasePrefs.delegatedProperties[0],
                ), SaveLastOrderId(token, null))
            }
        } catch (t: Throwable) {
            N1_2.i(t)
        }
    }

    companion object {
        @JvmField
        val dailyAchievement = TrackingCollector(0)

        @JvmField
        val totalAchievement = TrackingCollector(1)

        @JvmField
        val purchase = TrackingCollector(2)

        @JvmField
        val attribution = TrackingCollector(3)
    }
}
