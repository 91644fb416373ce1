// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served by the registry):
// the view a MAX native ad is rendered into; an empty frame here.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
