/*
 * Forwards Google interstitial load results to the owning adapter. On success it stores the ad and
 * then signals success, and on failure it clears the ad and reports the numeric code as a string.
 */
package ads.bridge

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val owner: AdMobMediationAdapter) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        // Stored before notifying, so the owner can already read the ad inside onLoadSuccess.
        owner.loadedAd = ad
        owner.onLoadSuccess()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.loadedAd = null
        owner.onLoadFailed(AdError(error.code.toString(), error.message, null))
    }
}
