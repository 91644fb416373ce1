/*
 * Handles the full-screen events of a rewarded ad shown from InviteWatchAdsActivity. Dismissal and
 * failure to show both clear the activity's rewardedAd, but only dismissal sets a result and
 * finishes the activity.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.tools.fileminer.recoveryfile.photorecovery.ui.InviteWatchAdsActivity;

public class InviteAdCallback extends FullScreenContentCallback {

    public final InviteWatchAdsActivity activity;

    public InviteAdCallback(InviteWatchAdsActivity inviteWatchAdsActivity) {
        this.activity = inviteWatchAdsActivity;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.activity.rewardedAd = null;
        // result code tells the caller whether the reward was earned
        this.activity.setResult(this.activity.rewardEarned ? 888 : 777);
        this.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failure leaves the activity open and sets no result.
        this.activity.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
