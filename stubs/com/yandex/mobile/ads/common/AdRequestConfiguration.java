// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): com.yandex.mobile.ads.common.AdRequestConfiguration.
package com.yandex.mobile.ads.common;

import java.util.Map;

public class AdRequestConfiguration {
    private final String adUnitId;
    private final Map<String, String> parameters;

    public AdRequestConfiguration(String adUnitId, Map<String, String> parameters) {
        this.adUnitId = adUnitId;
        this.parameters = parameters;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }
}
