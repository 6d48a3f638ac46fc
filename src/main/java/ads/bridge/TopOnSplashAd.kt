/*
 * Loads a TopOn splash ad and shows it in the caller's container.
 */
package ads.bridge

import android.app.Activity
import android.content.Context
import com.torvolia.splashad.api.TUSplashAd

/** TopOn splash (app-open) ad; AdListenerAdapter delivers its callbacks. */
class TopOnSplashAd(metadata: AdMetadata) : AbstractAdTracker(metadata) {
    private var splashAd: TUSplashAd? = null

    fun getSplashAd(): TUSplashAd? = splashAd

    override fun getNetworkName(): String = "TopOn"

    override fun loadAd2(context: Context) {
        val ad = TUSplashAd(context, getPlacementId(), AdListenerAdapter(5, this))
        // Kept before loadAd so that showAdInternal can check readiness later.
        splashAd = ad
        ad.loadAd()
    }

    override fun showAdInternal(context: Context, container: ParentViewProvider?) {
        val ad = splashAd
        if (ad == null || !ad.isAdReady()) {
            onShowFailed(AdError2("1004", "Ad not ready", null))
            return
        }
        val activity = context as? Activity
        val parent = container?.getParent()
        // Showing needs both an Activity context and a non-null parent view; if either is missing,
        // the show fails with 1004.
        if (activity == null || parent == null) onShowFailed(AdError2("1004", "Context is not an Activity or container is null", null))
        else ad.show(activity, parent)
    }

    override fun destroyAd() {
        // Only drops the reference, so showAdInternal fails as not ready until loadAd2 runs again.
        splashAd = null
    }
}
