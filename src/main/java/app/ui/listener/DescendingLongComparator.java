/*
 * Orders PhotoGroup items newest first, because obj2's dateModified is compared against obj's. The
 * ScanTask argument is ignored, and other element types throw ClassCastException.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.restore.photo.model.PhotoGroup;

import java.util.Comparator;

public class DescendingLongComparator implements Comparator {

    public DescendingLongComparator(ScanFilesActivity.ScanTask scanTask) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return Long.compare(((PhotoGroup) obj2).dateModified, ((PhotoGroup) obj).dateModified);
    }
}
