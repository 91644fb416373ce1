/*
 * Static helpers over one private preferences file; writes use apply, so they are saved
 * asynchronously.
 */
package app.ads;

import android.content.Context;

/**
 * The ad module's values kept in "gam_ad_pref".
 */
public class AdPrefs {

    /**
     * Returns 0 when no install time has been stored.
     */
    public static long getInstallTime(Context context) {
        return context.getSharedPreferences("gam_ad_pref", Context.MODE_PRIVATE).getLong("KEY_INSTALL_TIME", 0L);
    }

    /**
     * Stores the current wall-clock time in milliseconds as the last interstitial impression.
     */
    public static void recordInterstitialShown(Context context) {
        context.getSharedPreferences("gam_ad_pref", Context.MODE_PRIVATE).edit()
                .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
    }

    /**
     * Read back by BaseApplication at start.
     */
    public static void saveRevenueMicros(Context context, float revenueMicros) {
        context.getSharedPreferences("gam_ad_pref", Context.MODE_PRIVATE).edit()
                .putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", revenueMicros).apply();
    }
}
