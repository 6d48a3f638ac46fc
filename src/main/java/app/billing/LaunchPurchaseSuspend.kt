/*
 * Starts a subscription purchase for one product id. It looks up cached product details, picks an
 * offer token, marks the flow as loading and then launches billing on the main thread. The lookup
 * finds only products loaded by a successful queryProductDetailsSuspend call.
 */
package app.billing

import app.logging.AppLog
import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchPurchaseSuspend(
    productId: String,
    activity: Activity,
): Result<Unit> {
    // A failed connection is only logged; the lookup and launch still run.
    if (!PurchaseManager.ensureConnected()) {
        AppLog.warn("iap", "Cannot launch purchase flow - billing client not connected", null)
    }

    val productDetails = PurchaseManager.productDetailsById[productId]
    if (productDetails == null) {
        return Result.failure(
            Exception("Product not found: $productId"),
        )
    }

    // The free offer of a trial SKU, else the first subscription offer; products without
    // subscription offers fail here.
    val offerToken =
        PurchaseManager.trialOfferOf(productDetails)?.offerToken
            ?: productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
    if (offerToken == null) {
        return Result.failure(
            Exception("No offer available for product: $productId"),
        )
    }

    val productDetailsParamsList = listOf(
        BillingFlowParams.ProductDetailsParams
            .newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(offerToken)
            .build(),
    )

    val billingFlowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParamsList)
        .build()

    // Set before launching; if the launch is rejected, launchBillingFlowSuspend overwrites it with
    // a BillingError.
    PurchaseManager.connectionState.value = ProductFlowLoading

    // The billing flow has to be launched from the main thread.
    return withContext(Dispatchers.Main) {
        launchBillingFlowSuspend(activity, billingFlowParams)
    }
}
