// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback (GMA is not served): the load callback base the format callbacks extend.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
