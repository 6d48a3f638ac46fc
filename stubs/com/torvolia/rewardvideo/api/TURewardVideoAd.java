// Stand-in for TopOn's com.torvolia.rewardvideo.api.TURewardVideoAd (the TopOn SDK is not served by
// any registry). No network: a load runs the placement's unit-group adapter through TUSDK, else answers "no fill".
package com.torvolia.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUBaseAdAdapter;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.core.api.TUSDK;
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

/**
 * Loads go through TUSDK.loadUnitGroup with no network request. This class itself calls only the
 * listener's load callbacks, never the play, click, close or reward ones the SDK sends.
 */
public class TURewardVideoAd {
    private final Context context;
    private final String placementId;
    private TURewardVideoListener listener;
    private TUBaseAdAdapter adapter;

    public TURewardVideoAd(Context context, String placementId) { this.context = context; this.placementId = placementId; }

    public void setAdListener(TURewardVideoListener listener) { this.listener = listener; }

    public void load() {
        adapter = TUSDK.loadUnitGroup(context, placementId, new TUCustomLoadListener() {
            public void onAdCacheLoaded() { if (listener != null) listener.onRewardedVideoAdLoaded(); }
            public void onAdLoadError(String code, String msg) { if (listener != null) listener.onRewardedVideoAdFailed(new AdError(code, msg)); }
        });
    }

    public boolean isAdReady() { return adapter != null && adapter.isAdReady(); }

    public void show(Activity activity) {
        if (adapter instanceof CustomRewardVideoAdapter) ((CustomRewardVideoAdapter) adapter).show(activity);
    }
}
