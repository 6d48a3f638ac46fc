/*
 * Relays TopOn rewarded-video events to its TopOnAdapter and reports at most one load result per
 * listener.
 */
package ads.bridge

import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.rewardvideo.api.TURewardVideoListener
import java.util.concurrent.atomic.AtomicBoolean

/** TopOn rewarded-video listener for one load of a TopOnAdapter. */
class TopOnRewardListener : TURewardVideoListener {
    /**
     * Must be set before TopOn calls back; an unset owner throws on the first callback.
     */
    lateinit var owner: TopOnAdapter

    // Set once the load has been reported, so a late load callback is ignored
    var loaded = AtomicBoolean(false)

    override fun onRewardedVideoAdLoaded() {
        // Whichever of loaded or failed arrives first flips the flag and the other is dropped; the
        // flag is never reset here.
        if (loaded.compareAndSet(false, true)) owner.onLoadSuccess()
    }

    override fun onRewardedVideoAdFailed(adError: AdError?) {
        if (loaded.compareAndSet(false, true)) {
            owner.onLoadFailed(AdError2(adError?.getCode() ?: "1001", adError?.getDesc() ?: "No ad available", null))
        }
    }

    override fun onRewardedVideoAdPlayStart(tuAdInfo: TUAdInfo?) {
        if (tuAdInfo != null) {
            owner.setPrice(tuAdInfo.ecpm)
            owner.captureAdInfo(tuAdInfo)
        }
        owner.onShown()
    }

    override fun onRewardedVideoAdPlayEnd(tuAdInfo: TUAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(adError: AdError?, tuAdInfo: TUAdInfo?) {
        // Play failures bypass the flag and go down the show path, with a default code of 1004.
        owner.onShowFailed(AdError2(adError?.getCode() ?: "1004", adError?.getDesc() ?: "Play failed", null))
    }

    override fun onRewardedVideoAdClosed(tuAdInfo: TUAdInfo?) {
        owner.close()
    }

    override fun onRewardedVideoAdPlayClicked(tuAdInfo: TUAdInfo?) {
        owner.onAdClicked()
    }

    /**
     * Earned rewards are not reported.
     */
    override fun onReward(tuAdInfo: TUAdInfo?) {}
}
