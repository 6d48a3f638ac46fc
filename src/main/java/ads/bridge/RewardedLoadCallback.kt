/*
 * Passes rewarded-ad load results to the owning adapter: a success stores the ad and then signals
 * success, and a failure clears the ad and reports the code as a string.
 */
package ads.bridge

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(private val owner: AdMobMediationAdapter) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        owner.loadedAd = ad
        owner.onLoadSuccess()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.loadedAd = null
        owner.onLoadFailed(AdError(error.code.toString(), error.message, null))
    }
}
