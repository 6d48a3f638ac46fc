/*
 * Builds and logs analytics events for purchases and restores. Each log method puts "from" (blank
 * becomes "unknown") and "result" into an insertion-ordered map. It then adds product fields
 * through putProductParams and an optional err_code, and sends the map as purchase_result or
 * purchase_restore. billingErrorCode builds the err_code string from a response code or message.
 * The lifecycle callbacks do nothing.
 */
package app.achievement

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics as AnalyticsLogger
import app.billing.SkuItem
import com.android.billingclient.api.BillingClient

class PurchaseAnalytics : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    companion object {
        fun putProductParams(
            out: LinkedHashMap<String, Any?>,
            product: SkuItem?,
            selectedIndex: Int?
        ) {
            // This runs before the null-product return, so selected_index is logged even without a
            // product. Null or negative indexes are skipped.
            if (selectedIndex != null && selectedIndex >= 0) out["selected_index"] = selectedIndex
            if (product == null) return
            out["product_id"] = product.productId
            out["title"] = product.title
            out["price_text"] = product.priceText
            // This uses integer division: 365 days gives 1 and 180 gives 0.
            out["period_year"] = product.periodDays / 360
            out["discount_percent"] = product.discountPercent
        }

        // A billing response code wins; otherwise the error message is classified.
        fun billingErrorCode(code: Int? = null, message: String? = null): String {
            if (code != null) {
                // Any other code is kept as a number, e.g. 7 gives "billing_7".
                return if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                    "user_canceled"
                } else {
                    "billing_${code}"
                }
            }
            // A null message becomes empty and ends as "unknown". Matching ignores case, so
            // "Purchase Cancelled" gives "user_canceled". Checks run in order, so a message with
            // both "canceled" and "no offer" counts as canceled.
            val msg = (message ?: "").lowercase()
            return if (msg.contains("canceled") || msg.contains("cancelled")) {
                "user_canceled"
            } else if (msg.contains("product not found")) {
                "product_not_found"
            } else if (msg.contains("no offer")) {
                "no_offer"
            } else if (msg.contains("service disconnected")) {
                "service_disconnected"
            } else if (msg.isBlank()) "unknown" else "client_error"
        }

        fun logPurchaseResult(
            from: String,
            result: String?,
            product: SkuItem?,
            selectedIndex: Int?,
            errCode: String? = null
        ) {
            val params = linkedMapOf<String, Any?>(
                "from" to from.ifBlank { "unknown" },
                "result" to result
            )
            putProductParams(params, product, selectedIndex)
            // Null or blank codes leave the key out instead of logging an empty value.
            if (!errCode.isNullOrBlank()) {
                params["err_code"] = errCode
            }
            AnalyticsLogger.log("purchase_result", params)
        }

        fun logRestoreResult(
            from: String,
            result: String?,
            product: SkuItem?,
            selectedIndex: Int?,
            errCode: String? = null
        ) {
            val params = linkedMapOf<String, Any?>(
                "from" to from.ifBlank { "unknown" },
                "result" to result
            )
            putProductParams(params, product, selectedIndex)
            if (!errCode.isNullOrBlank()) {
                params["err_code"] = errCode
            }
            AnalyticsLogger.log("purchase_restore", params)
        }
    }
}
