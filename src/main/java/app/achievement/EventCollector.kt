/*
 * Handles values from several flows with one FlowCollector type, where kind picks how each value
 * is read and what target is cast to. Kind 0 loads two AchiParam settings from remote config. Kind
 * 1 decides on each resume whether to show an ad or only preload it. Kind 2 counts claimable
 * credit items. Kind 3 moves the paywall's UI state on billing results. A target that doesn't
 * match its kind makes the casts in emit throw.
 */
package app.achievement

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import ads.bridge.AdController
import ads.bridge.AdListenerAdapter
import ads.bridge.AdManager
import app.ads.AdViewModel
import app.billing.BillingError
import app.billing.ProductFlowLoading
import app.billing.PurchaseCanceled
import app.billing.PurchaseResult
import app.billing.PurchaseSuccess
import app.billing.SkuCatalog
import app.callback.ActivityCallback
import app.config.ConfigFetcher
import app.config.ConfigManager
import app.credit.CreditViewModel
import app.encoding.ParcelEncoder
import app.logging.AppLog
import app.paywall.ErrorState
import app.paywall.IdleState
import app.paywall.PaywallViewModel
import app.paywall.PurchasingState
import app.paywall.SuccessState
import app.prefs.AppPreferences
import app.model.CreditItem
import app.service2.ConfigStore
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class EventCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    /**
     * Kind 0, with the Json codec as target.
     */
    constructor(scope: CoroutineScope, codec: Json) : this(0, codec)
    /**
     * Kind 3, with the paywall view model as target.
     */
    constructor(viewModel: PaywallViewModel, scope: CoroutineScope) : this(3, viewModel)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val count = (value as Number).toInt()
                val codec = target as Json
                // A count of zero or less leaves both stored parameters untouched.
                if (count > 0) {
                    // A missing config value or malformed JSON is swallowed and keeps the previous
                    // daily value. The total value below loads on its own.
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
                // The encoder holds the activity only weakly, so a destroyed activity reads as
                // null here and the branch only logs.
                val activity = (encoder.first as WeakReference<*>).get() as ComponentActivity?
                if (activity == null) {
                    AppLog.error("splash", "activity is null", null)
                } else {
                    val viewModel = ViewModelProvider(activity)[PaywallViewModel::class.java]
                    // runBlocking blocks the collecting thread until the premium check finishes.
                    // Premium users get neither an ad nor a preload.
                    if (!runBlocking { viewModel.isPremium() }) {
                        val adViewModel = activity.viewModels<AdViewModel>()
                        val now = System.currentTimeMillis()
                        val prefs = AppPreferences.instance.prefs!!
                        // abs keeps the gap positive if the stored time lies in the future. A
                        // missing key reads as 0, which makes the gap the whole current time, so
                        // the ad is due.
                        val elapsed = abs(now - prefs.getLong("awk:at", 0L))
                        var interval = ConfigFetcher.instance.getLong("awk_interval", 0L)
                        // 0 means "not configured": fall back to 300 seconds
                        if (interval == 0L) {
                            interval = 300L
                        }
                        if (interval < 0L) {
                            AppLog.error("splash", "awk disabled", null)
                        } else if (elapsed < interval * 1000L) {
                            AppLog.log("splash", "skip show awake splash [${elapsed / 1000L}]")
                            AdViewModel.preloadAd(activity, encoder.second as String)
                        } else {
                            AdManager.showAd(
                                activity,
                                encoder.second as String,
                                AdListenerAdapter(1, activity),
                                null,
                                activity,
                                AdController(1),
                                ActivityCallback(activity, encoder, adViewModel, 5),
                                ConfigManager.isAbiAutoloadEnabled(),
                            )
                        }
                    }
                }
            }
            2 -> {
                val items = value as List<CreditItem>
                val viewModel = target as CreditViewModel
                // Only items that are completed but not yet claimed count; an empty list gives 0.
                val count = items.count { it.isCompleted && !it.isClaimed }
                viewModel.rewardCount.value = count
            }
            3 -> {
                handleBillingResult(value as PurchaseResult)
            }
            // Kinds 4 to 8 (float sink, profile state, connection refresh, once
            // action, ads settings) are in EventCollectorOtherKinds.kt, whose targets are not in the build.
            else -> throw UnsupportedOperationException("EventCollector kind $kind is not in the build")
        }
    }

    /**
     * Analytics and clearing the selection happen only while a purchase is in progress, so a
     * result that arrives outside one changes state without logging.
     */
    suspend fun handleBillingResult(result: PurchaseResult) {
        val viewModel = target as PaywallViewModel
        val uiState = viewModel.uiState
        when (result) {
            is PurchaseSuccess -> {
                if (uiState.value is PurchasingState) {
                    // Otherwise takes the first purchased id the catalog knows, or null if none
                    // match.
                    val product = viewModel.selectedProduct
                        ?: result.purchase.products.firstNotNullOfOrNull { id -> SkuCatalog.findSku(id) }
                    // A blank analytics source falls back to the view model's source.
                    val src = viewModel.analyticsSource.ifBlank { viewModel.source }
                    PurchaseAnalytics.logPurchaseResult(src, "success", product, viewModel.selectedIndex, null)
                    // Cleared after logging, because the log call reads the selected product and
                    // index.
                    viewModel.clearSelection()
                }
                uiState.value = SuccessState(result.purchase)
                // The flag is true only if some purchased id is in the catalog. A failure here is
                // swallowed, so the success state stays.
                runCatching {
                    val hasKnownSku = result.purchase.products.any { id -> SkuCatalog.findSku(id) != null }
                    ConfigStore.instance.updatePurchased(hasKnownSku)
                }
            }
            is PurchaseCanceled -> {
                // A cancel outside a purchase leaves the state as it is.
                if (uiState.value is PurchasingState) {
                    val source = viewModel.analyticsSource.ifBlank { viewModel.source }
                    PurchaseAnalytics.logPurchaseResult(source, "cancel", viewModel.selectedProduct, viewModel.selectedIndex, PurchaseAnalytics.billingErrorCode(code = 1))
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
                // Unlike a cancel, an error always replaces the state with the billing message.
                uiState.value = ErrorState(result.message)
            }
            is ProductFlowLoading -> {
                val current = uiState.value
                if (current is PurchasingState || current is IdleState) {
                    // Idle becomes purchasing with an empty id, and an existing purchasing state
                    // keeps its id. Any other state is left alone.
                    uiState.value = PurchasingState((current as? PurchasingState)?.productId ?: "")
                }
            }
            // Initial, pending, disconnected and acknowledging leave the paywall's state as it is.
            else -> {}
        }
    }
}
