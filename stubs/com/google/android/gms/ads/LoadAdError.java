// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the error a failed load reports. The stand-in loads always fail with code 3, "No fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
