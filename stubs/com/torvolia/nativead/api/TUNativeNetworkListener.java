// Stand-in for TopOn's com.torvolia.nativead.api.TUNativeNetworkListener (the TopOn SDK is not served by any registry).
package com.torvolia.nativead.api;

import com.torvolia.core.api.AdError;

public interface TUNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
