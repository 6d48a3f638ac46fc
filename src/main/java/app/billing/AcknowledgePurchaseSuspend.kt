/*
 * Suspending entry point that hands a purchase to PurchaseManager.acknowledgePurchase unchanged.
 */
package app.billing

import com.android.billingclient.api.Purchase

suspend fun acknowledgePurchaseSuspend(purchase: Purchase) {
    PurchaseManager.acknowledgePurchase(purchase)
}
