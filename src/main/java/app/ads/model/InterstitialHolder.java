/*
 * Holds either an AdMob or a MAX interstitial. isAdReady counts a MAX ad only when it reports
 * isReady, but counts an AdMob ad whenever it is non-null; onLoaded stores the AdMob ad and marks
 * the holder AD_LOADED.
 */
package app.ads.model;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialHolder extends AdHolder{
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;

    public boolean isAdReady() {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            return true;
        } else if(interstitialAd != null) {
            return true;
        }
        return false;
    }

    public void onLoaded(InterstitialAd ad) {
        interstitialAd = ad;
        this.status = AdStatus.AD_LOADED;
    }
}
