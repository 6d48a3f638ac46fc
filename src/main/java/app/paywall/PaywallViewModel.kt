/*
 * Holds the purchase sheet's state as StateFlows and drives product loading, purchases and
 * restores through PurchaseManager. setSource starts a one-time load that moves uiState from
 * EmptyState through LoadingState to IdleState or ErrorState and fills plans. purchaseFlow and
 * restorePurchases then move uiState to PurchasingState, SuccessState or ErrorState, and
 * resetPurchaseState moves ErrorState back to IdleState. An init block collects isPurchasing, to
 * record reminder times, and PurchaseManager.purchaseState, through EventCollector. Premium status
 * comes from ConfigStore.premiumFlow, and a restore writes it back through ConfigStore.setPremium.
 */
package app.paywall

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievement.EventCollector
import app.achievement.PurchaseAnalytics
import app.billing.BillingConnection
import app.billing.BillingError
import app.billing.DisconnectedState
import app.billing.PurchaseManager
import app.billing.SkuItem
import app.config.ConfigFetcher
import app.billing.SkuCatalog
import app.billing.acknowledgeRestoredPurchaseSuspend
import com.android.billingclient.api.Purchase
import app.service2.ConfigStore
import app.service2.SettingsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** PaywallViewModel is also called PurchaseViewModel (the purchase sheet). */
typealias PurchaseViewModel = PaywallViewModel

class PaywallViewModel : ViewModel() {
    val uiState = MutableStateFlow<UiState>(EmptyState)
    val uiStateFlow: StateFlow<UiState> = uiState.asStateFlow()

    val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

    @set:JvmName("assignSource")
    var source: String = ""

    val isPurchasing = MutableStateFlow(false)
    val isPurchasingFlow: StateFlow<Boolean> = isPurchasing.asStateFlow()

    /**
     * shouldShowReminder can return true only once the first settings entry reaches this value.
     */
    private val reminderMinDays = 2

    // The chosen plan's index into plans.
    val sessionCount = MutableStateFlow(0)
    val sessionCountFlow: StateFlow<Int> = sessionCount.asStateFlow()

    init {
        MutableStateFlow(emptyMap<String, Any>())
    }

    var selectedProduct: SkuItem? = null
    var selectedIndex: Int? = null

    // The plans the sheet offers: the SKU catalog (with or without trial) whose products Play returned.
    val plans = MutableStateFlow<List<SkuItem>>(emptyList())
    var analyticsSource: String = ""

    private val billingReady = ConfigStore.premiumFlow()
    /**
     * Starts eagerly with false, so .value reads false until ConfigStore's flow first emits.
     */
    val billingReadyFlow: StateFlow<Boolean> = billingReady.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Evaluated once, on first use. With remote use_trail_sku set to 1, only SKUs whose freeTrail
     * is true are kept; with 0 or unset, only those whose freeTrail is false. Later config changes
     * do not refilter the list.
     */
    val billingClient = lazy { SkuCatalog.skus.filter { it.freeTrail == (ConfigFetcher.instance.getLong("use_trail_sku", 0L) > 0L) } }

    // The premium flag, read by the splash-ad timeout.
    val isActiveState: StateFlow<Boolean> get() = billingReadyFlow

    /**
     * Returns true only for a non-premium user whose first settings value is at least
     * reminderMinDays and whose last recorded reminder is at least the remote interval old.
     * Premium is read from billingReadyFlow.value, so before its first emission every user counts
     * as non-premium.
     */
    suspend fun shouldShowReminder(): Boolean {
        val isPremium = billingReadyFlow.value
        if (isPremium) return false

        val sessionCount = (SettingsFlow(ConfigStore.preferences().dataStore.data, ConfigStore, 0).first() as Number).toInt()
        if (sessionCount < reminderMinDays) return false

        val lastReminderMs = (SettingsFlow(ConfigStore.preferences().dataStore.data, ConfigStore, 1).first() as Number).toLong()
        // Remote interval is in seconds, never below 30
        val interval = ConfigFetcher.instance.getLong("reminder_interval", 900L).coerceAtLeast(30L) * 1000L
        // With reminder_interval 10, the interval is 30000 ms: a last time 20000 ms ago gives
        // false, and one 40000 ms ago gives true.
        return (System.currentTimeMillis() - lastReminderMs) >= interval
    }

    /** Records that the reminder was shown, so the next one waits reminder_interval. */
    suspend fun reminderShown() = ConfigStore.recordReminderShown()

    init {
        // The reminder dialog is shown while isPurchasing is true; each showing records its time.
        viewModelScope.launch {
            // A MutableStateFlow drops repeated equal values, so setting true twice in a row
            // records only once, and the initial false records nothing.
            isPurchasing.collect { if (it) reminderShown() }
        }
        viewModelScope.launch {
            PurchaseManager.purchaseState.collect(EventCollector(this@PaywallViewModel, this))
        }
    }

    suspend fun isPremium(): Boolean = billingReady.first()

    private fun loadProductsIfNeeded() {
        // Only the first call loads. Nothing here sets uiState back to EmptyState, so later
        // setSource calls return at this check, even after a failed load.
        if (uiState.value != EmptyState) return

        viewModelScope.launch {
            uiState.value = LoadingState
            BillingConnection.connect()
            PurchaseManager.queryProductDetails()
                .onFailure { e ->
                    uiState.value = ErrorState(e.message ?: "Failed to load products")
                }
                .onSuccess { details ->
                    val ids = details.map { it.productId }.toSet()
                    @Suppress("UNCHECKED_CAST")
                    plans.value = (billingClient.value as List<SkuItem>).filter { it.productId in ids }
                    uiState.value = IdleState
                }
        }
    }

    // The crown icon opens the paywall.
    fun queryEntitlement() = setSource("icon")

    fun showPaywall(from: String) = setSource(from)

    fun setSource(newSource: String) {
        source = newSource
        // In this class, only resetPurchaseState clears isLoading.
        isLoading.value = true
        loadProductsIfNeeded()
    }

    suspend fun purchaseFlow(product: SkuItem, activity: Activity, requestCode: Int) {
        val productId = product.productId
        uiState.value = PurchasingState(productId)
        PurchaseManager.launchBillingFlow(activity, productId)
            .onFailure { e ->
                if (PurchaseManager.purchaseState.value !is BillingError) {
                    val from = analyticsSource.ifBlank { source }
                    PurchaseAnalytics.logPurchaseResult(
                        from,
                        "error",
                        product,
                        requestCode,
                        PurchaseAnalytics.billingErrorCode(message = e.message)
                    )
                    clearSelection()
                }
                uiState.value = ErrorState(e.message ?: "Purchase failed")
            }
    }

    fun resetPurchaseState() {
        isLoading.value = false
        if (uiState.value is ErrorState) {
            uiState.value = IdleState
        }
        // Resets the shared PurchaseManager state as well, not just this sheet's state.
        PurchaseManager.purchaseState.value = DisconnectedState
    }

    suspend fun restorePurchases() {
        uiState.value = LoadingState
        val src = source
        val skus = billingClient.value as List<SkuItem>
        // sessionCount picks the logged product from the whole catalog list; an index past its end
        // logs a null product.
        val clickIndex = sessionCount.value
        val product = skus.getOrNull(clickIndex)
        val result = PurchaseManager.queryPurchases()
        result.onFailure { e ->
            PurchaseAnalytics.logRestoreResult(src, "error", product, clickIndex, PurchaseAnalytics.billingErrorCode(message = e.message))
            uiState.value = ErrorState(e.message ?: "Restore failed")
        }
        result.onSuccess { all ->
            // Only purchased (not pending) subscriptions of the catalog restore premium, the rule
            // EventCollector applies to new purchases.
            val purchases = all.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && PurchaseManager.hasKnownSku(it) }
            if (purchases.isNotEmpty()) {
                PurchaseAnalytics.logRestoreResult(src, "success", product, clickIndex, null)
                uiState.value = SuccessState(purchases.first())
                // Acknowledgements run one after another, after SuccessState is already set. Any
                // setPremium failure is swallowed by runCatching.
                purchases.filter { !it.isAcknowledged }.forEach { acknowledgeRestoredPurchaseSuspend(it) }
                runCatching { ConfigStore.setPremium(true) }
            } else {
                PurchaseAnalytics.logRestoreResult(src, "empty", product, clickIndex, null)
                uiState.value = ErrorState("No purchases to restore")
                // A successful query that returns only pending or unknown purchases clears
                // premium. A failed query leaves premium unchanged.
                runCatching { ConfigStore.setPremium(false) }
            }
        }
    }

    fun clearSelection() {
        analyticsSource = ""
        selectedProduct = null
        selectedIndex = null
    }
}
