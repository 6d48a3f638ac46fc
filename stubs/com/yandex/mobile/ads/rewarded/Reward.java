// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads, not served): com.yandex.mobile.ads.rewarded.Reward.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
