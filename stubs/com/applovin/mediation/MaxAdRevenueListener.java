// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served by the registry):
// the listener a MAX ad reports its revenue to.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
