package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.recovery.ui.audio.model.AlbumData;

import java.util.Comparator;

public class SortComparator implements Comparator {

    public SortComparator(ScanFilesActivity.ScanTask scanTask) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Largest timestamp first, since obj2 is compared to obj. Elements must be audio AlbumData.
        return Long.compare(((AlbumData) obj2).timestamp, ((AlbumData) obj).timestamp);
    }
}
