/*
 * Owns the app's single Play Billing client and its connection state. prepare builds the client,
 * getClient builds it on first use, and connect starts the service connection, publishing the
 * outcome through isConnected, which PurchaseManager.ensureReady waits on for up to three seconds.
 * Purchase updates from the client go straight to PurchaseManager.onPurchasesUpdated. Two atomic
 * flags stop the build and the connection attempt from running twice at once.
 */
package app.billing

import app.core.AppContainer
import app.logging.AppLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object BillingConnection {
    private var billingClient: BillingClient? = null
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        AppLog.i("iap", "purchases updated code=${billingResult.responseCode} count=${purchases?.size ?: 0}")
        PurchaseManager.onPurchasesUpdated(billingResult, purchases)
    }
    private val prepared = AtomicBoolean()
    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected
    val connected: StateFlow<Boolean> get() = isConnected
    private val connecting = AtomicBoolean()

    fun prepare() {
        // Only the first call builds the client; every later call returns at once.
        if (!prepared.compareAndSet(false, true)) {
            return
        }
        billingClient = BillingClient.newBuilder(AppContainer.context())
            .setListener(purchasesListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()
            )
            .build()
        AppLog.i("iap", "prepared")
    }

    fun connect() {
        // While an attempt is in flight, further calls return without starting another; either
        // callback, or a thrown error, clears the flag.
        if (!connecting.compareAndSet(false, true)) {
            return
        }
        AppLog.i("iap", "connecting")
        runCatching {
            getClient().startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any setup code other than OK leaves the state false, so a waiting
                    // ensureReady times out and returns false.
                    _isConnected.value = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    connecting.set(false)
                }

                override fun onBillingServiceDisconnected() {
                    _isConnected.value = false
                    connecting.set(false)
                }
            })
        }.onFailure { e ->
            AppLog.e("iap", "connect error", e)
            _isConnected.value = false
            connecting.compareAndSet(true, false)
        }
    }

    fun getClient(): BillingClient {
        billingClient?.let { return it }
        synchronized(this) {
            prepare()
            return billingClient!!
        }
    }
}
