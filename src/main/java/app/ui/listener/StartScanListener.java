/*
 * On click, swaps the scan screen from its start layout to the scanning layout and plays the
 * animation. It then makes sure the audio, video and photo restore folders exist, and launches a
 * new ScanTask of the stored type unless one is already running. The result lists on
 * ScanFilesActivity are static, so they outlive one task and are emptied before each new scan.
 */
package app.ui.listener;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.recovery.FileUtils;

import java.io.File;

/**
 * Starts a scan of the given type from the scan screen.
 */
public class StartScanListener implements View.OnClickListener {

    public final ScanFilesActivity activity;
    public final int type;

    public StartScanListener(ScanFilesActivity scanFilesActivity, int type) {
        this.activity = scanFilesActivity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.startLayout.setVisibility(View.GONE);
        this.activity.binding.scanningLayout.setVisibility(View.VISIBLE);
        this.activity.binding.animationView.playAnimation();

        // make sure every restore folder exists before scanning
        File audioFolder = new File(FileUtils.buildStoragePath(this.activity.getString(R.string.restore_folder_path_audio)));
        if (!audioFolder.exists()) {
            audioFolder.mkdirs();
        }
        File videoFolder = new File(FileUtils.buildStoragePath(this.activity.getString(R.string.restore_folder_path_video)));
        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }
        File photoFolder = new File(FileUtils.buildStoragePath(this.activity.getString(R.string.restore_folder_path_photo)));
        if (!photoFolder.exists()) {
            photoFolder.mkdirs();
        }

        AsyncTask scanTask = this.activity.scanTask;
        // Only a RUNNING task blocks a new scan. A PENDING or FINISHED one is simply replaced.
        if (scanTask != null && scanTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this.activity, this.activity.getString(R.string.scan_wait), Toast.LENGTH_LONG).show();
        } else {
            // Emptied before the new task starts, so items from an earlier scan don't mix with new
            // results.
            ScanFilesActivity.photoItems.clear();
            ScanFilesActivity.audioItems.clear();
            ScanFilesActivity.videoItems.clear();
            this.activity.binding.statusText.setText(this.activity.getString(R.string.analyzing));
            // An AsyncTask can execute only once, so each scan needs a fresh inner instance.
            this.activity.scanTask = this.activity.new ScanTask(this.type);
            this.activity.scanTask.execute();
        }
        // Runs in both branches, including the toast path.
        this.activity.binding.scanButton.setClickable(false);
    }
}
