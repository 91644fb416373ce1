// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the ad-event listener an AdLoader reports to; every event is a no-op here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
