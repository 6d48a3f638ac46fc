package app.ads.banner

import android.content.Context
import android.view.ViewGroup
import ads.bridge.AdController
import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdManager
import ads.bridge.AdPlacementListener
import ads.bridge.ParentViewProvider
import androidx.lifecycle.LifecycleOwner
import app.logging.AppLog

/**
 * Supplies the banner ads of a screen: each slot's container gets the ad of the placement named by
 * its key ("credit", "earn_credit", "no_credit"), shown through AdManager and bound to [owner]'s
 * lifecycle. A failed load leaves the slot empty.
 */
open class AdBannerHost(private val owner: LifecycleOwner?) {

    open fun show(context: Context, key: String, container: ViewGroup) {
        // The provider always returns this slot's own container, so the ad is placed only there.
        val provider = object : ParentViewProvider {
            override fun getParent(): ViewGroup = container
        }
        // [owner] may be null here. The one Listener object serves every slot and keeps no
        // per-slot state.
        AdManager.showAd(context, key, provider, null, owner, AdController(1), Listener, false)
    }

    private object Listener : AdPlacementListener {
        override fun onAdLoaded(placementName: String, ad: AdInstance) {}

        /**
         * A failed load is the only event that leaves a trace; the other callbacks do nothing.
         */
        override fun onAdLoadFailed(placementName: String, error: AdError2) {
            AppLog.log("banner", "no banner [$placementName]: ${error.message}")
        }

        override fun onAdImpression(placementName: String, ad: AdInstance) {}

        override fun onAdClicked(placementName: String, ad: AdInstance) {}

        override fun onAdHidden(placementName: String, ad: AdInstance) {}
    }
}
