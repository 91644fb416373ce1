/*
 * Reports each paid impression from an AppLovin MAX ad to GamLogEventManager, passing the held
 * Activity and the fixed type argument 3.
 */
package ads.listener;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import analytics.GamLogEventManager;

public final class ActivityRevenueListener implements MaxAdRevenueListener {
    public final Activity activity;

    public ActivityRevenueListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        GamLogEventManager.logAppLovinImpression(this.activity, ad, 3);
    }
}
