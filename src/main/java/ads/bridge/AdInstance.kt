/*
 * Drives one network ad through load and show. load keeps the LoadRequest and calls the subclass's
 * loadAd2, whose network callbacks come back through onLoadSuccess or onLoadFailed. show keeps the
 * show listener and calls showAd, and onShown, onShowFailed, onAdClicked and close report back to
 * it. Load results update the placement's shared state before the request's listener hears of
 * them. Load failures and destroy remove this ad from placementMap only while it is still the
 * placement's current ad.
 */
package ads.bridge

import android.content.Context
import app.encoding.LoadRequest
import app.logging.AppLog

/**
 * Base of every network ad. The placement state ("loading", "loaded", "showing", "shown",
 * "failed", "idle") is kept in PlacementRegistry; load results go to the LoadRequest's listener and
 * show results to the show listener.
 */
abstract class AdInstance(@JvmField val metadata: AdMetadata) {

    // Revenue per mille reported by the network
    @JvmField
    var price: Double = 0.0

    // Revenue info of the first shown ad
    @JvmField
    var lastError: AdInfo? = null

    /**
     * Kept so that callbacks arriving after load returns still reach the request's listener.
     */
    private var loadRequest: LoadRequest? = null
    private var showListener: AssetListReader? = null
    private var destroyed = false

    open fun getNetworkName(): String = getPlatform()

    abstract fun loadAd2(context: Context)

    abstract fun showAdInternal(context: Context, container: ParentViewProvider?)

    open fun showAd(context: Context, container: ParentViewProvider?, binder: NativeAdBinder?) {
        showAdInternal(context, container)
    }

    open fun destroyAd() {}

    /**
     * State is keyed by placement name, so two ads of placement "1001" read the same value.
     */
    open fun isLoaded(): Boolean = getState() == "loaded"

    fun setPrice(value: Double) {
        price = value
    }

    fun getPlatform(): String = metadata.config.name

    fun getAdType(): String = metadata.spec.format

    fun getPlacementId(): String = metadata.spec.id

    fun getPlacementName(): String = metadata.spec.name

    fun getState(): String = PlacementRegistry.getState(getPlacementName())

    fun load(context: Context, request: LoadRequest) {
        loadRequest = request
        try {
            loadAd2(context)
        } catch (e: Exception) {
            // A throwing loadAd2 is reported like a network failure, with code 1004.
            onLoadFailed(AdError2("1004", "Load failed: " + e.message, e))
        }
    }

    fun show(context: Context, container: ParentViewProvider?, binder: NativeAdBinder?, listener: AssetListReader) {
        showListener = listener
        showAd(context, container, binder)
    }

    fun destroy() {
        if (destroyed) return
        destroyed = true
        // The identity check leaves a newer ad registered for this placement in place.
        if (PlacementRegistry.placementMap[getPlacementName()] === this) {
            PlacementRegistry.placementMap.remove(getPlacementName())
        }
        destroyAd()
    }

    fun onLoadSuccess() {
        val name = getPlacementName()
        PlacementRegistry.setState(name, "loaded")
        AppLog.log("adm", "loaded [$name] ${getNetworkName()} price=$price")
        loadRequest?.listener?.onAdLoaded(name, this)
    }

    fun onLoadFailed(error: AdError2) {
        val name = getPlacementName()
        PlacementRegistry.setState(name, "failed")
        if (PlacementRegistry.placementMap[name] === this) PlacementRegistry.placementMap.remove(name)
        AppLog.log("adm", "load failed [$name] $error")
        loadRequest?.listener?.onAdLoadFailed(name, error)
    }

    fun onShown() {
        showListener?.onAdShown(this)
    }

    fun onShowFailed(error: AdError2) {
        val listener = showListener
        // With no show listener, the failure only marks the placement failed.
        if (listener != null) listener.onLoadFailed(this, error) else PlacementRegistry.setState(getPlacementName(), "failed")
    }

    fun onAdClicked() {
        showListener?.onAdClicked(this)
    }

    fun close() {
        showListener?.onAdClosed(this)
    }
}
