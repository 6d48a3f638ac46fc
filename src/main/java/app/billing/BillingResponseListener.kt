/*
 * Bridges Play Billing callbacks into a suspended coroutine: one listener object serves
 * product-detail queries, purchase queries and Play Services tasks, and each callback resumes the
 * continuation it was built with. The billing callbacks resume with a Result value rather than
 * throwing, so the caller receives a Result, boxed as Any?, on both success and failure.
 * onComplete instead throws the task's exception into the caller. The product callback also
 * replaces PurchaseManager's product map, which the purchase flow later reads.
 */
package app.billing

import app.logging.AppLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume

class BillingResponseListener(
    val continuation: CancellableContinuation<Any?>,
) : ProductDetailsResponseListener,
    PurchasesResponseListener,
    OnCompleteListener<Any?> {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>,
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // associateBy keeps the last entry when two details share a product id, and the whole
            // map is replaced rather than merged.
            PurchaseManager.productDetailsById =
                productDetailsList.associateBy(keySelector = ProductDetails::getProductId)

            AppLog.debug("iap", "Product details loaded: ${productDetailsList.size}")
            continuation.resume(Result.success(productDetailsList))
        } else {
            AppLog.warn("iap", "Query product details failed: ${billingResult.debugMessage}", null)
            continuation.resume(
                Result.failure<Nothing>(Exception(billingResult.debugMessage)),
            )
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>,
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val activePurchases =
                purchases
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .filter { PurchaseManager.hasKnownProduct(it) }

            // True whenever at least one known, purchased subscription was found, even if all of
            // them are already acknowledged.
            PurchaseManager.acknowledging.value = activePurchases.isNotEmpty()
            activePurchases.forEach { purchase ->
                if (!purchase.isAcknowledged) {
                    // runBlocking holds the callback thread until each acknowledgement finishes,
                    // one purchase after another, so the continuation resumes only afterwards.
                    runBlocking {
                        acknowledgeRestoredPurchaseSuspend(purchase)
                    }
                }
            }

            AppLog.debug("iap", "Restored ${activePurchases.size} purchases")
            continuation.resume(Result.success(activePurchases))
        } else {
            AppLog.warn("iap", "Restore failed: ${billingResult.debugMessage}", null)
            continuation.resume(
                Result.failure<Nothing>(Exception(billingResult.debugMessage)),
            )
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            continuation.cancel()
        } else {
            continuation.resume(task.result)
        }
    }
}
