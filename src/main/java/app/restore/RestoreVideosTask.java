package app.restore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import java.util.ArrayList;

/**
 * Copies each selected video in turn into the restore folder and updates the dialog count after
 * each successful copy; progress ends as the number of videos restored.
 */
public class RestoreVideosTask extends AsyncTask<String, Integer, String> {

    public LoadingDialog progressDialog;

    public Context context;
    public ArrayList<VideoItem> items;
    public TextView numberView;
    public int progress = 0;
    public RestoreVideosListener listener;

    public RestoreVideosTask(Context context, ArrayList<VideoItem> items, RestoreVideosListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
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
        for (int i = 0; i < items.size(); i++) {
            File video = new File(items.get(i).path);

            // Save to folder restore
            File restoreDirectory = new File(FileUtils.buildStoragePath(context.getString(R.string
                    .restore_folder_path_video)));

            String path = items.get(i).path;
            // The name keeps only the last path segment. Names without .3gp, .mp4, .mkv or .flv
            // get ".mp4" appended, case-sensitively.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            if (!fileName.endsWith(".3gp") && !fileName.endsWith(".mp4") && !fileName.endsWith(".mkv")
                    && !fileName.endsWith(".flv")) {
                // fall back to mp4 when the name has no known video extension
                fileName = fileName + ".mp4";
            }

            // Two items with the same file name map to the same target, so the later copy
            // overwrites the earlier one.
            File restoreFile = new File(FileUtils.buildStoragePath(context.getString(R.string
                    .restore_folder_path_video)) + File.separator + fileName);

            FileChannel src = null;
            FileChannel dst = null;

            try {
                // create the folder if not created
                if (!restoreFile.exists()) {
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

                // notify for android os to update memories in device
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(restoreFile));
                context.sendBroadcast(intent);

                //Scan file to make it appear in the path specified.
                new FileScanner(context, restoreFile);

                // publishProgress
                progress++;
                publishProgress(progress);
            } catch (IOException e) {
                // A failure is logged, is not counted, and the loop continues with the next item.
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(src, dst);
            }

            try {
                // This sleep runs once per item, so ten videos take at least 1 + 10 × 2 = 21
                // seconds.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

        Resources res = context.getResources();
        // values[0] is the copied count, so the format string must take one integer argument.
        String text = String.format(res.getString(R.string.restoring_number_format), values[0]);

        numberView = progressDialog.findViewById(R.id.tvNumber);
        numberView.setText(text);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // Exceptions while dismissing are swallowed so the listener is still notified.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            // ignore
        }

        if (listener != null) {
            listener.onComplete();
        }
    }

    public interface RestoreVideosListener {
        void onComplete();
    }
}
