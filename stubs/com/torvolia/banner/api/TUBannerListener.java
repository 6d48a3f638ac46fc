// Stand-in for TopOn's com.torvolia.banner.api.TUBannerListener (the TopOn SDK is not served by any registry).
package com.torvolia.banner.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public interface TUBannerListener {
    void onBannerLoaded();
    void onBannerFailed(AdError adError);
    void onBannerClicked(TUAdInfo tuAdInfo);
    void onBannerShow(TUAdInfo tuAdInfo);
    void onBannerClose(TUAdInfo tuAdInfo);
    void onBannerAutoRefreshed(TUAdInfo tuAdInfo);
    void onBannerAutoRefreshFail(AdError adError);
}
