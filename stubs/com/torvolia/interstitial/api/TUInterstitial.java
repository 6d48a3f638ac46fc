// Stand-in for TopOn's com.torvolia.interstitial.api.TUInterstitial (the TopOn SDK is not served by
// any registry). No network: a load answers with "no fill".
package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.torvolia.core.api.AdError;

public class TUInterstitial {
    private final String placementId;
    private TUInterstitialListener listener;

    public TUInterstitial(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(TUInterstitialListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) listener.onInterstitialAdLoadFail(new AdError("4001", "TopOn SDK not available: no fill for " + placementId));
    }

    public boolean isAdReady() { return false; }

    /**
     * Shows nothing here, unlike TopOn's, which displays a loaded ad.
     */
    public void show(Activity activity) {
    }
}
