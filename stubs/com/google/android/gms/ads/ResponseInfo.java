// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// what the ad server answered; the stand-in has no mediation adapter.
package com.google.android.gms.ads;

public class ResponseInfo {
    /**
     * This is always null here, unlike the real SDK.
     */
    public String getMediationAdapterClassName() {
        return null;
    }
}
