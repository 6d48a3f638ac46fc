package app.achievement

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import ads.bridge.AdListenerAdapter
import ads.bridge.AdManager
import app.ads.AdViewModel
import app.adsettings.MobileAdsSettingManager
import app.adsettings.SettingsUpdate
import app.adsettings.UpdateReason
import app.async.OnceRunnable
import app.billing.BillingError
import app.billing.ProductFlowLoading
import app.billing.PurchaseCancelled
import app.billing.PurchaseResult
import app.billing.PurchaseSuccess
import app.billing.SkuCatalog
import app.callback.ActivityCallback
import app.config.ConfigFetcher
import app.config.ConfigManager
import app.connect.ProfileViewModel
import app.connect.RemoteCreator
import app.credit.CreditViewModel
import app.encoding.ParcelEncoder
import app.log.AppLog
import app.network.ConnectedState
import app.network.ConnectionMonitor
import app.paywall.ErrorState
import app.paywall.IdleState
import app.paywall.PaywallViewModel
import app.paywall.PurchasingState
import app.paywall.SuccessState
import app.reward.CreditItem
import app.service.AppPreferences
import app.service2.ConfigStore
import app.widget.FloatSink
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * Each kind casts both target and the emitted value to its own fixed types; a kind paired with the
 * wrong target or value fails with ClassCastException inside emit.
 */
class EventCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * The scope argument is unused; only the Json codec is kept, as kind 0.
     */
    constructor(scope: CoroutineScope, codec: Json) : this(0, codec)
    constructor(viewModel: PaywallViewModel, scope: CoroutineScope) : this(3, viewModel)

    /**
     * Kinds 0 to 7 are handled explicitly; any other kind falls through to the settings-update
     * branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val count = (value as Number).toInt()
                val codec = target as Json
                // A count of zero or less leaves both params untouched.
                if (count > 0) {
                    // Each key is decoded on its own, so a missing or malformed daily value still
                    // lets the total value load; on failure the previous value is kept.
                    runCatching {
                        val v = ConfigFetcher.instance.getString("ad_achi_ins_count_d")
                        codec.decodeFromString(AchiParam.serializer(), v)
                    }.onSuccess { AppScopeHolder.instance.dailyParam.value = it }

                    runCatching {
                        val v = ConfigFetcher.instance.getString("ad_achi_ins_count_t")
                        codec.decodeFromString(AchiParam.serializer(), v)
                    }.onSuccess { AppScopeHolder.instance.totalParam.value = it }
                }
            }
            1 -> {
                val data = (value as Number).toLong()
                AppLog.log("splash", "resumed: $data")
                val encoder = target as ParcelEncoder
                // The activity is held weakly so this collector does not keep it alive; it may
                // already be gone when an event arrives.
                val activity = (encoder.first as WeakReference<*>).get() as ComponentActivity?
                if (activity == null) {
                    AppLog.error("splash", "activity is null", null)
                } else {
                    val viewModel = ViewModelProvider(activity)[PaywallViewModel::class.java]
                    // This blocks the collecting thread until the premium check returns; premium
                    // users get no awake splash and no preload.
                    if (!runBlocking { viewModel.isPremium() }) {
                        val adViewModel = activity.viewModels<AdViewModel>()
                        val now = System.currentTimeMillis()
                        val prefs = AppPreferences.instance.prefs!!
                        // abs() keeps a stored time later than now from producing a negative
                        // elapsed time; with no stored value the elapsed time is the full epoch
                        // time, so the ad is shown.
                        val elapsed = abs(now - prefs.getLong("awk:at", 0L))
                        var interval = ConfigFetcher.instance.getLong("awk_interval", 0L)
                        // 0 means "not configured": fall back to 300 seconds
                        if (interval == 0L) {
                            interval = 300L
                        }
                        // A negative interval turns the awake splash off entirely, without
                        // preloading.
                        if (interval < 0L) {
                            AppLog.error("splash", "awk disabled", null)
                        } else if (elapsed < interval * 1000L) {
                            AppLog.log("splash", "skip show awake splash [${elapsed / 1000L}]")
                            adViewModel.value.preloadAd(activity, encoder.second as String)
                        } else {
                            AdManager.showSplashAd(
                                activity,
                                encoder.second as String,
                                AdListenerAdapter(1, activity),
                                null,
                                activity,
                                null,
                                ActivityCallback(activity, encoder, adViewModel, 5),
                                ConfigManager.isEnabled(),
                            )
                        }
                    }
                }
            }
            2 -> {
                val items = value as List<CreditItem>
                val viewModel = target as CreditViewModel
                // Counts only items that are completed but not yet claimed, for example 2
                // completed of which 1 claimed gives 1.
                val count = items.count { it.isCompleted && !it.isClaimed }
                viewModel.rewardCount.value = count
            }
            3 -> {
                handleBillingResult(value as PurchaseResult)
            }
            4 -> {
                val value = (value as Number).toFloat()
                (target as FloatSink).state.set(value)
            }
            5 -> {
                val value = value as Boolean
                val target = target as ProfileViewModel
                target.state.update { it.copy(if (value) RemoteCreator.Connected else RemoteCreator.Disconnected) }
            }
            6 -> {
                value as Unit
                val monitor = target as ConnectionMonitor
                if (monitor.status.current() !is ConnectedState) {
                    monitor.refresh(true)
                }
            }
            7 -> {
                // Runs the action on the first true value, then throws CancellationException to
                // end collection of the upstream flow; false values are ignored.
                if (value as Boolean) {
                    (target as OnceRunnable).run()
                    throw CancellationException("done")
                }
            }
            else -> {
                val action = value as SettingsUpdate
                val target = target as MobileAdsSettingManager
                // The pending action is stored before update() so the update can see it.
                target.pending = action
                target.update(action.payload.key, UpdateReason.GENERAL)
            }
        }
    }

    suspend fun handleBillingResult(result: PurchaseResult) {
        val viewModel = target as PaywallViewModel
        val uiState = viewModel.uiState
        when (result) {
            is PurchaseSuccess -> {
                // Analytics and clearing the selection happen only for a purchase this paywall
                // started; a success arriving in another state still moves the UI to success.
                if (uiState.value is PurchasingState) {
                    val product = viewModel.selectedProduct
                        ?: result.purchase.products.firstNotNullOfOrNull { id -> SkuCatalog.findSku(id) }
                    val src = viewModel.analyticsSource.ifBlank { viewModel.source }
                    PurchaseAnalytics.logPurchaseResult(src, "success", product, viewModel.selectedIndex, null)
                    viewModel.clearSelection()
                }
                uiState.value = SuccessState(result.purchase)
                // A failure to record the purchased flag is swallowed so that it cannot undo the
                // success state already set.
                runCatching {
                    val hasKnownSku = result.purchase.products.any { id -> SkuCatalog.findSku(id) != null }
                    ConfigStore.instance.updatePurchased(hasKnownSku)
                }
            }
            is PurchaseCancelled -> {
                // A cancel outside PurchasingState is ignored and leaves the UI state as it is.
                if (uiState.value is PurchasingState) {
                    val source = viewModel.analyticsSource.ifBlank { viewModel.source }
                    PurchaseAnalytics.logPurchaseResult(source, "cancel", viewModel.selectedProduct, viewModel.selectedIndex, PurchaseAnalytics.buildParams(null, 2, 1))
                    viewModel.clearSelection()
                    uiState.value = IdleState
                }
            }
            is BillingError -> {
                if (uiState.value is PurchasingState) {
                    val source = viewModel.analyticsSource.ifBlank { viewModel.source }
                    PurchaseAnalytics.logPurchaseResult(source, "error", viewModel.selectedProduct, viewModel.selectedIndex, PurchaseAnalytics.billingErrorCode(result.code, result.message))
                    viewModel.clearSelection()
                }
                // The error state is set even when no purchase was in progress.
                uiState.value = ErrorState(result.message)
            }
            is ProductFlowLoading -> {
                val current = uiState.value
                // Loading only moves Idle or an existing Purchasing state into Purchasing; from
                // Idle the product id is empty.
                if (current is PurchasingState || current is IdleState) {
                    uiState.value = PurchasingState((current as? PurchasingState)?.productId ?: "")
                }
            }
        }
    }
}
