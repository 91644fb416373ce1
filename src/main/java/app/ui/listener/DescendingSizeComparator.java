/*
 * Sorts video AlbumData by totalSize, largest first. The ScanTask argument is unused, and any
 * other element type throws ClassCastException.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.video.model.AlbumData;

import java.util.Comparator;

// Comparator to sort in descending order
public class DescendingSizeComparator implements Comparator {

    public DescendingSizeComparator(ScanFilesActivity.ScanTask scanTask) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Sizes of 10 and 30 give a positive result, so 30 sorts ahead.
        return Long.compare(((AlbumData) obj2).totalSize, ((AlbumData) obj).totalSize);
    }
}
