// Stand-in for TopOn's com.torvolia.nativead.api.NativeAd (the TopOn SDK is not served by any registry).
package com.torvolia.nativead.api;

import android.view.View;

public class NativeAd {
    private final TUNativeMaterial material = new TUNativeMaterial();

    public void setNativeEventListener(TUNativeEventListener listener) {
    }

    public boolean isNativeExpress() { return false; }

    public void renderAdContainer(TUNativeAdView view, View selfRenderView) {
    }

    public TUNativeMaterial getAdMaterial() { return material; }

    public void prepare(TUNativeAdView view, TUNativePrepareInfo info) {
    }

    public void destory() {
    }
}
