package app.billing

import android.app.Activity
import app.logging.AppLog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import app.status.AppState
import kotlinx.coroutines.launch
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Billing operations: connection readiness, product and purchase queries, the purchase flow and acknowledgement.
 */
object PurchaseManager {
    /**
     * Starts as InitialPurchaseState and is exposed as the mutable flow itself, so outside code
     * can also write to it.
     */
    private val _purchaseState = MutableStateFlow<PurchaseResult>(InitialPurchaseState)
    val purchaseState = _purchaseState
    val connectionState get() = _purchaseState
    /** Set while any known purchase is active (restore path and purchase updates). */
    val acknowledging = MutableStateFlow(false)
    /** Product details of the last query, by product id. */
    var productDetailsById: Map<String, ProductDetails> = emptyMap()
    /**
     * Holds the last product query result. It starts as an empty success, so an empty list can
     * mean either that nothing has been queried yet or that nothing was found.
     */
    var lastProducts: Result<List<ProductDetails>> = Result.success(emptyList())

    suspend fun acknowledgePurchase(purchase: Purchase) {
        if (!ensureReady()) {
            AppLog.e("iap", "Cannot acknowledge purchase - billing client not connected", null)
        }
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        // This call returns at once. The outcome is only logged in the callback, so callers cannot
        // tell whether the acknowledgement succeeded.
        BillingConnection.getClient().acknowledgePurchase(params) { billingResult ->
            AppLog.i("iap", "acknowledge ${purchase.products} code=${billingResult.responseCode}")
        }
    }

    /** Connects if needed and waits up to three seconds for the connection. */
    private suspend fun ensureReady(): Boolean {
        // The fast path skips connect() and the wait when a connection already exists.
        if (BillingConnection.isConnected.value) {
            return true
        }
        // connect() returns at once if an attempt is already running, so several callers can wait
        // on the same attempt.
        BillingConnection.connect()
        // This waits for the first true value on isConnected. If none arrives within 3000 ms, the
        // result is null, which maps to false.
        val ready = withTimeoutOrNull(3000L) {
            BillingConnection.isConnected.first { it }
        }
        return ready ?: false
    }

    suspend fun ensureConnected(): Boolean = ensureReady()

    /** Whether any product of the purchase is in the [SkuCatalog]. */
    fun hasKnownSku(purchase: Purchase): Boolean =
        purchase.products.any { SkuCatalog.findSku(it) != null }

    fun hasKnownProduct(purchase: Purchase): Boolean = hasKnownSku(purchase)

    /**
     * For a free-trial SKU of the catalog, the offer whose first pricing phase is free; Play does not
     * promise to list it first. Null for other SKUs.
     */
    fun trialOfferOf(details: ProductDetails): ProductDetails.SubscriptionOfferDetails? =
        if (SkuCatalog.findSku(details.productId)?.freeTrail != true) null
        else details.subscriptionOfferDetails?.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros == 0L
        }

    /**
     * The purchases listener of [BillingConnection]: code 0 (OK) hands each purchase to
     * [handlePurchase], 1 (USER_CANCELED) reports a cancel and any other code a [BillingError].
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                purchases.orEmpty().forEach { AppState.scope.launch { handlePurchase(it) } }
            BillingClient.BillingResponseCode.USER_CANCELED -> _purchaseState.value = PurchaseCanceled
            else -> _purchaseState.value = BillingError(billingResult.debugMessage, billingResult.responseCode)
        }
    }

    /**
     * A PURCHASED purchase is acknowledged when needed and reported as [PurchaseSuccess]; a
     * PENDING one as [PurchasePending]; any other state as a cancel.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        AppLog.i("iap", "handlePurchase: ${purchase.products.joinToString()}, state: ${purchase.purchaseState}")
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                }
                _purchaseState.value = PurchaseSuccess(purchase)
                acknowledging.value = acknowledging.value || hasKnownSku(purchase)
            }
            Purchase.PurchaseState.PENDING -> _purchaseState.value = PurchasePending
            else -> _purchaseState.value = PurchaseCanceled
        }
    }

    suspend fun launchBillingFlow(activity: Activity, productId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                // first throws NoSuchElementException when productId is not among the queried
                // subscriptions, and runCatching turns that into a failed Result.
                val details = queryProductDetails().getOrThrow().first { it.productId == productId }
                // A trial SKU takes its free offer, any other the first offer. The token is left unset when the
                // product has no subscription offers.
                val offerToken = trialOfferOf(details)?.offerToken
                    ?: details.subscriptionOfferDetails?.firstOrNull()?.offerToken
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                if (offerToken != null) {
                    productParams.setOfferToken(offerToken)
                }
                val params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productParams.build()))
                    .build()
                // Launching the purchase screen needs the activity, so it runs on the main thread
                // while the rest of the work stays on IO. The state is reset first, so a result equal
                // to the last one (a second cancel) is still emitted.
                _purchaseState.value = ProductFlowLoading
                val result = withContext(Dispatchers.Main) {
                    BillingConnection.getClient().launchBillingFlow(activity, params)
                }
                // An OK code only means the purchase screen opened. The purchase outcome arrives
                // later through the PurchasesUpdatedListener.
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    error("launch-billing-flow-failed:${result.responseCode}:${result.debugMessage}")
                }
                Unit
            }.onFailure {
                AppLog.e("iap", "launchBillingFlow failed", it)
            }
        }

    suspend fun queryProductDetails(): Result<List<ProductDetails>> =
        withContext(Dispatchers.IO) {
            runCatching {
                if (!ensureReady()) {
                    error("billing-unavailable")
                }
                // Only items with a positive periodDays are queried, and all of them as SUBS. With
                // the current catalog, that is all four ids.
                val ids = SkuCatalog.skus.filter { it.periodDays > 0 }.map { it.productId }
                val products = ids.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(products).build()

                suspendCancellableCoroutine<List<ProductDetails>> { cont ->
                    BillingConnection.getClient().queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                        val code = billingResult.responseCode
                        // If the coroutine was cancelled before the callback fired, the late
                        // result is dropped.
                        if (!cont.isActive) return@queryProductDetailsAsync
                        if (code == BillingClient.BillingResponseCode.OK) {
                            productDetailsById = productDetailsList.associateBy { it.productId }
                            cont.resume(productDetailsList)
                        } else {
                            cont.resumeWithException(
                                IllegalStateException("query-product-details-failed:$code:${billingResult.debugMessage}")
                            )
                        }
                    }
                }
            }.onFailure {
                AppLog.e("iap", "queryProductDetails failed", it)
            }
        }

    suspend fun queryPurchases(): Result<List<Purchase>> =
        withContext(Dispatchers.IO) {
            runCatching {
                if (!ensureReady()) {
                    error("billing-unavailable")
                }
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()

                suspendCancellableCoroutine<List<Purchase>> { cont ->
                    BillingConnection.getClient().queryPurchasesAsync(params) { billingResult, purchasesList ->
                        val code = billingResult.responseCode
                        if (!cont.isActive) return@queryPurchasesAsync
                        if (code == BillingClient.BillingResponseCode.OK) {
                            // The list is copied so the caller does not keep a reference to the
                            // callback's list.
                            cont.resume(purchasesList.toList())
                        } else {
                            cont.resumeWithException(
                                IllegalStateException("query-purchases-failed:$code:${billingResult.debugMessage}")
                            )
                        }
                    }
                }
            }.onFailure {
                AppLog.e("iap", "queryPurchases failed", it)
            }
        }
}
