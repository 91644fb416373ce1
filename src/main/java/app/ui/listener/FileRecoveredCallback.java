package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;

import app.recovery.restored.adapter.RestoredFileAdapter;

/**
 * Binds a FileRecoveredActivity and the MIME type of its current tab to RestoredFileAdapter's
 * FileClickListener.
 */
public final class FileRecoveredCallback implements RestoredFileAdapter.FileClickListener {

    public final FileRecoveredActivity activity;
    public final String mimeType;

    public FileRecoveredCallback(FileRecoveredActivity fileRecoveredActivity, String mimeType) {
        this.activity = fileRecoveredActivity;
        this.mimeType = mimeType;
    }
}
