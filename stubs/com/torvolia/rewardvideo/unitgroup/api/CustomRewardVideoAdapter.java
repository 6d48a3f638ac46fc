// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter.
package com.torvolia.rewardvideo.unitgroup.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.torvolia.core.api.TUBaseAdAdapter;

import java.util.Map;

public abstract class CustomRewardVideoAdapter extends TUBaseAdAdapter {
    public CustomRewardedVideoEventListener mImpressionListener;

    public abstract void show(Activity activity);

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public void postOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
