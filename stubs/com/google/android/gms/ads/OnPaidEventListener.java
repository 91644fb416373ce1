// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the listener an ad reports its revenue to.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
