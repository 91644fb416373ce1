/*
 * Copies a list of photo files into the app's photo restore folder on a background thread while a
 * modal loading dialog shows a running count. onPreExecute opens the non-cancelable dialog,
 * doInBackground copies each file through file channels, tells the media scanner about each copy
 * and publishes the number copied so far, onProgressUpdate writes that number into the dialog, and
 * onPostExecute closes the dialog and calls the callback. The dialog field is shared by these
 * steps, so onPreExecute must have created it before any progress arrives.
 */
package app.restore.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.TextView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.recovery.FileScanner;
import app.recovery.FileUtils;
import app.restore.photo.model.AlbumPhoto;
import app.ui.listener.LoadingDialog;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class RestoreFilesTask extends AsyncTask {

    public RestoreCallback callback;
    public int progress = 0;
    public Context context;
    /**
     * Created in onPreExecute and set back to null in onPostExecute once dismissed.
     */
    public LoadingDialog progressDialog;
    public ArrayList<AlbumPhoto> files;
    /**
     * Looked up again from the dialog on every progress update.
     */
    public TextView numberView;

    @Override
    public Object doInBackground(Object[] objects) {
        for (int i = 0; i < files.size(); i++) {
            File source = new File(files.get(i).path);
            // The target folder is rebuilt from the same string resource for each file.
            File dirs = new File(FileUtils.buildStoragePath(context.getString(R.string.restore_folder_path_photo)));
            StringBuilder sb = new StringBuilder();
            sb.append(FileUtils.buildStoragePath(context.getString(R.string.restore_folder_path_photo)));
            sb.append(File.separator);
            String path = files.get(i).path;
            // The name is the text after the last '/'; a path with no '/' gives lastIndexOf -1, so
            // the whole path becomes the name.
            String name = path.substring(path.lastIndexOf("/") + 1);
            // The check is case-sensitive: "a.png" becomes "a.png.jpg" and "IMG.JPG" becomes
            // "IMG.JPG.jpg", while "b.gif" is kept as it is.
            if (!name.endsWith(".jpg") && !name.endsWith(".jpeg") && !name.endsWith(".gif")) {
                name = name + ".jpg";
            }
            sb.append(name);
            File destination = new File(sb.toString());
            FileChannel inputChannel = null;
            FileChannel outputChannel = null;
            try {
                // The folder is created only when the target file is missing; an existing file of
                // the same name is truncated and overwritten by FileOutputStream.
                if (!destination.exists()) {
                    dirs.mkdirs();
                }
                inputChannel = new FileInputStream(source).getChannel();
                outputChannel = new FileOutputStream(destination).getChannel();
                FileUtils.transferAll(inputChannel, outputChannel);
                inputChannel.close();
                if (outputChannel != null) {
                    outputChannel.close();
                }
                // The media scanner broadcast asks Android to index the new copy so that gallery
                // apps can list it.
                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                scanIntent.setData(Uri.fromFile(destination));
                context.sendBroadcast(scanIntent);
                new FileScanner(context, destination);
                // progress counts the files copied so far; a failed one is not counted.
                progress++;
                publishProgress(new Integer[]{progress});
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes both channels on every path, including when opening the output failed and
                // one of them is still null.
                IOUtils.closeQuietly(inputChannel, outputChannel);
            }
        }
        try {
            // Waits two seconds after the last file before onPostExecute runs, so the dialog stays
            // up for at least that long.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Object s) {
        super.onPostExecute(s);
        try {
            // The dialog is dismissed only while it is showing, and any exception from dismissing
            // is ignored so the callback still runs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onProgressUpdate(Object[] objArr) {
        Integer[] numArr = (Integer[]) objArr;
        super.onProgressUpdate(numArr);
        // Runs on the UI thread and depends on progressDialog having been set by onPreExecute.
        numberView = progressDialog.findViewById(R.id.tvNumber);
        // numArr[0] is the number of files copied so far, as published from doInBackground.
        numberView.setText(String.format(context.getString(R.string.restoring_number_format), numArr[0]));
    }

    public interface RestoreCallback {
        void onComplete();
    }

    /**
     * The constructor does not start any work; the caller must call execute().
     */
    public RestoreFilesTask(Context context, ArrayList<AlbumPhoto> selectedItems, RestoreCallback callback) {
        this.context = context;
        files = selectedItems;
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog = new LoadingDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

}
