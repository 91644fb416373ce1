package app.recovery.restored.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import java.io.File;
import java.util.Objects;

import app.ui.listener.MainActivityListener;

public final class OpenImageListener implements View.OnClickListener {
    public final PhotoAdapter.PhotoViewHolder owner;
    public final File file;

    public OpenImageListener(PhotoAdapter.PhotoViewHolder owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        // lấy giá trị biến owner.adapter.listener
        PhotoAdapter.PhotoClickListener clickListener = this.owner.adapter.listener;
        if ( clickListener != null) {
            // The listener is cast to MainActivityListener, so any other PhotoClickListener type
            // throws ClassCastException here.
            MainActivityListener mainActivityListener = (MainActivityListener)clickListener;
            Activity activity = mainActivityListener.activity;
            Objects.requireNonNull(activity);

            // tạo intent rỗng
            Intent intent = new Intent();

            // tạo intent có action là android.intent.action.VIEW
            intent.setAction(Intent.ACTION_VIEW);

            //tạo intent có uri là file và kiểu là image/*
            intent.setDataAndType(FileProvider.getUriForFile(activity, "com.tools.fileminer.recoveryfile.photorecovery.provider", this.file), "image/*");

            // tạo cờ
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.view_using)));
        }
    }
}
