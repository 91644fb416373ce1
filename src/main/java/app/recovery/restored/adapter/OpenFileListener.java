package app.recovery.restored.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import java.io.File;
import java.util.Objects;

import app.ui.listener.FileRecoveredCallback;

/**
 * Opens a restored file through a chooser, using a FileProvider content URI with a read grant.
 */
public final class OpenFileListener implements View.OnClickListener {
    public final RestoredFileAdapter.FileViewHolder owner;
    public final File file;

    public OpenFileListener(RestoredFileAdapter.FileViewHolder owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    // ghi đè phương thức, đè hàm ở abstact
    @Override
    public final void onClick(View view) {
        if (this.owner.adapter.listener != null) {
            // The adapter's listener must be a FileRecoveredCallback, otherwise ClassCastException
            // is thrown.
            FileRecoveredCallback callback = (FileRecoveredCallback) this.owner.adapter.listener;
            Activity activity = callback.activity;
            String mimeType = callback.mimeType;
            // Fails with NullPointerException when the callback has no activity.
            Objects.requireNonNull(activity);

            // tạo intent rỗng
            Intent intent = new Intent();

            // tạo intent có action là android.intent.action.VIEW
            intent.setAction(Intent.ACTION_VIEW);
            //tạo intent có uri là file và kiểu lấy từ callback
            intent.setDataAndType(FileProvider.getUriForFile(activity, "com.tools.fileminer.recoveryfile.photorecovery.provider", this.file), mimeType);

            // tạo cờ
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // FileProvider throws IllegalArgumentException for a file outside its configured
            // paths. The read grant lets the chosen app open the URI.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.view_using)));
        }
    }
}
