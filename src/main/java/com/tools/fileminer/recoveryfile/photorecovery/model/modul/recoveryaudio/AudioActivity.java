/*
 * Lists the audio files of one scanned group in a vertical list, with a horizontal strip for
 * picked items, and restores the checked files. The group index comes from the intent extra
 * "value" and selects an entry of ScanFilesActivity.scannedAlbums, whose audios are copied into
 * audioList once in onCreate. A restore starts only in onActivityResult: a RestoreAudioTask runs
 * over the checked items and, when it completes, openRestoreResult launches RestoreResultActivity
 * through restoreLauncher, either right away or after an interstitial when the remote flag allows.
 * Native ad state is shared through the static BaseAdActivity fields nativeListItem and
 * adListener, and adLoaded keeps the ad from being shown twice on one screen.
 */
package com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.RestoreResultActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.ads3.RemoteFlags;
import app.ui.binding.GridViewFilesBinding;
import app.recovery.ui.audio.AdLoadCallback;
import app.recovery.ui.audio.AudioBackClickListener;
import app.recovery.ui.audio.RestoreClickListener;
import app.recovery.ui.audio.adapter.AudioAdapter;
import app.recovery.ui.audio.model.AudioItem;
import app.restore.audio.RestoreAudioTask;

import java.util.ArrayList;

public class AudioActivity extends BaseAdActivity implements AudioAdapter.AdapterListener, BaseAdActivity.AdStateListener {
    /**
     * Group index used when the intent carries no "value" extra, so the first group is chosen.
     */
    public static final int defaultCode = 0;
    /**
     * Index into ScanFilesActivity.scannedAlbums, read from the intent in onCreate.
     */
    public int groupIndex;
    public GridViewFilesBinding binding;
    /**
     * Filled once in onCreate; fileAdapter is built over this same list.
     */
    public ArrayList<AudioItem> audioList = new ArrayList<>();
    public AudioAdapter fileAdapter;
    /**
     * Assigned only when onActivityResult starts a restore, and openRestoreResult reads it, so
     * openRestoreResult depends on a restore having run first.
     */
    public RestoreAudioTask loadTask;
    public app.tutorial.AudioAdapter resultAdapter;
    public ArrayList<AudioItem> resultList = new ArrayList<>();

    /**
     * True once the native ad has been placed in adContainer, so onCreate and onAdLoaded don't
     * both show it; reset when restoreLauncher reports RESULT_OK.
     */
    public boolean adLoaded = false;
    public boolean readyToRefresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = GridViewFilesBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setContentView(binding.root);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.recoveryText.setText(getString(R.string.title_audio));
        binding.backButton.setOnClickListener(new AudioBackClickListener(this));
        GridLayoutManager glm = new GridLayoutManager(this, 1);
        binding.folderGrid.setLayoutManager(glm);
        // 10 dp is converted to pixels and rounded. With one column and includeEdge, every item
        // gets that spacing on its left, right and bottom, and only the first item also gets it on
        // top.
        binding.folderGrid.addItemDecoration(new GridSpacingItemDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())), true));
        binding.folderGrid.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager glm2 = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        binding.mediaPickedList.setLayoutManager(glm2);
        groupIndex = getIntent().getIntExtra("value", defaultCode);
        // If scannedAlbums is null or the index is at or beyond its size, audioList stays empty
        // and the screen shows no files.
        if (ScanFilesActivity.scannedAlbums != null && ScanFilesActivity.scannedAlbums.size() > groupIndex) {
            audioList.addAll((ArrayList) ScanFilesActivity.scannedAlbums.get(groupIndex).audios.clone());
        }
        fileAdapter = new AudioAdapter(this, audioList);
        // Makes this activity the adapter's AdapterListener.
        fileAdapter.listener = this;
        binding.folderGrid.setAdapter(fileAdapter);
        resultAdapter = new app.tutorial.AudioAdapter(this, resultList);
        binding.mediaPickedList.setAdapter(resultAdapter);
        binding.recoveryNowText.setVisibility(View.GONE);
        binding.nextButton.setOnClickListener(new RestoreClickListener(this));
        // Static field, so it holds whichever screen set it last; restoreLauncher's callback later
        // swaps it for an AdLoadCallback.
        BaseAdActivity.adListener = this;

        // The native ad is shown only with a network and an already loaded nativeListItem; in
        // every other case the container is hidden.
        if (isNetworkAvailable()) {
            if (!adLoaded) {
                if (nativeListItem != null) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                    Log.d("AudioActivity", "nativeAdViewRecoveryItem: ");
                    AdSettingsManager.getInstance().showNativeAd(this, nativeListItem, binding.adContainer, binding.shimmerAds.rootView);
                    adLoaded = true;
                } else {
                    binding.adContainer.setVisibility(View.GONE);
                }
            }
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
        readyToRefresh = true;
        loadNativeFinishAd();
        loadFinishInterstitial();
    }

    @Override
    public void onAdFailed() {
        // Without a held native ad the container is emptied; with one it is only made visible, not
        // shown again.
        if (BaseAdActivity.nativeListItem == null) {
            binding.adContainer.removeAllViews();
        } else {
            binding.adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded() {
        // Same steps as the ad branch in onCreate, but without the network check.
        if (!adLoaded) {
            if (BaseAdActivity.nativeListItem != null) {
                binding.adContainer.setVisibility(View.VISIBLE);
                Log.d("AudioActivity", "nativeAdViewRecoveryItem: ");
                AdSettingsManager.getInstance().showNativeAd(this, nativeListItem, binding.adContainer, binding.shimmerAds.rootView);
                adLoaded = true;
            } else {
                binding.adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits spacing across columns so each gap between neighbours adds up to one full spacing.
     * Example with spanCount 3, spacing 30 and includeEdge: column 0 gets left 30 and right 10,
     * column 1 gets 20 and 20, column 2 gets 10 and 30.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public boolean includeEdge;
        public int spacing;
        public int spanCount;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            int position = recyclerView.getChildAdapterPosition(view);
            int column = position % this.spanCount;
            if (this.includeEdge) {
                rect.left = this.spacing - ((column * this.spacing) / this.spanCount);
                rect.right = ((column + 1) * this.spacing) / this.spanCount;
                // With includeEdge only the first row gets top spacing, while every row gets
                // bottom spacing.
                if (position < this.spanCount) {
                    rect.top = this.spacing;
                }
                rect.bottom = this.spacing;
                return;
            }
            // Without the edge the outer sides get nothing. For spanCount 3 and spacing 30, column
            // 0 gets left 0 and right 20, and column 2 gets left 20 and right 0.
            rect.left = (column * this.spacing) / this.spanCount;
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
            // Rows after the first get top spacing, and no row gets bottom spacing.
            if (position >= this.spanCount) {
                rect.top = this.spacing;
            }
        }
    }

    /**
     * The result screen is launched first; then the check flags are cleared, both lists refresh,
     * and the picked strip is hidden.
     */
    public void openRestoreResult() {
        Intent intent = new Intent(getApplicationContext(), RestoreResultActivity.class);
        // The count is the number of files the task copied.
        intent.putExtra("value", loadTask.progressCount);
        intent.putExtra("type", 2);
        restoreLauncher.launch(intent);

        if (fileAdapter.items != null) {
            for (int i = 0; i < fileAdapter.items.size(); i++) {
                if (fileAdapter.items.get(i).checked) {
                    fileAdapter.items.get(i).checked = false;
                }
            }
        }
        fileAdapter.notifyDataSetChanged();
        // Read after the flags are cleared, so the picked strip reflects the unchecked state.
        resultList = fileAdapter.getCheckedItems();
        resultAdapter.items = resultList;
        resultAdapter.notifyDataSetChanged();
        binding.pickedArea.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("AdmobHelper", " requestCode =" + requestCode + " resultCode = " + resultCode);
        // A restore runs only for this request and result code pair; any other result is left to
        // the superclass.
        if (requestCode == 10900 && resultCode == 888) {
            resultList = fileAdapter.getCheckedItems();
            loadTask = new RestoreAudioTask(this, fileAdapter.getCheckedItems(), new RestoreAudioTask.OnRestoreCompleteListener() {

                @Override
                public void onComplete() {
                    // When the flag is on, the result screen opens from the interstitial's
                    // onAdComplete, so it waits for the ad; otherwise it opens as soon as the task
                    // completes.
                    if (RemoteFlags.isInterFinishEnabled()) {
                        AdSettingsManager.getInstance().showInterstitial(AudioActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID", 5000L, 0L, new AdCallbacks() {
                            @Override
                            public void onAdComplete() {
                                AudioActivity.this.openRestoreResult();
                            }
                        });
                    } else {
                        AudioActivity.this.openRestoreResult();
                    }
                }
            });
            loadTask.execute();
        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Uses the same key that restoreLauncher reads from the result it gets back.
        intent.putExtra("key_name_activity", "AudioActivity");
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes through onBackPressed so it sets the same result, and the item is
        // still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        readyToRefresh = true;
    }

    /**
     * Registered as a field initializer, so it is in place before the activity starts, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> restoreLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AudioAdHost(this) {
        @Override
        public void onActivityResult(Object resultObject) {
            ActivityResult result = (ActivityResult) resultObject;
            // Ad state is reset only for RESULT_OK, and resetAdForScreen runs only when the
            // returned intent names a screen.
            if (result.getResultCode() == Activity.RESULT_OK) {
                String activityName = null;
                if (result.getData() != null) {
                    activityName = result.getData().getStringExtra("key_name_activity");
                }
                if (activityName != null) {
                    AudioActivity.this.resetAdForScreen(activityName);
                }

                // Clearing the shared ad and adLoaded lets the next loaded ad be shown here again.
                // Inside this callback, this is the AudioAdHost, not the activity, and it is what
                // AdLoadCallback receives.
                BaseAdActivity.nativeListItem = null;
                adLoaded = false;
                BaseAdActivity.adListener = new AdLoadCallback(this);
                loadNativeListAd();
            }
        }
    });

    /**
     * Result callback of restoreLauncher. It keeps the screen in `activity`, which AdLoadCallback
     * reads.
     */
    public abstract static class AudioAdHost implements ActivityResultCallback {
        /**
         * The screen this callback belongs to, set when restoreLauncher is created.
         */
        public final AudioActivity activity;

        public AudioAdHost(AudioActivity activity) {
            this.activity = activity;
        }
    }
}
