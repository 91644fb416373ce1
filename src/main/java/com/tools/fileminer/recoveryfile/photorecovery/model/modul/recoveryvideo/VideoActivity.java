/*
 * Builds a single-column list from the videos of the album whose index arrives as "value", taken
 * from ScanFilesActivity.videoItems. VideoAdapter reports checks through ItemSelectionListener and
 * a horizontal strip shows the checked videos. RestoreClickListener starts the restore; goToNext
 * then opens the result screen through resultLauncher and clears every check. VideoAdHolder is the
 * launcher's callback and also feeds the VideoUiCallback that shows the list ad, so both act on
 * nativeAdShown. The static BaseAdActivity.adListener is replaced here, so ad events go to
 * whichever screen set it last.
 */
package com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.RestoreResultActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import java.util.ArrayList;

import app.ads3.BaseAdActivity;
import app.restore.RestoreVideosTask;
import app.ui.binding.GridViewFilesBinding;
import app.video.adapter.VideoAdapter;
import app.video.model.VideoItem;
import app.video.ui.RestoreClickListener;
import app.video.ui.VideoClickListener;
import app.video.ui.VideoUiCallback;

/**
 * Shows the videos of one scanned album ("value" = album index), lets the user check them and
 * restores the checked ones.
 */
public class VideoActivity extends BaseAdActivity implements VideoAdapter.ItemSelectionListener {
    /**
     * Static, so it is shared by every instance and overwritten by each onCreate with the album
     * index.
     */
    public static int position;
    public GridViewFilesBinding binding;
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoAdapter videoAdapter;
    /**
     * The strip's list; goToNext swaps it for the adapter's selection and repoints
     * itemAdapter.items.
     */
    public ArrayList<VideoItem> selectedItems = new ArrayList<>();
    /**
     * Written in full because the simple name VideoAdapter already refers to the imported grid
     * adapter.
     */
    public app.tutorial.VideoAdapter itemAdapter;
    public RestoreVideosTask restoreTask;
    public boolean canRestore = true;
    /**
     * Cleared when the result screen returns so the reloaded list ad may be shown.
     */
    public boolean nativeAdShown = false;
    public VideoAdHolder adHolder = new VideoAdHolder(this);

    /**
     * Registered during field initialization, before creation; adHolder is built on the line
     * above, so a non-null callback is passed.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), adHolder);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = GridViewFilesBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setContentView(binding.root);
        binding.recoveryText.setText(getString(R.string.restore_videos_title));
        binding.backButton.setOnClickListener(new VideoClickListener(this));
        binding.folderGrid.setLayoutManager(new GridLayoutManager(this, 1));
        binding.folderGrid.setItemAnimator(new DefaultItemAnimator());
        binding.mediaPickedList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // A missing extra means album 0; an index at or past the list size leaves the list empty.
        position = getIntent().getIntExtra("value", 0);
        if (ScanFilesActivity.videoItems != null && ScanFilesActivity.videoItems.size() > position) {
            // The VideoItem objects are the same ones held in the scan results, so selected flags
            // changed here show there too.
            videos.addAll(ScanFilesActivity.videoItems.get(position).items);
        }
        videoAdapter = new VideoAdapter(this, videos);
        videoAdapter.listener = this;
        binding.folderGrid.setAdapter(videoAdapter);
        itemAdapter = new app.tutorial.VideoAdapter(this, selectedItems);
        binding.mediaPickedList.setAdapter(itemAdapter);
        binding.recoveryNowText.setVisibility(View.GONE);
        binding.nextButton.setOnClickListener(new RestoreClickListener(this));

        BaseAdActivity.adListener = new VideoUiCallback(adHolder);
        if (isNetworkAvailable()) {
            // Shows a native ad already held; otherwise the listener shows it once it loads.
            BaseAdActivity.adListener.onAdLoaded();
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
        loadNativeFinishAd();
        loadFinishInterstitial();
    }

    /**
     * Opens the result screen with the restored count, then clears every check.
     */
    public void goToNext() {
        Intent intent = new Intent(getApplicationContext(), RestoreResultActivity.class);
        // The count comes from restoreTask.progress, so the task must exist by now; type 1 picks
        // the video text.
        intent.putExtra("value", restoreTask.progress);
        intent.putExtra("type", 1);
        resultLauncher.launch(intent);

        // Flags are cleared before getSelectedItems is read, so the strip is rebuilt from
        // unselected items.
        for (VideoItem video : videos) {
            video.selected = false;
        }
        videoAdapter.notifyDataSetChanged();
        selectedItems = videoAdapter.getSelectedItems();
        itemAdapter.items = selectedItems;
        itemAdapter.notifyDataSetChanged();
        binding.pickedArea.setVisibility(View.GONE);
        canRestore = true;
    }

    @Override
    public void onBackPressed() {
        // The back key runs the back button's listener.
        new VideoClickListener(this).onClick(binding.backButton);
    }

    /**
     * Result callback of resultLauncher: reloads the ads of the screen that returned and the list
     * ad of this one.
     */
    public static class VideoAdHolder implements ActivityResultCallback<ActivityResult> {
        public final VideoActivity activity;

        public VideoAdHolder(VideoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // RestoreResultActivity returns RESULT_OK from its back key with its name under
            // "key_name_activity".
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null && result.getData().getStringExtra("key_name_activity") != null) {
                    activity.resetAdForScreen(result.getData().getStringExtra("key_name_activity"));
                }
                // Drops the held list ad and the shown flag so the ad loaded below is displayed; a
                // new listener is installed because the result screen replaced adListener.
                BaseAdActivity.nativeListItem = null;
                activity.nativeAdShown = false;
                BaseAdActivity.adListener = new VideoUiCallback(this);
                activity.loadNativeListAd();
            }
        }
    }
}
