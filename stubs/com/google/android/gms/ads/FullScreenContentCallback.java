// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the callback of a full-screen ad (interstitial, app open, rewarded); every event is a no-op.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
