// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the listener a rewarded ad reports an earned reward to.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
