// Stand-in for the Yandex Mobile Ads debug panel's view model base: a() clears it when the panel goes.
package com.yandex.mobile.ads.impl;

public abstract class fh2 {
    public abstract void a();
}
