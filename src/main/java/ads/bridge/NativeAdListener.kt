/*
 * Translates TopOn native callbacks into the owning adapter's load, show and click reports.
 */
package ads.bridge

import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.nativead.api.TUNativeAdView
import com.torvolia.nativead.api.TUNativeEventListener
import com.torvolia.nativead.api.TUNativeNetworkListener

/** TopOn native load and event listener of one TopOnNativeAdapter. */
class NativeAdListener(private val owner: TopOnNativeAdapter) : TUNativeNetworkListener, TUNativeEventListener {

    override fun onNativeAdLoaded() {
        owner.onLoadSuccess()
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
        // A null TopOn error still fails the load, as code 1001 with a generic message.
        owner.onLoadFailed(AdError2(adError?.getCode() ?: "1001", adError?.getDesc() ?: "No ad available", null))
    }

    override fun onAdImpressed(view: TUNativeAdView?, adInfo: TUAdInfo?) {
        if (adInfo != null) {
            // Price and ad info are stored before onShown, so they are already set when the show
            // listener hears of the impression.
            owner.setPrice(adInfo.ecpm)
            owner.captureAdInfo(adInfo)
        }
        owner.onShown()
    }

    override fun onAdClicked(view: TUNativeAdView?, adInfo: TUAdInfo?) {
        owner.onAdClicked()
    }

    /**
     * Video start, end and progress are not reported.
     */
    override fun onAdVideoStart(view: TUNativeAdView?) {}

    override fun onAdVideoEnd(view: TUNativeAdView?) {}

    override fun onAdVideoProgress(view: TUNativeAdView?, progress: Int) {}
}
