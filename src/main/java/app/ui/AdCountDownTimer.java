/*
 * Lives only as long as it keeps a reference to the invite screen, and it reaches straight into
 * that screen's public fields: it writes timeLeft and rewardedAd and reads isActive.
 */
package app.ui;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.tools.fileminer.recoveryfile.photorecovery.ui.InviteWatchAdsActivity;

/**
 * The invite screen's countdown. When it ends on a screen still active, the rewarded
 * interstitial is loaded and shown; InviteRewardListener and InviteAdCallback then give the
 * screen's result.
 */
public class AdCountDownTimer extends CountDownTimer {
    public final InviteWatchAdsActivity activity;

    public AdCountDownTimer(InviteWatchAdsActivity activity, int millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stored in milliseconds; onFinish sets it to 0 because the last tick of a CountDownTimer
        // does not land on zero.
        activity.timeLeft = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        activity.timeLeft = 0;
        // A screen that has gone inactive gets no ad load at all, and its rewardedAd is left as it
        // was.
        if (!activity.isActive) {
            return;
        }
        // The load runs asynchronously, so the screen can turn inactive before it returns; show
        // checks isActive again for that reason.
        RewardedInterstitialAd.load(activity, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        show(ad);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load clears rewardedAd, so the screen sees no ad.
                        activity.rewardedAd = null;
                    }
                });
    }

    /**
     * Shows a loaded rewarded interstitial while the screen is still active.
     */
    public void show(RewardedInterstitialAd ad) {
        // The ad is stored and its content callback set even when it is not shown, so the screen
        // still keeps a reference to it.
        activity.rewardedAd = ad;
        ad.setFullScreenContentCallback(new InviteAdCallback(activity));
        if (activity.isActive) {
            ad.show(activity, new InviteRewardListener(activity));
        }
    }
}
