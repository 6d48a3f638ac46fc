// Stands in for AdMob's com.google.android.gms.ads.OnUserEarnedRewardListener (play-services-ads is
// not served to this build).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
