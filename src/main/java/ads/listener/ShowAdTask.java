package ads.listener;

public final class ShowAdTask implements Runnable {
    public final SplashInterstitialManager owner;
    public final android.app.Activity activity;

    public ShowAdTask(SplashInterstitialManager splashInterstitialManager, android.app.Activity activity) {
        this.owner = splashInterstitialManager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashInterstitialManager splashInterstitialManager = this.owner;
        android.app.Activity activity = this.activity;

        // Skips showing if the activity is null or destroyed by the time this runs.
        // splashInterstitialAd itself is not checked.
        if (activity != null && !activity.isDestroyed()) {
            splashInterstitialManager.splashInterstitialAd.showAd();
        }
    }
}
