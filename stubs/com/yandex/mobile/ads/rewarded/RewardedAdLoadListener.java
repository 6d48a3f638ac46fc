// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): com.yandex.mobile.ads.rewarded.RewardedAdLoadListener.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {
    void onAdLoaded(RewardedAd rewardedAd);

    void onAdFailedToLoad(AdRequestError error);
}
