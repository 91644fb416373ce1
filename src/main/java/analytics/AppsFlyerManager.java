/*
 * Lazily created shared instance with a static flag that decides whether GamLogEventManager
 * forwards revenue to AppsFlyer.
 */
package analytics;

public class AppsFlyerManager {
    public static boolean appsflyerEnabled;
    public static AppsFlyerManager instance;

    public AppsFlyerManager()
    {
    }

    public static AppsFlyerManager getInstance() {
        if (instance == null) {
            instance = new AppsFlyerManager();
        }
        return instance;
    }

}
