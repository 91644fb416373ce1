// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
