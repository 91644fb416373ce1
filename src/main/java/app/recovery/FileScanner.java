/*
 * Asks the system media scanner to index one file: the constructor connects, the connected
 * callback scans the stored file, and the completion callback disconnects, so each instance
 * handles exactly one scan.
 */
package app.recovery;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class FileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection scanner;
    public File file;

    public FileScanner(Context context, File file) {
        this.file = file;
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
