package ads.bridge

import android.content.Context

/**
 * AdMob ad of one format (0 interstitial, 1 rewarded, 2 banner, 3 native, 4 app open). The Google
 * Mobile Ads SDK is not part of this build, so every load reports "no fill".
 */
class AdMobMediationAdapter(metadata: AdMetadata, private val format: Int) : AdInstance(metadata) {

    // Set by AdMobPlatform once the ad is created for a configured placement
    @JvmField
    var configured = false

    // The show gate told of an earned reward (DelegatingCallback.onUserEarnedReward)
    @JvmField
    var gateProxy: GateProxy? = null

    override fun getNetworkName(): String = "AdMob"

    override fun loadAd2(context: Context) {
        onLoadFailed(AdError2("1001", "AdMob ads SDK not available (format $format)", null))
    }

    override fun showAdInternal(context: Context, container: ParentViewProvider?) {
        onShowFailed(AdError2("1004", "Ad not loaded", null))
    }
}

typealias PlatformAd = AdInstance
