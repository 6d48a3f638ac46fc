// Stand-in for TopOn's com.torvolia.rewardvideo.api.TURewardVideoAd (the TopOn SDK is not served by
// any registry). No network: a load answers with "no fill".
package com.torvolia.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.torvolia.core.api.AdError;

public class TURewardVideoAd {
    private final String placementId;
    private TURewardVideoListener listener;

    public TURewardVideoAd(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(TURewardVideoListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) listener.onRewardedVideoAdFailed(new AdError("4001", "TopOn SDK not available: no fill for " + placementId));
    }

    public boolean isAdReady() { return false; }

    public void show(Activity activity) {
    }
}
