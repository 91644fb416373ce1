/*
 * Linear fill animation for MainActivity.storageProgressBar; the used / total label is written
 * once in the constructor, before the timer starts.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;

import app.recovery.FileUtils;

/**
 * Fills home's storage bar from 0 up to target over the timer's run and shows used / total.
 */
public final class ProgressCountdownTimer extends CountDownTimer {

    public final MainActivity activity;
    public final long duration;
    public final int target;

    public ProgressCountdownTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval, long usedBytes, long totalBytes, int target) {
        super(millisInFuture, countDownInterval);
        this.activity = mainActivity;
        this.duration = millisInFuture;
        this.target = target;
        mainActivity.binding.statusText.setText(FileUtils.formatSize(usedBytes) + " / " + FileUtils.formatSize(totalBytes));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time over total time, scaled to target, with the multiply done as long before
        // dividing: duration 1000, target 60 and 250 ms left give 60 * 750 / 1000 = 45. Duration
        // must not be 0.
        this.activity.storageProgressBar.setProgress((int) (this.target * (this.duration - millisUntilFinished) / this.duration));
    }

    @Override
    public void onFinish() {
        // Ticks stop before the timer reaches zero, so this call is what makes the bar end exactly
        // at target.
        this.activity.storageProgressBar.setProgress(this.target);
    }
}
