/*
 * Copies one selected video into the restore folder on a background thread while a non-cancelable
 * loading dialog is on screen. onPreExecute shows the dialog; doInBackground waits a second,
 * builds the destination name, copies the file through channels, asks the media scanner to index
 * it, then sets restored and publishes progress. onProgressUpdate swaps the dialog text, and
 * onPostExecute dismisses the dialog and calls the listener. If the copy fails, restored stays
 * false, and the listener is still called.
 */
package app.restore;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.TextView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.recovery.FileScanner;
import app.recovery.FileUtils;
import app.ui.listener.LoadingDialog;
import app.video.model.VideoItem;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class RestoreVideoTask extends AsyncTask<String, Integer, String> {

    public LoadingDialog progressDialog;

    public Context context;
    public VideoItem item;
    public TextView numberView;
    public RestoreVideoListener listener;
    /**
     * Set to true only after the copy and both scan requests succeed. onComplete carries no
     * result, so this field is the only record of success.
     */
    public boolean restored;

    public RestoreVideoTask(Context context, VideoItem item, RestoreVideoListener listener) {
        this.context = context;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Created here on the UI thread before doInBackground starts. onProgressUpdate relies on
        // it being non-null, and it is cleared only in onPostExecute.
        progressDialog = new LoadingDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public String doInBackground(String... params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Get data by selected items
        File video = new File(item.path);

        // Save to folder restore
        File restoreDirectory = new File(FileUtils.buildStoragePath(context.getString(R.string
                .restore_folder_path_video)));

        String path = item.path;
        // If the path has no slash, lastIndexOf gives -1, so the whole path is kept. For example,
        // "/x/DCIM/clip" gives "clip", which becomes "clip.mp4", while "/x/b.mkv" stays "b.mkv".
        // The suffix check is case-sensitive, so "A.MP4" becomes "A.MP4.mp4".
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        if (!fileName.endsWith(".3gp") && !fileName.endsWith(".mp4") && !fileName.endsWith(".mkv")
                && !fileName.endsWith(".flv")) {
            // fall back to mp4 when the name has no known video extension
            fileName = fileName + ".mp4";
        }

        File restoreFile = new File(FileUtils.buildStoragePath(context.getString(R.string
                .restore_folder_path_video)) + File.separator + fileName);

        FileChannel src = null;
        FileChannel dst = null;

        try {
            // create the folder if not created
            if (!restoreFile.exists()) {
                // Runs only when no file of that name exists yet. An existing file is opened by
                // FileOutputStream and truncated, so a same-named restore overwrites it.
                restoreDirectory.mkdirs();
            }

            // copy from selected to restore folder
            src = new FileInputStream(video).getChannel();
            dst = new FileOutputStream(restoreFile).getChannel();
            FileUtils.transferAll(src, dst);

            // close the channel
            src.close();
            if (dst != null) {
                dst.close();
            }

            // notify for android os to update gallery & memories in device
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(restoreFile));
            context.sendBroadcast(intent);

            //Scan file to make it appear in the path specified.
            new FileScanner(context, restoreFile);
            restored = true;
            // The value 1 only triggers onProgressUpdate, which ignores it and shows a fixed text.
            publishProgress(1);

        } catch (IOException e) {
            // An IOException is logged and leaves restored false for the listener to read.
            e.printStackTrace();
        } finally {
            // On success both channels are already closed, and closing a closed FileChannel
            // returns at once. After an exception partway through, this is what releases whichever
            // channels were opened.
            IOUtils.closeQuietly(src, dst);
        }

        try {
            // Keeps the dialog up two more seconds, so the restoring text stays visible before
            // onPostExecute dismisses it.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        numberView = progressDialog.findViewById(R.id.tvNumber);
        numberView.setText(context.getString(R.string.restoring_video));
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                // Nulled so that a second pass through this method skips the dismiss.
                progressDialog = null;
            }
        } catch (Exception e) {
            // ignore
        }

        // Reached whether or not the copy succeeded; check restored to tell the two apart.
        if (listener != null) {
            listener.onComplete();
        }
    }

    public interface RestoreVideoListener {
        void onComplete();
    }
}
