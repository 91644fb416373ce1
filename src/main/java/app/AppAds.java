/*
 * Static slot that lets the home screen and its scan flows share one loaded home interstitial.
 */
package app;

import app.ads.model.InterstitialHolder;

/**
 * The home interstitial that the scan cards show; MainActivity holds it here when it loads it.
 */
public class AppAds {
    public static InterstitialHolder interstitialAd;
}
