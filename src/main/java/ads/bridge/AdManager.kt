/*
 * Registers placements from a config, starts the configured platform, and loads and shows ads by
 * placement name. applyConfig stores one AdPlacement and an "idle" state per placement spec in
 * PlacementRegistry, then initPlatform sets up the platform SDK and launches its init job. loadAd
 * runs a LoadAdJob on the registry's scope. showAd runs a ShowAdIfReadyRunnable at once when the
 * state is "loaded", and otherwise loads first with a ShowAdCallback holding the same task.
 * Placement states are strings in AtomicReferences, and a missing entry reads as "idle".
 */
package ads.bridge

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.AppHost
import callbacks.ShowAdCallback
import config.PlatformConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.AppLog
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

object AdManager {

    val sdkReady: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val configFlow: MutableStateFlow<AdConfig?> = MutableStateFlow(null)
    val mainHandler = lazy { Handler(Looper.getMainLooper()) }
    var application: Application? = null
    /**
     * Delegates to application, so reading or writing context reads or writes that property.
     */
    var context by this::application
    val debugState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val readyState get() = sdkReady
    val config get() = configFlow
    var started = false
    /**
     * Starts true, so isSdkReady holds unless this flow is set false while forcedEnabled is also
     * false.
     */
    val initialized: MutableStateFlow<Boolean> = MutableStateFlow(true)
    var forcedEnabled = false
    var extras: Map<String, Any?> = emptyMap()

    val mainHandlerValue: Handler
        get() = mainHandler.value as Handler

    fun getMainHandler(): Handler = mainHandlerValue

    val isSdkReady: Boolean
        get() = initialized.value || forcedEnabled

    /**
     * Returns the stored ad only while the state is "loaded". An unregistered name reads as "idle"
     * and gives null.
     */
    fun getReadyAd(placementName: String): AdInstance? {
        val ref = PlacementRegistry.stateMap[placementName] as AtomicReference<*>?
        val state = ref?.get() as? String ?: "idle"
        return if (state == "loaded") PlacementRegistry.placementMap[placementName] else null
    }

    fun preloadAd(context: Context, position: String) {
        // A ready ad makes preloading a no-op. A call made while the placement is "loading" is
        // logged instead of starting a second load.
        if (getReadyAd(position) != null) return
        val ref = PlacementRegistry.stateMap[position] as AtomicReference<*>?
        val state = ref?.get() as? String ?: "idle"
        if (state == "loading") {
            AppLog.log("abi", "is loading [$position]")
        } else {
            // A mode-1 controller drops load failures, so a failed preload is not reported to
            // anyone.
            loadAd(context, position, AdController(1))
        }
    }

    fun loadAd(context: Context, placementName: String, callback: AdCallback) {
        val cb = StringPair(
            StringPair(callback, 0),
            1
        )
        val placement = PlacementRegistry.metadataMap[placementName]
        // An unregistered placement fails with code "1003" on the caller's thread, before any
        // coroutine is launched.
        if (placement == null) {
            cb.onAdLoadFailed(placementName,
                AdError2("1003", "Placement '" + placementName + "' not registered", null))
            return
        }
        PlatformRegistry.scope.launch {
            LoadAdJob(placement, cb, placementName, context).run()
        }
    }

    fun showAd(
        context: Context,
        placementName: String,
        parentViewProvider: ParentViewProvider?,
        showOptions: NativeAdBinder?,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner?,
        callback: AdCallback,
        showListener: AdPlacementListener,
        forceShow: Boolean
    ) {
        // The same task is either run now or handed to the load callback. Its started flag keeps
        // it from showing twice.
        val showTask = ShowAdIfReadyRunnable(context, placementName, parentViewProvider, showOptions, lifecycleOwner, showListener, forceShow)
        val ref = PlacementRegistry.stateMap[placementName] as AtomicReference<*>?
        val state = ref?.get() as? String ?: "idle"
        if (state == "loaded") {
            showTask.run()
        } else {
            loadAd(context, placementName, ShowAdCallback(callback, 23, showTask))
        }
    }

    fun applyConfig(config: AdConfig, host: AppHost) {
        try {
            // On a repeated apply, the placements from the old config are removed. stateMap is not
            // cleared, so an old state stays until a placement with the same name overwrites it
            // with "idle".
            if (configFlow.value != null) {
                PlacementRegistry.metadataMap.clear()
            }
            val platformConfig = config.platform
            for (spec in config.placements) {
                // A spec that throws while building is skipped, and the remaining specs are still
                // registered.
                try {
                    val placement = AdPlacement(spec, platformConfig)
                    val name = spec.name
                    PlacementRegistry.metadataMap.put(name, placement)
                    PlacementRegistry.stateMap.put(name, AtomicReference<String>("idle"))
                } catch (e: Exception) {
                }
            }
            // The platform starts only when an Application is set and the SDK is enabled.
            // configFlow is published afterwards, so an exception before that point leaves the
            // previous config in place.
            if (application != null && (initialized.value || forcedEnabled)) {
                initPlatform(application!!, platformConfig, AdController(host))
            }
            configFlow.value = config
        } catch (e: Exception) {
            // Configuration failures are ignored
        }
    }

    fun initPlatform(context: Application, config: PlatformConfig, controller: AdController) {
        // Once set here, isSdkReady stays true even if initialized later becomes false.
        if (!forcedEnabled) forcedEnabled = true
        val platformExtras = extras
        val platformName = config.name
        val platform = PlatformRegistry.findPlatform(platformName)
        if (platform == null) {
            // An unknown platform is reported through the controller with code "1003", and setup
            // is not attempted.
            controller.onAdLoadFailed(platformName,
                AdError2("1003", "Platform '" + platformName + "' not registered", null))
            return
        }
        try {
            val opts = LinkedHashMap<Any?, Any?>()
            // Extras are copied into a fresh map, so the platform receives its own mutable
            // options.
            if (!platformExtras.isEmpty()) opts.putAll(platformExtras)
            // setupSdk runs on the caller's thread; only the rest of the startup runs in a
            // coroutine. If setupSdk throws, the error is reported as "1004" and InitPlatformJob
            // is never launched.
            platform.setupSdk(context, config.appId, config.appKey, opts)
            PlatformRegistry.scope.launch {
                InitPlatformJob(platform, controller, config).run()
            }
        } catch (e: Exception) {
            controller.onAdLoadFailed(platformName,
                AdError2("1004", "Platform init error: " + e.message, e))
        }
    }
}
