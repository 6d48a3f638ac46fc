// Stand-in for TopOn's com.torvolia.core.api.TUAdInfo (the TopOn SDK is not served by any registry).
package com.torvolia.core.api;

public class TUAdInfo {
    private int mNetworkFirmId;
    private String mAdsourceId = "";
    private double mPublisherRevenue;
    private String mCurrency = "USD";
    private double mEcpm;

    public int getNetworkFirmId() { return mNetworkFirmId; }
    public String getAdsourceId() { return mAdsourceId; }
    public Double getPublisherRevenue() { return mPublisherRevenue; }
    public String getCurrency() { return mCurrency; }
    public double getEcpm() { return mEcpm; }
}
