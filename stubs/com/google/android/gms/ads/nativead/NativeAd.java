// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// a native ad. Only an AdLoader serves these, and the stand-in loader never does.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    /**
     * The listener is dropped, so no paid event is ever reported.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
