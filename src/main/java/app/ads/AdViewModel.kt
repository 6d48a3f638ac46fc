/*
 * Wraps callback-based AdManager calls as suspend functions that return Result, so callers get an
 * ad, a config or a captured exception instead of callbacks. loadAd and loadConsentAd both hand
 * showAd an AdResumeListener of kind 0 and a ParcelEncoder that share one resumed flag and one
 * continuation. fetchAd takes a ready ad or starts a kind-1 load, and the companion offers
 * fire-and-forget preloading and platform initialization.
 */
package app.ads

import android.app.Application
import android.content.Context
import ads.bridge.AdConfig
import ads.bridge.AdController
import ads.bridge.AdInstance
import ads.bridge.AdListenerAdapter
import ads.bridge.AdManager
import ads.bridge.PlacementRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner as y_2
import app.analytics.Analytics as EventLogger
import app.config.ConfigManager
import ads.bridge.ParentViewProvider as TaggedDispatcher
import app.encoding.ParcelEncoder
import app.logging.AppLog
import ads.bridge.NativeAdBinder as b_2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class AdViewModel(application: Application) : AndroidViewModel(application) {

    suspend fun loadAd(
        context: Context,
        position: String,
        listener: AdListenerAdapter,
        lifecycleOwner: y_2,
        autoLoadEnabled: Boolean?
    ): Result<AdInstance> = runCatching {
        suspendCancellableCoroutine<AdInstance> { continuation ->
            val resumed = AtomicBoolean(false)
            // A null argument falls back to the ConfigManager setting, while an explicit false is
            // kept.
            val autoLoad = autoLoadEnabled ?: ConfigManager.isAbiAutoloadEnabled()
            // The delegate receives the same resumed flag and continuation as the listener, tying
            // both to this one call.
            val delegate = ParcelEncoder(resumed, 6, continuation)
            AdManager.showAd(
                context, position, listener, null, lifecycleOwner,
                AdResumeListener(resumed, continuation, 0), delegate, autoLoad
            )
        }
    }

    suspend fun loadConsentAd(
        context: Context,
        position: String,
        dispatcher: TaggedDispatcher,
        consentInfo: b_2,
        lifecycleOwner: y_2?,
        autoLoadEnabled: Boolean?
    ): Result<AdInstance> = runCatching {
        suspendCancellableCoroutine<AdInstance> { continuation ->
            val resumed = AtomicBoolean(false)
            val autoLoad = autoLoadEnabled ?: ConfigManager.isAbiAutoloadEnabled()
            val callback =
                AdResumeListener(resumed, continuation, 0)
            val delegate = ParcelEncoder(resumed, 6, continuation)
            AdManager.showAd(
                context,
                position,
                dispatcher,
                consentInfo,
                lifecycleOwner,
                callback,
                delegate,
                autoLoad
            )
        }
    }

    suspend fun fetchAd(context: Context, position: String): Result<AdInstance> {
        val pId = position
        return runCatching {
            suspendCancellableCoroutine<AdInstance> { continuation ->
                val resumed = AtomicBoolean(false)
                // A ready ad resumes at once, without creating a listener or starting a load.
                val cached = AdManager.getReadyAd(pId)
                if (cached != null) {
                    continuation.resume(cached)
                } else {
                    // Kind 1 makes the listener resume on both success and failure.
                    AdManager.loadAd(context, pId, AdResumeListener(resumed, continuation, 1))
                }
            }
        }
    }

    suspend fun initSdk(): Result<AdConfig?> = runCatching {
        val result = Ref.ObjectRef<AdConfig?>()
        // failures of the collection are ignored; the captured config is returned
        runCatching {
            result.element = AdManager.configFlow.filterNotNull().first()
        }
        result.element
    }

    companion object {
        @JvmStatic
        fun preloadAd(context: Context, position: String) {
            // Returns early when an ad is already ready, or when the placement's registry state
            // reads "loading". A missing entry counts as "idle" and goes on to load.
            if (AdManager.getReadyAd(position) != null) return
            val state = (PlacementRegistry.stateMap[position])?.get() ?: "idle"
            if (state == "loading") {
                AppLog.a(
                    "abi",
                    "is loading [$position]"
                )
                return
            }
            AdManager.loadAd(context, position, AdController(1))
        }

        @JvmStatic
        fun retryManualInit(what: String) {
            // Nothing happens without a stored application, or once forcedEnabled is set.
            if (AdManager.application == null || AdManager.forcedEnabled) return

            val config = AdManager.configFlow.value
            // With no config yet, forcedEnabled is set, so every later call returns at the first
            // check. For example, a second call after this failure does nothing.
            if (config == null) {
                AppLog.f("adm", "manual intp failed, no config", null)
                if (!AdManager.forcedEnabled) {
                    AdManager.forcedEnabled = true
                }
                return
            }
            EventLogger.log(
                "ad_initp",
                mapOf("what" to what, "platform" to config.platform.name)
            )
            val ctx = AdManager.application!!
            AdManager.initPlatform(ctx, config.platform, AdController(3))
        }
    }
}
