/*
 * Sits between an ad's show callbacks and the caller's AdPlacementListener. A mode 1 wrapper moves
 * to the main thread and hands each event to the mode 0 wrapper it holds. That inner wrapper casts
 * its target to ShowData and calls the listener. Every event goes through deliver, so the mode and
 * thread checks are the same for all four.
 */
package ads.bridge

import android.os.Looper
import app.logging.AppLog

/**
 * Adapts show results to the caller's AdPlacementListener. Mode 0 wraps the ShowData: it forwards
 * the events, and with autoLoad on it loads the placement again once the ad is closed or fails.
 * Mode 1 wraps another AdCallbackWrapper and delivers on the main thread.
 */
class AdCallbackWrapper(private val target: Any, private val mode: Int) {

    fun onAdLoadFailed(placementName: String, error: AdError2): Unit = deliver {
        if (mode == 0) {
            val data = target as ShowData
            data.listener?.onAdLoadFailed(placementName, error)
            reload(data, placementName)
        } else {
            (target as AdCallbackWrapper).onAdLoadFailed(placementName, error)
        }
    }

    /**
     * A shown ad is reported to the listener as both loaded and impressed, in that order.
     */
    fun onAdShown(placementName: String, ad: AdInstance): Unit = deliver {
        if (mode == 0) {
            val listener = (target as ShowData).listener
            listener?.onAdLoaded(placementName, ad)
            listener?.onAdImpression(placementName, ad)
        } else {
            (target as AdCallbackWrapper).onAdShown(placementName, ad)
        }
    }

    fun onAdClicked(placementName: String, ad: AdInstance): Unit = deliver {
        if (mode == 0) (target as ShowData).listener?.onAdClicked(placementName, ad)
        else (target as AdCallbackWrapper).onAdClicked(placementName, ad)
    }

    fun onAdClosed(placementName: String, ad: AdInstance): Unit = deliver {
        // Failed and closed ads both reach reload, so with autoLoad the placement's next ad starts
        // loading right after the listener is told.
        if (mode == 0) {
            val data = target as ShowData
            data.listener?.onAdHidden(placementName, ad)
            reload(data, placementName)
        } else {
            (target as AdCallbackWrapper).onAdClosed(placementName, ad)
        }
    }

    private fun reload(data: ShowData, placementName: String) {
        val context = data.context
        if (data.autoLoad && context != null) AdManager.preloadAd(context, placementName)
    }

    private fun deliver(block: () -> Unit) {
        // A posted block runs without the try below; the mode 0 wrapper it calls catches its own
        // listener errors.
        if (mode != 0 && Looper.myLooper() != Looper.getMainLooper()) {
            AdManager.mainHandlerValue.post(block)
            return
        }
        try {
            block()
        } catch (e: Exception) {
            AppLog.error("adm", "show callback failed: " + e.message, e)
        }
    }
}
