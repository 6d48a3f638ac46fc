// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd (the SDK is not
// served): a load answers "no fill" (error code 3), as the SDK does when it has no ad.
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Fails inside load itself, while the SDK calls back later on the main thread.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill for " + adUnitId));
    }
}
