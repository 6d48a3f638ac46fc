package app.connect

import app.billing.BillingConnection
import app.billing.PurchaseManager
import app.service2.ConfigStore
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun guardedInitJob(viewModel: MainViewModel) {
    // The connect call happens before the guard, so it runs on every call, even when another run
    // holds the flag.
    BillingConnection.connect()

    // Only one run at a time; the flag is released when the run ends.
    if (!viewModel.initialized.compareAndSet(false, true)) return

    try {
        // Wait up to six seconds for the billing connection to come up.
        withTimeoutOrNull(6000L) {
            BillingConnection.connected.filter { it }.first()
            // On timeout the block yields null and the job returns without querying. The finally
            // block still clears the flag.
            true
        } ?: return

        // A failed query leaves the stored flag untouched.
        val details = PurchaseManager.queryPurchases()
        if (details.isSuccess) {
            // A successful query stores whether an owned purchase of a catalog SKU is among them.
            ConfigStore.instance.setPremium(details.getOrDefault(emptyList()).any { it.purchaseState == Purchase.PurchaseState.PURCHASED && PurchaseManager.hasKnownSku(it) })
        }
    } finally {
        viewModel.initialized.compareAndSet(true, false)
    }
}
