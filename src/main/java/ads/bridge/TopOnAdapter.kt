/*
 * Wraps one SDK ad object chosen by format: 0 builds a banner view, 1 an interstitial, and any
 * other value a rewarded video. loadAd2 creates the object, attaches a listener that holds this
 * adapter, starts the load and keeps the object in adObject. showAdInternal and destroyAd cast
 * adObject back by the same format, so format must not change over the adapter's life. Every
 * failure to show goes through onShowFailed with code 1004.
 */
package ads.bridge

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.torvolia.banner.api.TUBannerView
import com.torvolia.interstitial.api.TUInterstitial
import com.torvolia.rewardvideo.api.TURewardVideoAd
import java.util.concurrent.atomic.AtomicBoolean

/**
 * TopOn 适配器
 *
 * 根据 format 选择 SDK 广告实例：
 * - 0: Banner
 * - 1: Interstitial
 * - 其它: Rewarded
 */
class TopOnAdapter(metadata: AdMetadata, private val format: Int) : AbstractAdTracker(metadata) {
    /**
     * Holds whatever the last loadAd2 created. It is null before loading and after destroyAd, and
     * its real type follows format.
     */
    private var adObject: Any? = null

    override fun getNetworkName(): String = when (format) {
        0 -> "TopOn"
        1 -> "TopOn"
        else -> "TopOn"
    }

    override fun loadAd2(context: Context) {
        val tag = getPlacementId()
        when (this.format) {
            0 -> {
                val view = TUBannerView(context)
                view.setPlacementId(tag)
                view.setBannerAdListener(AdListenerAdapter(3, this))
                view.loadAd()
                // The object is stored as soon as load() is called, not when loading finishes, so
                // later show calls find it even while the request is still running.
                this.adObject = view
            }
            1 -> {
                val ad = TUInterstitial(context, tag)
                ad.setAdListener(AdListenerAdapter(4, this))
                ad.load()
                this.adObject = ad
            }
            else -> {
                val ad = TURewardVideoAd(context, tag)
                val listener = TopOnRewardListener()
                listener.owner = this
                // Each load gets a new listener with its loaded flag set to false, so a flag left
                // by an earlier request is not reused.
                listener.loaded = AtomicBoolean(false)
                ad.setAdListener(listener)
                ad.load()
                this.adObject = ad
            }
        }
    }

    override fun showAdInternal(context: Context, container: ParentViewProvider?) {
        when (this.format) {
            0 -> {
                // A banner is shown without any readiness check. Only a missing view, meaning
                // loadAd2 never ran or destroyAd cleared it, fails here.
                val view = this.adObject as TUBannerView?
                if (view == null) {
                    onShowFailed(AdError2("1004", "Ad not loaded", null))
                    return
                }
                if (container == null) {
                    onShowFailed(AdError2("1004", "Container is null", null))
                } else {
                    (view.getParent() as? ViewGroup)?.let { it.removeView(view) }
                    // The host group is emptied, then the banner gets full width (-1,
                    // MATCH_PARENT) and wraps its height (-2). If getParent() returns null,
                    // nothing is added and no failure is reported.
                    container.getParent()?.removeAllViews()
                    container.getParent()?.addView(view, ViewGroup.LayoutParams(-1, -2))
                }
            }
            1 -> {
                val ad = this.adObject as TUInterstitial?
                if (ad == null || !ad.isAdReady()) {
                    onShowFailed(AdError2("1004", "Ad not ready", null))
                    return
                }
                // show needs an Activity, so an application or service context ends in
                // onShowFailed and show is not called.
                val activity = context as? Activity
                if (activity == null) onShowFailed(AdError2("1004", "Context is not an Activity", null))
                else ad.show(activity)
            }
            else -> {
                val ad = this.adObject as TURewardVideoAd?
                if (ad == null || !ad.isAdReady()) {
                    onShowFailed(AdError2("1004", "Ad not ready", null))
                    return
                }
                val activity = context as? Activity
                if (activity == null) onShowFailed(AdError2("1004", "Context is not an Activity", null))
                else ad.show(activity)
            }
        }
    }

    override fun destroyAd() {
        when (this.format) {
            // Only the banner view has destroy called. For the other formats the reference is just
            // dropped below.
            0 -> (this.adObject as TUBannerView?)?.destroy()
            1 -> {}
            else -> {}
        }
        // After this, show reports "Ad not loaded" for banners and "Ad not ready" for the other
        // formats until loadAd2 runs again.
        this.adObject = null
    }
}
