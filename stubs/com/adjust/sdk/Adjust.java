// Stand-in for the Adjust SDK (adjust-android, not served by the registry):
// start-up and tracking calls, which only log.
package com.adjust.sdk;

import android.util.Log;

/**
 * Calls only log here; the real SDK sends this tracking data.
 */
public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.d(TAG, "onCreate " + config);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d(TAG, "trackEvent " + event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d(TAG, "trackAdRevenue " + adRevenue);
    }
}
