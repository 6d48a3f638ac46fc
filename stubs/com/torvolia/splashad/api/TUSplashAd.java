// Stand-in for TopOn's com.torvolia.splashad.api.TUSplashAd (the TopOn SDK is not served by any
// registry). No network: a load answers with "no fill".
package com.torvolia.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdStatusInfo;

public class TUSplashAd {
    private final String placementId;
    private final TUSplashAdListener listener;

    public TUSplashAd(Context context, String placementId, TUSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onNoAdError(new AdError("4001", "TopOn SDK not available: no fill for " + placementId));
    }

    public boolean isAdReady() { return false; }

    public TUAdStatusInfo checkAdStatus() { return new TUAdStatusInfo(); }

    public void show(Activity activity, ViewGroup container) {
    }
}
