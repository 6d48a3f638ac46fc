/*
 * Asks Play Billing for details of every SkuCatalog product as a subscription and suspends until
 * BillingResponseListener answers. The returned Any? holds a Result with either the details list
 * or a failure carrying the debug message. On success the listener also refreshes
 * PurchaseManager.productDetailsById.
 */
package app.billing

import app.logging.AppLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun queryProductDetailsSuspend(): Any? {
    // Not being connected is only logged; the query is still sent.
    if (!PurchaseManager.ensureConnected()) {
        AppLog.warn("iap", "Cannot query product details - billing client not connected", null)
    }

    return suspendCancellableCoroutine { continuation ->
        val queryProductDetailsParams =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                    SkuCatalog.skus.map {
                        QueryProductDetailsParams.Product
                            .newBuilder()
                            .setProductId(it.productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    },
                ).build()

        BillingConnection.getClient().queryProductDetailsAsync(
            queryProductDetailsParams,
            BillingResponseListener(continuation),
        )
    }
}
