// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (play-services-ads is not
// served): an empty request built by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
