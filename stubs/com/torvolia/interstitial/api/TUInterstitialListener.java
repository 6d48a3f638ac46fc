// Stand-in for TopOn's com.torvolia.interstitial.api.TUInterstitialListener (the TopOn SDK is not served by any registry).
package com.torvolia.interstitial.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TUInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError adError);
    void onInterstitialAdClicked(TUAdInfo tuAdInfo);
    void onInterstitialAdShow(TUAdInfo tuAdInfo);
    void onInterstitialAdClose(TUAdInfo tuAdInfo);
    void onInterstitialAdVideoStart(TUAdInfo tuAdInfo);
    void onInterstitialAdVideoEnd(TUAdInfo tuAdInfo);
    void onInterstitialAdVideoError(AdError adError);
}
