package app.recovery.ui.audio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AlbumAudioActivity;

public class AlbumBackClickListener implements View.OnClickListener {
    public final AlbumAudioActivity activity;

    public AlbumBackClickListener(AlbumAudioActivity albumAudioActivity) {
        this.activity = albumAudioActivity;
    }

    /**
     * The key must match the one ActivityResultHandler reads, so the caller can reset ads for this
     * screen.
     */
    @Override
    public void onClick(View view) {
        // <<< GỬI INTENT KẾT QUẢ >>>
        Intent intent = new Intent();
        // Đặt tên màn hình đã nhấn vào trong key "key_name_activity"
        intent.putExtra("key_name_activity", "AlbumAudioActivity");

        // Đặt kết quả là RESULT_OK và gửi kèm theo Intent đã tạo
        activity.setResult(Activity.RESULT_OK, intent);

        // Đóng trang hiện tại
        activity.finish();
    }
}
