// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): com.yandex.mobile.ads.rewarded.RewardedAd.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

public interface RewardedAd {
    void setAdEventListener(RewardedAdEventListener listener);

    void show(Activity activity);
}
