// Stand-in for the AppsFlyer ad-revenue SDK (com.appsflyer:adrevenue, not served by the registry):
// revenue reports, which only log.
package com.appsflyer.adrevenue;

import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

public class AppsFlyerAdRevenue {
    /**
     * This only writes to logcat, while the AppsFlyer SDK sends the revenue to its servers.
     */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    double revenue, Map<String, String> additionalParameters) {
        Log.d("AppsFlyerAdRevenue", "logAdRevenue " + monetizationNetwork + " " + mediationNetwork + " "
                + revenue + " " + currency + " " + additionalParameters);
    }
}
