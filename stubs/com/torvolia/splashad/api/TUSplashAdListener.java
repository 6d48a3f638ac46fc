// Stand-in for TopOn's com.torvolia.splashad.api.TUSplashAdListener (the TopOn SDK is not served by any registry).
package com.torvolia.splashad.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TUSplashAdListener {
    void onAdLoaded(boolean isTimeout);
    void onAdLoadTimeout();
    void onNoAdError(AdError adError);
    void onAdShow(TUAdInfo tuAdInfo);
    void onAdClick(TUAdInfo tuAdInfo);
    void onAdDismiss(TUAdInfo tuAdInfo, TUSplashAdExtraInfo tuSplashAdExtraInfo);
}
