/*
 * Queries the subscriptions the user owns and suspends until BillingResponseListener has filtered
 * them, acknowledged the unacknowledged ones and resumed with a Result.
 */
package app.billing

import app.logging.AppLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun queryPurchasesSuspend(): Any? {
    // A missing connection is logged, but the query proceeds regardless.
    if (!PurchaseManager.ensureConnected()) {
        AppLog.warn("iap", "Cannot restore purchases - billing client not connected", null)
    }

    return suspendCancellableCoroutine { continuation ->
        val queryPurchasesParams =
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

        BillingConnection.getClient().queryPurchasesAsync(
            queryPurchasesParams,
            BillingResponseListener(continuation),
        )
    }
}
