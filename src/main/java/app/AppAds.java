package app;

import app.ads.model.InterstitialHolder;

/**
 * The interstitial shown before a scan; null until one is held.
 */
public class AppAds {
    public static InterstitialHolder interstitialAd;
}
