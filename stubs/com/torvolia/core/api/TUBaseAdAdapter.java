// Stand-in for TopOn (AnyThink, renamed "torvolia") core: com.anythink.core.api.ATBaseAdAdapter.
package com.torvolia.core.api;

import android.content.Context;

import java.util.Map;

public abstract class TUBaseAdAdapter {
    public TUCustomLoadListener mLoadListener;

    public abstract void destory();

    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, TUBidRequestInfoListener listener) {
    }

    public Map<Integer, Class<? extends TUBaseAdAdapter>> getFormatAdapterMap() {
        return null;
    }

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract boolean isAdReady();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean isEURestrictedRegionRequesting) {
        return false;
    }
}
