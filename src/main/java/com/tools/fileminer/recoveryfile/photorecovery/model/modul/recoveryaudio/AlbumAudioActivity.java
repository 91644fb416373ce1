/*
 * Shows ScanFilesActivity.scannedAlbums in a vertical list through AlbumAdapter, plus one native
 * ad frame. It registers itself as BaseAdActivity.adListener, tries once with any ad already held
 * in nativeRecoverItem, and then requests a load; results from the screens it opens return through
 * audiosLauncher to ActivityResultHandler.
 */
package com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.recovery.ui.audio.adapter.AlbumAdapter;
import app.recovery.ui.audio.ActivityResultHandler;
import app.recovery.ui.audio.AlbumBackClickListener;
import app.ui.binding.GroupHorizontalBinding;

/**
 * Lists the audio albums of the last scan; an album opens AudioActivity.
 */
public class AlbumAudioActivity extends BaseAdActivity implements AlbumAdapter.AlbumListener, BaseAdActivity.AdStateListener {
    public GroupHorizontalBinding binding;
    public AlbumAdapter albumAdapter;
    /**
     * Once true, later load events leave the frame alone, so the screen shows at most one ad.
     */
    public boolean adLoaded = false;

    /**
     * The field initializer registers the launcher before the activity starts, as the Activity
     * Result API requires.
     */
    public ActivityResultLauncher<Intent> audiosLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate, so binding is already set while the base class runs its
        // onCreate.
        binding = GroupHorizontalBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setContentView(binding.rootView);
        binding.titleText.setText(getString(R.string.title_audio));
        binding.backButton.setOnClickListener(new AlbumBackClickListener(this));
        binding.folderGrid.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter = new AlbumAdapter(this, ScanFilesActivity.scannedAlbums, this, audiosLauncher);
        binding.folderGrid.setAdapter(albumAdapter);
        // Static, so the last screen to register wins; this screen registers only in onCreate and
        // does not take the listener back on return.
        BaseAdActivity.adListener = this;
        onAdLoaded();
        // A later onAdLoaded call shows the result if nothing has been shown yet.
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
        // A failure hides the frame only when no ad is held; an ad that is already shown stays.
        if (nativeRecoverItem == null) {
            binding.adContainer.setVisibility(View.GONE);
        }
    }
}
