/*
 * Records that the user earned the rewarded ad's reward by setting the activity's rewardEarned
 * flag. The item's type and amount are ignored, and InviteAdCallback reads the flag on dismissal.
 */
package app.ui;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.tools.fileminer.recoveryfile.photorecovery.ui.InviteWatchAdsActivity;

public class InviteRewardListener implements OnUserEarnedRewardListener {

    public final InviteWatchAdsActivity activity;

    public InviteRewardListener(InviteWatchAdsActivity inviteWatchAdsActivity) {
        this.activity = inviteWatchAdsActivity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.activity.rewardEarned = true;
    }
}
