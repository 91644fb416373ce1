/*
 * Forwards each paid MAX impression to GamLogEventManager with the held Context and type argument
 * 2, where the Activity-based listener passes 3.
 */
package ads.listener;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import analytics.GamLogEventManager;

public final class ContextRevenueListener implements MaxAdRevenueListener {
    public final Context context;

    public ContextRevenueListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        GamLogEventManager.logAppLovinImpression(this.context, ad, 2);
    }
}
