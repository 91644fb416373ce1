/*
 * Logs paid MAX impressions with type argument 2. The Context is read from the
 * SplashInterstitialManager when the revenue callback fires, not when the listener is built.
 */
package ads.listener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import analytics.GamLogEventManager;

public final class LoaderRevenueListener implements MaxAdRevenueListener {
    public final SplashInterstitialManager owner;

    public LoaderRevenueListener(SplashInterstitialManager splashInterstitialManager) {
        this.owner = splashInterstitialManager;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        GamLogEventManager.logAppLovinImpression(this.owner.context, ad, 2);
    }
}
