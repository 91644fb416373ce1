/*
 * Builds a three-column grid from the photos of the album whose index arrives as "value", taken
 * from the shared scan results in ScanFilesActivity. The grid adapter reports checks back through
 * ItemSelectionListener, and a one-row horizontal strip shows the checked photos. The restore
 * button goes to RestoreClickListener; after restoreTask has run, showRestoreResult opens the
 * result screen through resultLauncher and clears every check. NativeAdLoader is both the
 * launcher's result callback and the source of the NativeAdListener that shows the list ad, so
 * both act on this activity's nativeAdShown flag. The static BaseAdActivity.adListener is replaced
 * here, so ad events go to whichever screen set it last.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.RestoreResultActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import java.util.ArrayList;

import app.ads3.BaseAdActivity;
import app.recovery.restored.adapter.PhotoGridAdapter;
import app.restore.photo.model.AlbumPhoto;
import app.restore.photo.ui.NativeAdListener;
import app.restore.photo.ui.PhotosBackListener;
import app.restore.photo.ui.RestoreClickListener;
import app.restore.task.RestoreFilesTask;
import app.tutorial.ImageAdapter;
import app.ui.binding.GridViewFilesBinding;

/**
 * Shows the photos of one scanned album ("value" = album index), lets the user check them and
 * restores the checked ones.
 */
public class PhotosActivity extends BaseAdActivity implements PhotoGridAdapter.ItemSelectionListener {
    public GridViewFilesBinding binding;
    public ArrayList<AlbumPhoto> photos = new ArrayList<>();
    public PhotoGridAdapter photoAdapter;
    /**
     * The strip's list; showRestoreResult replaces it with the adapter's selection instead of
     * clearing it, so the strip adapter's items field is repointed each time.
     */
    public ArrayList<AlbumPhoto> selectedPhotos = new ArrayList<>();
    public ImageAdapter selectedAdapter;
    public RestoreFilesTask restoreTask;
    /**
     * Set back to true at the end of showRestoreResult so another restore can start.
     */
    public boolean canRestore = true;
    /**
     * Cleared when the result screen returns so the freshly loaded list ad can be shown again.
     */
    public boolean nativeAdShown = false;
    public NativeAdLoader nativeAdLoader = new NativeAdLoader(this);

    /**
     * Registered in a field initializer, before the activity is created, as
     * registerForActivityResult requires; field initializers run in order, so nativeAdLoader is
     * already built when it is passed here.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), nativeAdLoader);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = GridViewFilesBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setContentView(binding.root);
        binding.recoveryText.setText(getString(R.string.restore_photos_title));
        binding.backButton.setOnClickListener(new PhotosBackListener(this));
        binding.folderGrid.setLayoutManager(new GridLayoutManager(this, 3));
        binding.folderGrid.setItemAnimator(new DefaultItemAnimator());
        // One span laid out horizontally gives a single row that scrolls sideways.
        binding.mediaPickedList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        // A missing extra falls back to album 0. An index past the results leaves the grid empty
        // instead of failing: with 3 albums, index 3 fails the size check and nothing is added.
        int albumIndex = getIntent().getIntExtra("value", 0);
        if (ScanFilesActivity.photoItems != null && ScanFilesActivity.photoItems.size() > albumIndex) {
            // The list is new but it holds the same AlbumPhoto objects as
            // ScanFilesActivity.photoItems, so checked flags set here are also set there.
            photos.addAll(ScanFilesActivity.photoItems.get(albumIndex).photos);
        }
        photoAdapter = new PhotoGridAdapter(this, photos);
        // Set after construction; selection callbacks from the grid come to this activity.
        photoAdapter.itemListener = this;
        binding.folderGrid.setAdapter(photoAdapter);
        selectedAdapter = new ImageAdapter(this, selectedPhotos);
        binding.mediaPickedList.setAdapter(selectedAdapter);
        binding.recoveryNowText.setVisibility(View.GONE);
        binding.nextButton.setOnClickListener(new RestoreClickListener(this));

        BaseAdActivity.adListener = new NativeAdListener(nativeAdLoader);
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
    public void showRestoreResult() {
        Intent intent = new Intent(getApplicationContext(), RestoreResultActivity.class);
        // The count is restoreTask.progress, so restoreTask must already be set when this runs;
        // type 0 picks the photo text on the result screen.
        intent.putExtra("value", restoreTask.progress);
        intent.putExtra("type", 0);
        resultLauncher.launch(intent);

        // Flags are cleared before getSelectedItems is called, so the strip is rebuilt from the
        // grid in its unchecked state.
        for (AlbumPhoto photo : photos) {
            photo.checked = false;
        }
        photoAdapter.notifyDataSetChanged();
        selectedPhotos = photoAdapter.getSelectedItems();
        selectedAdapter.items = selectedPhotos;
        selectedAdapter.notifyDataSetChanged();
        binding.pickedArea.setVisibility(View.GONE);
        canRestore = true;
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back button.
        new PhotosBackListener(this).onClick(binding.backButton);
    }

    /**
     * Result callback of resultLauncher: reloads the ads of the screen that returned and the list
     * ad of this one.
     */
    public static class NativeAdLoader implements ActivityResultCallback<ActivityResult> {
        public final PhotosActivity activity;

        public NativeAdLoader(PhotosActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            // Only RESULT_OK counts; RestoreResultActivity's back key returns RESULT_OK with
            // "key_name_activity" set to its own name, which is passed to resetAdForScreen.
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null && result.getData().getStringExtra("key_name_activity") != null) {
                    activity.resetAdForScreen(result.getData().getStringExtra("key_name_activity"));
                }
                // Dropping the held list ad and the shown flag lets the ad loaded below be shown;
                // a new listener is installed because the result screen had put itself in
                // adListener.
                BaseAdActivity.nativeListItem = null;
                activity.nativeAdShown = false;
                BaseAdActivity.adListener = new NativeAdListener(this);
                activity.loadNativeListAd();
            }
        }
    }
}
