/*
 * Reads a VideoItem from the "ojectVideo" extra, fills five text rows from its name, size, date,
 * type and path, and offers one restore button. Each tap builds and runs a RestoreVideoTask whose
 * completion callback opens the result screen. The extra has to be present, since every row reads
 * a field of item.
 */
package com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.RestoreResultActivity;

import java.text.DateFormat;

import app.recovery.FileUtils;
import app.restore.RestoreVideoTask;
import app.video.model.VideoItem;

/**
 * Shows one video ("ojectVideo") and restores just that one.
 */
public class FileInfoActivity extends AppCompatActivity {
    public VideoItem item;
    public RestoreVideoTask restoreTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_info);
        item = (VideoItem) getIntent().getSerializableExtra("ojectVideo");
        ((TextView) findViewById(R.id.tv_info_name)).setText(getString(R.string.restore_info_name, item.name));
        ((TextView) findViewById(R.id.tv_info_size)).setText(getString(R.string.restore_info_size, FileUtils.formatSize(item.size)));
        ((TextView) findViewById(R.id.tv_info_date)).setText(getString(R.string.restore_info_date, DateFormat.getDateInstance().format(item.dateModified)));
        ((TextView) findViewById(R.id.tv_info_type)).setText(getString(R.string.restore_info_type, item.type));
        ((TextView) findViewById(R.id.tv_info_path)).setText(getString(R.string.restore_info_path, item.path));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Each tap makes a new task and stores it in restoreTask; the callback reads that field
        // when it runs.
        findViewById(R.id.btn_info_restore).setOnClickListener(v -> {
            restoreTask = new RestoreVideoTask(this, item, () -> {
                Intent intent = new Intent(this, RestoreResultActivity.class);
                // Only one video is restored, so the count is 1 on success and 0 otherwise; type 1
                // picks the video text.
                intent.putExtra("value", restoreTask.restored ? 1 : 0);
                intent.putExtra("type", 1);
                startActivity(intent);
            });
            restoreTask.execute();
        });
    }
}
