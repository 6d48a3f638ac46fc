// Stand-in for Google Mobile Ads (play-services-ads-lite): com.google.android.gms.ads.AdFormat.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD
}
