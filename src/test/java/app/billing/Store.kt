/*
 * A BillingClient that answers the app's billing calls synchronously, on the caller's thread.
 * Connecting succeeds at once, purchase queries return the owned list, and product queries return
 * products. Acknowledgements record their tokens and billing-flow launches are counted, so a test
 * can check both after the app's code has run. Calls it doesn't model either return OK without
 * calling their listener, or do nothing at all.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.*

/** The Play store as a test feeds it: connects, owns the test's purchases, offers its products, records acknowledgements and purchase screens. */
class Store(val owned: List<Purchase>, val products: List<ProductDetails> = emptyList()) : BillingClient() {
    // The single OK result returned by every answering method and passed to every listener it
    // calls.
    val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    // Tokens in call order; a purchase acknowledged twice appears twice.
    val acknowledged = mutableListOf<String>()
    // Counts launchBillingFlow calls only: nothing is added to owned and no purchases-updated
    // callback follows.
    var launches = 0
    // The listener runs before startConnection returns, so setup has finished by the time the
    // caller's next line runs.
    override fun startConnection(l: BillingClientStateListener) = l.onBillingSetupFinished(ok)
    // Returns the same owned list whatever product type the params ask for.
    override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(ok, owned)
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
        acknowledged += p.purchaseToken
        l.onAcknowledgePurchaseResponse(ok)
    }
    override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = l.onProductDetailsResponse(ok, products)
    // Stays ready and connected even after endConnection, which does nothing.
    override fun isReady() = true
    override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
    override fun endConnection() {}
    // Reports every feature as supported.
    override fun isFeatureSupported(f: String) = ok
    override fun launchBillingFlow(a: Activity, p: BillingFlowParams) = ok.also { launches++ }
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = ok
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = ok
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
    // These listeners are never called, including those of the string-typed query overloads.
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) {}
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) {}
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {}
}
