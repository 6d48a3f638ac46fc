/*
 * Retries the ad SDK setup after a wait and then loads a consent ad, unless skipInit is true. The
 * wait comes from the abi_fallinitp_interval setting, or is 5 seconds when the profile state has
 * isImagePathFast set. That same flag ends the job before the consent ad is loaded at position
 * 5001.
 */
package app.connect

import android.content.Context
import ads.bridge.AdManager
import ads.bridge.NativeAdBinder
import app.ads.AdViewModel
import app.config.ConfigFetcher
import app.dispatch.TaggedDispatcher
import host.HostState
import app.logging.AppLog
import androidx.compose.runtime.MutableState
import app.ui.RememberedState
import kotlinx.coroutines.delay

internal suspend fun fallbackInitJob(
    adManager: AdViewModel,
    context: Context,
    consentHelper: RememberedState,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    skipInit: MutableState<Boolean>,
    configState: MutableState<*>,
) {
    if (skipInit.value as Boolean) return

    // configState must hold a VpUiState, or this cast throws.
    val profileState = configState.value as VpUiState

    // A stored interval of 0 means "not set" and falls back to three minutes.
    val intervalMs = ConfigFetcher.getLong("abi_fallinitp_interval", 0L)
        .let { if (it == 0L) 180_000L else it }
    AppLog.log("vp", "adFallInitInterval: $intervalMs, ${AdManager.isSdkReady}")
    // A positive interval with the SDK already ready skips the wait and the retry; a stored
    // negative value skips them too.
    if (intervalMs > 0L && !AdManager.isSdkReady) {
        // The fast path retries after a short fixed delay.
        val retryDelayMs = if (profileState.isImagePathFast) 5000L else intervalMs
        delay(retryDelayMs)
        AdViewModel.retryManualInit("fall_main")
    }

    if (profileState.isImagePathFast) return

    adManager.loadConsentAd(
        context = context,
        position = "5001",
        dispatcher = TaggedDispatcher(object : HostState { override val parentLazy = lazy { consentHelper.container.value } }),
        consentInfo = object : NativeAdBinder {},
        lifecycleOwner = lifecycleOwner,
        autoLoadEnabled = null,
    )
}
