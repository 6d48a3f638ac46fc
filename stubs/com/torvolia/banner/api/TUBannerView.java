// Stand-in for TopOn's com.torvolia.banner.api.TUBannerView (the TopOn SDK is not served by any
// registry). No network: a load answers with "no fill".
package com.torvolia.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.torvolia.core.api.AdError;

public class TUBannerView extends FrameLayout {
    private String placementId;
    private TUBannerListener listener;

    public TUBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setBannerAdListener(TUBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onBannerFailed(new AdError("4001", "TopOn SDK not available: no fill for " + placementId));
    }

    public void destroy() { listener = null; }
}
