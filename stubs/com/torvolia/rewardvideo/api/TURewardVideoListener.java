// Stand-in for TopOn's com.torvolia.rewardvideo.api.TURewardVideoListener (the TopOn SDK is not served by any registry).
package com.torvolia.rewardvideo.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TURewardVideoListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdFailed(AdError adError);
    void onRewardedVideoAdPlayStart(TUAdInfo tuAdInfo);
    void onRewardedVideoAdPlayEnd(TUAdInfo tuAdInfo);
    void onRewardedVideoAdPlayFailed(AdError adError, TUAdInfo tuAdInfo);
    void onRewardedVideoAdClosed(TUAdInfo tuAdInfo);
    void onRewardedVideoAdPlayClicked(TUAdInfo tuAdInfo);
    void onReward(TUAdInfo tuAdInfo);
}
