package app.recovery;

import android.content.Context;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import app.common.Helpers;

public class FileUtils {
    public static void makeStatusBarTransparent(FragmentActivity mContext) {
        Window w = mContext.getWindow();
        // 1280 is LAYOUT_STABLE (256) plus LAYOUT_FULLSCREEN (1024), so the content draws beneath
        // the status bar.
        w.getDecorView().setSystemUiVisibility(1280);
        // The activity must also be an AppCompatActivity, or this cast throws.
        Window w2 = ((AppCompatActivity) mContext).getWindow();
        WindowManager.LayoutParams attrs = w2.getAttributes();
        // Clears FLAG_TRANSLUCENT_STATUS (0x04000000) so that the transparent colour set below
        // takes effect.
        attrs.flags &= -67108865;
        w2.setAttributes(attrs);
        w.setStatusBarColor(0);
    }

    public static String formatSize(long size) {
        // Zero or negative sizes give an empty string, not "0 B".
        if (size <= 0) {
            return "";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is floor(log1024(size)): 1536 gives 1 and "1.5 KB". Sizes of 1024⁵ bytes
        // or more index past TB and throw.
        int digitGroups = (int) (Math.log10(Double.valueOf((double) size).doubleValue()) / Math.log10(1024.0d));
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("#,##0.#").format(Double.valueOf((double) size).doubleValue() / Math.pow(1024.0d, (double) digitGroups)));
        sb.append(" ");
        sb.append(units[digitGroups]);
        return sb.toString();
    }

    public static File[] listFilesIn(String path) {
        File folder = new File(path);
        // A missing path or a plain file gives an empty array, but listFiles itself may still
        // return null.
        return !folder.isDirectory() ? new File[0] : folder.listFiles();
    }

    /**
     * Copies all of src into dst. One transferTo call may move fewer bytes than asked, so it is
     * repeated; a call that moves nothing ends the copy with an IOException.
     */
    public static void transferAll(FileChannel src, FileChannel dst) throws IOException {
        long size = src.size();
        for (long done = 0; done < size; ) {
            long moved = src.transferTo(done, size - done, dst);
            if (moved <= 0) {
                throw new IOException("Copy stopped after " + done + " of " + size + " bytes");
            }
            done += moved;
        }
    }

    public static String getFileName(String path) {
        // A path with no slash is returned whole.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Returns 0 when the platform defines no such dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String buildStoragePath(String path) {
        return Helpers.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, path);
    }
}
