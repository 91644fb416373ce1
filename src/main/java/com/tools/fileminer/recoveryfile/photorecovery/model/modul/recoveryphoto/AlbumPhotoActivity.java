/*
 * Shows ScanFilesActivity.photoItems as a vertical album list through AlbumAdapter, with one
 * native ad frame that it shows once through adListener. It also receives results from the screens
 * it opens through photosLauncher: an OK result drops the shared ad, requests a new one and tells
 * the base class which screen returned.
 */
package com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.recovery.restored.adapter.AlbumAdapter;
import app.restore.photo.ui.AlbumBackListener;
import app.ui.binding.GroupHorizontalBinding;

/**
 * Lists the photo albums of the last scan; an album opens PhotosActivity.
 */
public class AlbumPhotoActivity extends BaseAdActivity implements AlbumAdapter.AlbumActionListener, BaseAdActivity.AdStateListener {
    public GroupHorizontalBinding binding;
    public AlbumAdapter albumAdapter;
    public boolean adLoaded = false;

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires.
     */
    public ActivityResultLauncher<Intent> photosLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A system back press finishes with RESULT_CANCELED and no data, which leaves the ad
            // untouched.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // This is the same key that FileRecoveredCloseListener writes with its screen
                // name.
                String name = result.getData().getStringExtra("key_name_activity");
                // The ad held so far is dropped, so nothing reuses it while the new load is
                // pending.
                BaseAdActivity.nativeRecoverItem = null;
                loadNativeRecoverItemAd();
                // A missing extra is passed as an empty string, never as null.
                resetAdForScreen(name == null ? "" : name);
            }
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = GroupHorizontalBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setContentView(binding.rootView);
        binding.titleText.setText(getString(R.string.album_photo));
        binding.backButton.setOnClickListener(new AlbumBackListener(this));
        binding.folderGrid.setLayoutManager(new LinearLayoutManager(this));
        // The static list from the last scan is passed in; this screen does no scanning.
        albumAdapter = new AlbumAdapter(this, ScanFilesActivity.photoItems, this, photosLauncher);
        binding.folderGrid.setAdapter(albumAdapter);
        // A static field: the last screen to register receives the load events.
        BaseAdActivity.adListener = this;
        onAdLoaded();
        loadNativeRecoverItemAd();
    }

    @Override
    public void onAdLoaded() {
        // The held ad is shown once; without one the frame stays hidden until a load succeeds.
        if (!adLoaded) {
            if (nativeRecoverItem != null) {
                binding.adContainer.setVisibility(View.VISIBLE);
                AdSettingsManager.getInstance().showNativeAd(this, nativeRecoverItem, binding.adContainer, binding.shimmerAds.rootView);
                adLoaded = true;
            } else {
                binding.adContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdFailed() {
        // Only hides the frame if no ad is held, so an ad already shown survives a later failure.
        if (nativeRecoverItem == null) {
            binding.adContainer.setVisibility(View.GONE);
        }
    }
}
