/*
 * Fans ad clicks and ad revenue out to Firebase Analytics, the Facebook app-events logger, Adjust
 * and AppsFlyer, with the last two gated by the static flags in AdjustFlags and AppsFlyerManager.
 * AppLovin impressions are forwarded as they arrive. AdMob paid events also update running totals
 * in the "gam_ad_pref" SharedPreferences: a cumulative USD float, a micros counter shared with
 * AdStats and AdPrefs, and one-time flags for the 3-day and 7-day milestones. logRevenueEvent
 * reads that stored total, so it reports whatever the last paid event left there. Methods are
 * static, and most need a Context for preferences and loggers.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdPrefs;
import app.ads2.AdSettingsManager;
import app.ads.core.stats.AdStats;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GamLogEventManager {
    private static final String TAG = "GamLogEventManager";

    /**
     * Sends the same event name and ad_unit_id bundle to both Firebase and Facebook; the
     * interstitial listener calls it from its click handler.
     */
    public static void logUserClickAd(Context context,String adUnitId) {
        final String event = "event_user_click_ads";
        Log.d(TAG, String.format("User click ad for ad unit %s.",
                adUnitId));
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, bundle);
        AppEventsLogger.newLogger(context).logEvent(event, bundle);
    }

    /**
     * Reports the cumulative USD total stored under KEY_CURRENT_TOTAL_REVENUE_AD under the given
     * event name, or 0 if nothing is saved yet; it adds nothing to the total itself.
     */
    public static void logRevenueEvent(Context context, String event) {
        float currentTotalRevenueAd =
                context.getSharedPreferences("gam_ad_pref", Context.MODE_PRIVATE)
                        .getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0);

        Bundle bundle = new Bundle();
        bundle.putFloat("value", currentTotalRevenueAd);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent(event, bundle);
        AppEventsLogger.newLogger(context).logEvent(event, bundle);
    }

    /**
     * MAX revenue is treated as USD as it stands, so unlike the AdMob path there is no micros
     * conversion here.
     */
    public static void logAppLovinImpression(Context context, MaxAd ad, int adType) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        double value = ad.getRevenue();
        Bundle paramBundle = new Bundle();
        paramBundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, "AppLovin");
        paramBundle.putString(FirebaseAnalytics.Param.AD_SOURCE, ad.getNetworkName());
        paramBundle.putString(FirebaseAnalytics.Param.AD_FORMAT, ad.getFormat().getLabel());
        paramBundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, ad.getAdUnitId());
        paramBundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        paramBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, paramBundle);

        // Adjust gets the same revenue together with network, unit and placement, but only while
        // AdjustFlags.adjustEnabled is set.
        if (AdjustFlags.adjustEnabled) {
            AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
            adRevenue.setRevenue(ad.getRevenue(), "USD");
            adRevenue.setAdRevenueNetwork(ad.getNetworkName());
            adRevenue.setAdRevenueUnit(ad.getAdUnitId());
            adRevenue.setAdRevenuePlacement(ad.getPlacement());
            Adjust.trackAdRevenue(adRevenue);
        }

        // The static flag is read through getInstance, which creates the singleton on first use.
        Boolean enableAppsflyer = AppsFlyerManager.getInstance().appsflyerEnabled;
        Log.i("GamAppsflyer", "pushTrackEventApplovin  enableAppsflyer:"+enableAppsflyer + " --- value: " + ad.getRevenue()+" -- adType: "+ AdTypeNames.of(adType));
        if (enableAppsflyer) {
            Map<String, String> params = new HashMap<>();
            params.put("ad_unit", ad.getAdUnitId());
            params.put("ad_type", AdTypeNames.of(adType));
            AppsFlyerAdRevenue.logAdRevenue(/*monetizationNetwork*/"Max",
                    MediationNetwork.applovinmax,
                    /*currencyIso4217Code*/Currency.getInstance(Locale.US), ad.getRevenue(),
                /*additionalParameters*/params);
        }
    }

    /**
     * Handles one AdMob paid event: logs raw and converted values, updates the stored totals,
     * fires threshold and milestone events, then forwards revenue to Adjust, AppsFlyer and a
     * Facebook purchase.
     */
    public static void logAdmobPaidEvent(Context context, AdValue adValue, String adUnitId,
                                         String adNetWorkName, int adType) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        float valueMicros = adValue.getValueMicros();
        int precisionValue = adValue.getPrecisionType();
        Log.d(
                TAG, String.format(
                        "Paid event of value %.0f microcents in currency USD of precision %s%n"
                                + " occurred for ad unit %s from ad network %s.mediation provider: %s%n",
                        valueMicros,
                        /*precision=*/ precisionValue, /*adUnit=*/ adUnitId,
                        /*adNetwork=*/ adNetWorkName, /*mediationProvider=*/ 0
                ));

        Bundle bundle = new Bundle();
        bundle.putDouble("valuemicros", valueMicros);
        bundle.putString("currency", "USD");
        bundle.putInt("precision", precisionValue);
        bundle.putString("adunitid", adUnitId);
        bundle.putString("network", adNetWorkName);

        // Micros are converted to USD here: 5,000 micros gives a valueA of 0.005. The bundle above
        // keeps the raw micros, and this one carries the converted value.
        double valueA = (double) valueMicros / 1000000L;
        Bundle bundleRevenue = new Bundle();
        bundleRevenue.putDouble("value", valueA);
        bundleRevenue.putString("currency", "USD");
        bundleRevenue.putInt("precision", precisionValue);
        bundleRevenue.putString("adunitid", adUnitId);
        bundleRevenue.putString("network", adNetWorkName);

        // An Adjust revenue event is added only when AdSettingsManager's adConfig has a non-null,
        // enabled entry; this check does not depend on AdjustFlags.
        if (AdSettingsManager.getInstance().adConfig.entry != null && AdSettingsManager.getInstance().adConfig.entry.enabled) {
            AdjustEvent adjustEvent = new AdjustEvent("");
            adjustEvent.setRevenue(valueA, "USD");
            Adjust.trackEvent(adjustEvent);
        }

        firebaseAnalytics.logEvent("paid_ad_impression_value", bundleRevenue);
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression_value", bundleRevenue);
        firebaseAnalytics.logEvent("paid_ad_impression", bundle);
        AppEventsLogger.newLogger(context).logEvent("paid_ad_impression", bundle);

        // The running USD float is read, increased by valueA and written back, for example 0.120
        // plus 0.005 becomes 0.125. apply updates the in-memory preferences at once, so
        // logRevenueEvent right after already sees the new total.
        SharedPreferences prefs =
                context.getSharedPreferences("gam_ad_pref", Context.MODE_PRIVATE);
        float currentTotalRevenueAd = prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0);
        float v = (float) (valueA + currentTotalRevenueAd);
        prefs.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", v).apply();
        logRevenueEvent(context, "event_current_total_revenue_ad");

        // log total revenue 0.01$
        AdStats.revenueMicros += valueMicros;
        // The AdStats micros counter grows with every event and is handed to AdPrefs after each
        // change, including the reset below.
        AdPrefs.saveRevenueMicros(context, AdStats.revenueMicros);
        float v_001 = (AdStats.revenueMicros / 1_000_000);
        // Once the counter divided by one million reaches 0.01, the counter and its AdPrefs copy
        // are both reset to zero and that amount is logged, so each event reports a separate batch
        // of at least one cent.
        if (v_001 >= 0.01) {
            AdStats.revenueMicros = 0;
            AdPrefs.saveRevenueMicros(context, 0);
            Bundle paramBundle = new Bundle();
            paramBundle.putFloat(FirebaseAnalytics.Param.VALUE, v_001);
            FirebaseAnalytics firebaseAnalytics1 = FirebaseAnalytics.getInstance(context);
            String event001 = "paid_ad_impression_value_001";
            firebaseAnalytics1.logEvent(event001, paramBundle);
            AppEventsLogger.newLogger(context).logEvent(event001, paramBundle);
        }

        // log total revenue 3 day
        long firstAdTime = AdPrefs.getInstallTime(context);
        // The 3-day milestone fires at most once and is checked only when a paid event arrives: it
        // needs 259,200,000 ms since AdPrefs' install time and a false
        // KEY_PUSH_EVENT_REVENUE_3_DAY flag, which is then set to true.
        boolean totalRevenue3DayPushed = context.getSharedPreferences("gam_ad_pref",
                Context.MODE_PRIVATE).getBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", false);
        if (!totalRevenue3DayPushed
                && ((System.currentTimeMillis() - firstAdTime) >= 3 * 24 * 60 * 60 * 1000L)) {
            // 3 day
            Log.d(TAG, "logTotalRevenueAdAt3DaysIfNeed: ");
            logRevenueEvent(context, "event_total_revenue_ad_in_3_days");
            context.getSharedPreferences("gam_ad_pref", Context.MODE_PRIVATE)
                    .edit().putBoolean("KEY_PUSH_EVENT_REVENUE_3_DAY", true).apply();
        }

        // The 7-day milestone follows the same pattern with 604,800,000 ms; if both thresholds
        // have passed, one paid event fires both events in turn.
        long firstAdTime1 = AdPrefs.getInstallTime(context);
        boolean totalRevenue7DayPushed = context.getSharedPreferences("gam_ad_pref",
                Context.MODE_PRIVATE).getBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", false);
        if (!totalRevenue7DayPushed
                && ((System.currentTimeMillis() - firstAdTime1) >= 7 * 24 * 60 * 60 * 1000L)) {
            // 7 day
            Log.d(TAG, "logTotalRevenueAdAt7DaysIfNeed: ");
            logRevenueEvent(context, "event_total_revenue_ad_in_7_days");
            context.getSharedPreferences("gam_ad_pref", Context.MODE_PRIVATE)
                    .edit().putBoolean("KEY_PUSH_EVENT_REVENUE_7_DAY", true).apply();
        }

        // Adjust gets the revenue in the currency code that adValue reports, whereas the other
        // reports here label it USD.
        if (AdjustFlags.adjustEnabled) {
            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
            adRevenue.setRevenue(adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
            Adjust.trackAdRevenue(adRevenue);
        }

        // AppsFlyer receives the amount in USD along with the ad unit and ad type, only while the
        // static flag is on.
        Boolean enableAppsflyer = AppsFlyerManager.getInstance().appsflyerEnabled;
        Log.i("GamAppsflyer", "pushTrackEventAdmob  enableAppsflyer:"+enableAppsflyer + " --- value: " + (adValue.getValueMicros()/1000000.0)+" -- adType: "+ AdTypeNames.of(adType));
        if (enableAppsflyer) {
            Map<String, String> params = new HashMap<>();
            params.put("ad_unit", adUnitId);
            params.put("ad_type", AdTypeNames.of(adType));
            AppsFlyerAdRevenue.logAdRevenue(/*monetizationNetwork*/"Admob",
                    MediationNetwork.googleadmob,
                    /*currencyIso4217Code*/Currency.getInstance(Locale.US),(adValue.getValueMicros()/1000000.0),
                /*additionalParameters*/params);
        }

        // USD revenue converted to VND for the Facebook purchase event
        float value = adValue.getValueMicros() * 1f / 1000000f * 24000;
        // The purchase is logged on every paid event, whatever the Adjust and AppsFlyer flags say;
        // for example, 5,000 micros is 0.005 USD and is logged as 120 VND.
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        BigDecimal purchaseAmount = BigDecimal.valueOf(value);
        Currency currency = Currency.getInstance("VND");
        logger.logPurchase(purchaseAmount, currency);
    }

    /**
     * Standalone Adjust report under an event name the caller chooses. The amount is computed in
     * float, so 2,500 micros becomes 0.0025, and the network name is sent as the order id.
     */
    public static void logAdjustPaidEvent(AdValue adValue, String adNetWorkName, String eventName) {
        AdjustEvent event = new AdjustEvent(eventName);
        double value = adValue.getValueMicros() * 1f / 1000000f;
        event.setRevenue(value, "USD");
        event.setOrderId(adNetWorkName);
        Adjust.trackEvent(event);
    }
}
