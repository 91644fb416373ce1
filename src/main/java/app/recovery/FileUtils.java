/*
 * Static helpers for the recovery screens: window styling for a see-through status bar, readable
 * sizes, directory listing, full channel copies, file names from paths and paths under external
 * storage. None of the methods keep state between calls.
 */
package app.recovery;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import app.common.Helpers;

public class FileUtils {
    public static void makeStatusBarTransparent(FragmentActivity activity) {
        Window w = activity.getWindow();
        // The content draws beneath the status bar.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams attrs = w.getAttributes();
        // Clears FLAG_TRANSLUCENT_STATUS so that the transparent colour set below takes effect.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // The edited flags only take effect once the attributes are handed back to the window.
        w.setAttributes(attrs);
        w.setStatusBarColor(Color.TRANSPARENT);
    }

    public static String formatSize(long size) {
        // Zero and negative sizes give an empty string, which also keeps Math.log10 away from
        // non-positive input.
        if (size <= 0) {
            return "";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Picks the unit by how many whole powers of 1024 fit: for 1536, log10(1536)/log10(1024)
        // is about 1.06, so 1 and KB, and 1536/1024 prints as 1.5 KB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0d));
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, digitGroups)));
        sb.append(" ");
        sb.append(units[digitGroups]);
        return sb.toString();
    }

    public static File[] listFilesIn(String path) {
        File folder = new File(path);
        // A missing path or a plain file gives an empty array; a directory's entries come from
        // File.listFiles.
        return !folder.isDirectory() ? new File[0] : folder.listFiles();
    }

    /**
     * Copies all of src into dst. One transferTo call may move fewer bytes than asked, so it is
     * repeated; a call that moves nothing ends the copy with an IOException.
     */
    public static void transferAll(FileChannel src, FileChannel dst) throws IOException {
        long size = src.size();
        for (long done = 0; done < size; ) {
            // The positional form reads from offset done and leaves src's own position unchanged.
            long moved = src.transferTo(done, size - done, dst);
            if (moved <= 0) {
                throw new IOException("Copy stopped after " + done + " of " + size + " bytes");
            }
            done += moved;
        }
    }

    public static String getFileName(String path) {
        // For a/b/c.jpg this yields c.jpg; with no slash lastIndexOf gives -1, so the whole string
        // is returned.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, leaving the height at 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String buildStoragePath(String path) {
        return Helpers.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, path);
    }
}
