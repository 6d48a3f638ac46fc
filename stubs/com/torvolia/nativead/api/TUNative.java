// Stand-in for TopOn's com.torvolia.nativead.api.TUNative (the TopOn SDK is not served by any registry). No network: a request answers with
// "no fill" and no ad is ever ready.
package com.torvolia.nativead.api;

import android.content.Context;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdStatusInfo;

public class TUNative {
    private final String placementId;
    private final TUNativeNetworkListener listener;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void makeAdRequest() {
        if (listener != null) listener.onNativeAdLoadFail(new AdError("4001", "TopOn SDK not available: no fill for " + placementId));
    }

    public TUAdStatusInfo checkAdStatus() { return new TUAdStatusInfo(); }

    public NativeAd getNativeAd() { return null; }

    public NativeAd getNativeAd(String scenario) { return null; }
}
