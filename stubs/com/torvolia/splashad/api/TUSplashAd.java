// Stand-in for TopOn's com.torvolia.splashad.api.TUSplashAd (the TopOn SDK is not served by any
// registry). No network: a load runs the placement's unit-group adapter through TUSDK, else answers "no fill".
package com.torvolia.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdStatusInfo;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.core.api.TUSDK;
import com.torvolia.splashad.unitgroup.api.CustomSplashAdapter;

/**
 * Loads go through TUSDK.loadUnitGroup with no network request. onAdLoaded always gets false,
 * onAdLoadTimeout is never called, and checkAdStatus returns a new empty status rather than the
 * ad's state.
 */
public class TUSplashAd {
    private final Context context;
    private final String placementId;
    private final TUSplashAdListener listener;
    private TUBaseAdAdapter adapter;

    public TUSplashAd(Context context, String placementId, TUSplashAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        adapter = TUSDK.loadUnitGroup(context, placementId, new TUCustomLoadListener() {
            public void onAdCacheLoaded() { if (listener != null) listener.onAdLoaded(false); }
            public void onAdLoadError(String code, String msg) { if (listener != null) listener.onNoAdError(new AdError(code, msg)); }
        });
    }

    public boolean isAdReady() { return adapter != null && adapter.isAdReady(); }

    public TUAdStatusInfo checkAdStatus() { return new TUAdStatusInfo(); }

    public void show(Activity activity, ViewGroup container) {
        if (adapter instanceof CustomSplashAdapter) ((CustomSplashAdapter) adapter).show(activity, container);
    }
}
