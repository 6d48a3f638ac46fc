/*
 * Sends values from several flows to analytics, choosing the path by an integer kind. Kinds 0 to 2
 * go to the ad achievement handler, kind 3 reports install attribution, and any other kind treats
 * each value as a purchase result. The attribution and purchase paths both read a DataStore
 * preference first and write it only after logging, and that stored value is what stops repeat
 * events.
 */
package app.achievement

import app.billing.BillingError
import app.billing.ProductFlowLoading
import app.billing.PurchaseCanceled
import app.billing.PurchaseResult
import app.billing.PurchaseSuccess
import app.billing.SkuCatalog
import app.core.AppContainer
import app.logging.AppLog
import app.prefs.AttributionPrefs
import app.prefs.PrefValueFlow
import app.prefs.PurchasePrefs
import app.prefs.SaveAttrCount
import app.prefs.SaveLastOrderId
import app.referrer.RefInfo
import app.task.NotImplementedException
import app.analytics.Analytics as EventTracker
import app.service2.ConfigStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * kind is fixed at construction and picks the branch in emit for every value; values are cast
 * without checks, so a value of the wrong type throws out of collect.
 */
class TrackingCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 to 2 (the ad achievement events) are in TrackingCollectorAdKinds.kt.
            0, 1, 2 -> emitAdKind(value)
            // Install attribution: logged only the first time.
            3 -> {
                val result = value as Result<*>
                // A failed result is logged and stored nowhere, so a later successful result can
                // still produce attr_ins.
                if (result.isFailure) {
                    AppLog.e("Attr", "attr_ins failed", result.exceptionOrNull())
                    val ex = result.exceptionOrNull()
                    EventTracker.logEvent("attr_fail", mapOf("err_msg" to (ex?.message ?: "fail")))
                    return
                }
                val data = result.getOrThrow() as RefInfo
                AppLog.d("attr", "attr_ins: ${data.what}")
                val appContext = AppContainer.application()
                // The first value read from the attribution store is treated as a Number count of
                // attr_ins events already sent.
                val data0 = PrefValueFlow(AttributionPrefs.dataStoreDelegate.getValue(
                    appContext,
                    AttributionPrefs.delegatedProperties[0],
                ).data, 1)
                val count = (data0.first() as Number).toInt()
                // Example: a stored count of 0 logs attr_ins and saves 1, and later results read 1
                // and log nothing.
                if (count < 1) {
                    EventTracker.logEvent("attr_ins", mapOf(
                        "what" to data.what,
                        "click_at" to data.referrerClickTime,
                        "install_at" to data.appInstallTime,
                    ))
                    val appContext2 = AppContainer.application()
                    (AttributionPrefs.dataStoreDelegate.getValue(
                        appContext2,
                        AttributionPrefs.delegatedProperties[0],
                    )).edit(SaveAttrCount(count + 1))
                }
            }
            else -> handlePurchase(value as PurchaseResult)
        }
    }

    // Reports a successful purchase once per order id (or purchase token when there is none).
    suspend fun handlePurchase(value: PurchaseResult) {
        // Loading and billing errors are ignored silently; canceled purchases also end here, as do
        // the initial, pending, disconnected and acknowledging states.
        if (value is ProductFlowLoading || value is BillingError) return
        // Only PurchaseSuccess passes, so every other state returns without logging or touching
        // preferences.
        if (value !is PurchaseSuccess) {
            return
        }
        try {
            // ConfigStore is updated on every success, including repeats of an order already
            // logged, and purchased is true when any product matches a catalog SKU.
            val purchased = value.purchase.products.any { SkuCatalog.findSku(it) != null }
            ConfigStore.updatePurchased(purchased)
            var token: String? = value.purchase.orderId
            // The dedupe key falls back to the purchase token when orderId is null or empty.
            if (token.isNullOrEmpty()) token = value.purchase.purchaseToken
            val appContext = AppContainer.application()
            val data0 = PrefValueFlow(PurchasePrefs.dataStoreDelegate.getValue(
                appContext,
                PurchasePrefs.delegatedProperties[0],
            ).data, 0)
            // A null stored value on first run differs from any non-null key, so the first success
            // is logged.
            val lastToken = data0.first() as String?
            if (lastToken != token) {
                val products = value.purchase.products
                // Only the first product found in the catalog supplies the details, and with no
                // match the event carries just result=ok.
                val sku = products.firstNotNullOfOrNull { SkuCatalog.findSku(it) }
                val event = mutableMapOf<String, Any?>("result" to "ok")
                if (sku != null) {
                    event["product_id"] = sku.productId
                    event["title"] = sku.title
                    event["price_text"] = sku.priceText
                    // This is integer division by 360, so 365 days gives 1 and 180 days gives 0.
                    event["period_year"] = sku.periodDays / 360
                    event["discount_percent"] = sku.discountPercent
                }
                EventTracker.logEvent("purchase_suc", event)
                // The key is saved only after logging; if logEvent throws, nothing is saved and
                // the same order logs again next time.
                val appContext2 = AppContainer.application()
                (PurchasePrefs.dataStoreDelegate.getValue(
                    appContext2,
                    PurchasePrefs.delegatedProperties[0],
                )).edit(SaveLastOrderId(token))
            }
        } catch (t: Throwable) {
            // Any exception from the reads, the logging or the write stops here and is not
            // rethrown, so emit returns normally and collection continues.
            Result.failure<Unit>(t)
        }
    }

    /**
     * These are the shared instances for kinds 0 to 3, which the startup and report code use as
     * collect targets.
     */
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
