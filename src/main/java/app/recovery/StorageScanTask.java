/*
 * Measures external storage on a background thread, then hands the used and total byte counts to
 * the main screen's storage bar. doInBackground computes both from StatFs and publishes 0 up to
 * the used percentage in 2 ms steps; onPostExecute reads the stored fields, so the numbers pass
 * only through this object's state.
 */
package app.recovery;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;

import app.ui.listener.NavigationListener;
import app.ui.listener.ProgressCountdownTimer;

public class StorageScanTask extends AsyncTask<Void, Integer, Boolean> {
    public ScanCallback callback;
    public long totalBytes;
    public long usedBytes;

    public interface ScanCallback {
    }

    public StorageScanTask(ScanCallback callback) {
        this.callback = callback;
    }

    public Boolean doInBackground(Void... voids) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Widened to long before multiplying so large volumes do not overflow int.
        this.totalBytes = ((long) stat.getBlockSize()) * ((long) stat.getBlockCount());
        StatFs stat2 = new StatFs(Environment.getExternalStorageDirectory().getPath());
        this.usedBytes = this.totalBytes - (((long) stat2.getBlockSize()) * ((long) stat2.getAvailableBlocks()));
        // For example 32 GB used of 64 GB gives 50.
        int progress = (int) (((((double) this.usedBytes) / ((double) this.totalBytes)) * 100.0d));
        if (progress > 100) {
            progress %= 100;
        }
        for (int i = 0; i <= progress; i++) {
            publishProgress(i);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (this.callback != null) {
            long used = this.usedBytes;
            long total = this.totalBytes;
            // The callback must be a NavigationListener, whose activity owns the progress bar; any
            // other implementation fails this cast.
            MainActivity activity = ((NavigationListener) this.callback).activity;
            // The target is the whole percentage times 1000 on this 100000 scale: 50 percent
            // animates to 50000.
            activity.storageProgressBar.setMax(100000);
            // Animates the storage bar up to the used percentage, scaled to the bar's maximum
            new ProgressCountdownTimer(activity, 2000L, 10L, used, total, (int) ((int) (used * 100.0F / total) / 100.0F * 100000.0F)).start();
        }
    }

    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }
}
