/*
 * Copies chosen audio files into the audio restore folder on a background thread while a loading
 * dialog shows a running count. onPreExecute opens the dialog, and doInBackground copies each file
 * and asks the media scanner to index it. onProgressUpdate writes the count into the dialog, and
 * onPostExecute closes the dialog and calls the completion listener. Progress can only be shown
 * once onPreExecute has created the dialog.
 */
package app.restore.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.TextView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.recovery.FileScanner;
import app.recovery.FileUtils;
import app.recovery.ui.audio.model.AudioItem;
import app.ui.listener.LoadingDialog;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class RestoreAudioTask extends AsyncTask<String, Integer, String> {

    public ArrayList<AudioItem> files;
    public int progressCount = 0;
    public Context context;
    public OnRestoreCompleteListener callback;
    public LoadingDialog progressDialog;
    public TextView numberView;

    @Override
    public String doInBackground(String... strings) {
        for (int i = 0; i < files.size(); i++) {
            File src = new File(files.get(i).path);
            File dest = new File(FileUtils.buildStoragePath(context.getString(R.string.restore_folder_path_audio)));
            // The copy keeps the source name after the last slash, so two sources with the same
            // name in different folders write to one target, and the later copy replaces the
            // earlier.
            File file = new File(FileUtils.buildStoragePath(context.getString(R.string.restore_folder_path_audio)) + File.separator + files.get(i).path.substring(files.get(i).path.lastIndexOf("/")+1));
            FileChannel input = null;
            FileChannel output = null;
            try {
                if (!file.exists()){
                    dest.mkdirs();
                }

                input = new FileInputStream(src).getChannel();
                output = new FileOutputStream(file).getChannel();

                FileUtils.transferAll(input, output);
                input.close();
                if (output != null) {
                    output.close();
                }

                // The broadcast asks the system media scanner to index the copied file so it can
                // appear in media apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
                new FileScanner(context, file);

                // The reported count is the number of files copied so far. A file that throws
                // IOException is skipped without a report and is not counted.
                progressCount++;
                publishProgress(progressCount);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes whatever channels are still open when a copy throws; after a normal copy
                // they are already closed, and closing them again has no effect.
                IOUtils.closeQuietly(input, output);
            }
        }

        try {
            // The dialog stays up two more seconds after the last copy before onPostExecute
            // dismisses it.
            Thread.sleep( 2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onPostExecute(String path) {
        super.onPostExecute(path);
        try {
            // Dismissing is guarded, and any exception is swallowed, so the completion listener is
            // still called if the dialog's window is already gone.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception ignored) {
        }

        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        numberView = progressDialog.findViewById(R.id.tvNumber);
        // values[0] is the number of files copied so far, e.g. 3 after the third successful copy.
        numberView.setText(String.format(context.getString(R.string.restoring_number_format_audio), values[0]));
    }

    public interface OnRestoreCompleteListener {
        void onComplete();
    }

    public RestoreAudioTask(Context context, ArrayList<AudioItem> files, OnRestoreCompleteListener listener) {
        this.context = context;
        this.files = files;
        this.callback = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new LoadingDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


}
