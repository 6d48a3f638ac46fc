package ads.bridge

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * AdMob ad of one format (0 interstitial, 1 rewarded, 2 banner, 3 native, 4 app open). The Google
 * Mobile Ads SDK is a stand-in here: interstitial and rewarded loads go through it and answer "no
 * fill"; the other formats fail at once.
 */
class AdMobMediationAdapter(metadata: AdMetadata, private val format: Int) : AdInstance(metadata) {

    // Set by AdMobPlatform once the ad is created for a configured placement
    @JvmField
    var configured = false

    // The show gate told of an earned reward (DelegatingCallback.onUserEarnedReward)
    @JvmField
    var gateProxy: GateProxy? = null

    // The ad that the load callbacks handed over (InterstitialLoadCallback, RewardedLoadCallback)
    @JvmField
    var loadedAd: Any? = null

    override fun getNetworkName(): String = "AdMob"

    override fun loadAd2(context: Context) {
        val unitId = metadata.spec.id
        when (format) {
            // Interstitial and rewarded return here; their result comes through the load callback,
            // not through onLoadFailed below.
            0 -> return InterstitialAd.load(context, unitId, AdRequest.Builder().build(), InterstitialLoadCallback(this))
            1 -> return RewardedAd.load(context, unitId, AdRequest.Builder().build(), RewardedLoadCallback(this))
        }
        // Formats 2, 3 and 4 end here at once with code 1001.
        onLoadFailed(AdError2("1001", "AdMob ads SDK not available (format $format)", null))
    }

    override fun showAdInternal(context: Context, container: ParentViewProvider?) {
        // Show always fails with 1004 here, whatever the load produced.
        onShowFailed(AdError2("1004", "Ad not loaded", null))
    }
}

typealias PlatformAd = AdInstance
