/*
 * Restored-purchase variant that makes the same PurchaseManager.acknowledgePurchase call as
 * acknowledgePurchaseSuspend.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun acknowledgeRestoredPurchaseSuspend(purchase: Purchase) {
    PurchaseManager.acknowledgePurchase(purchase)
}
