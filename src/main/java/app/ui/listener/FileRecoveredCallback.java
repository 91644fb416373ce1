package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;

import app.recovery.restored.adapter.RestoredFileAdapter;

/**
 * Binds a FileRecoveredActivity and a file path to RestoredFileAdapter's FileClickListener.
 */
public final class FileRecoveredCallback implements RestoredFileAdapter.FileClickListener {

    public final FileRecoveredActivity activity;
    public final String path;

    public FileRecoveredCallback(FileRecoveredActivity fileRecoveredActivity, String str) {
        this.activity = fileRecoveredActivity;
        this.path = str;
    }
}
