// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry):
// the frame a native ad is laid out in; it holds its media view and ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * The ad is ignored here, while the real view binds the ad's assets and tracks impressions.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
