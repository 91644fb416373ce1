/*
 * Lists restored photo, video or audio files in tabs and shows a native ad above them. onCreate
 * binds every view, throwing if one is missing, then calls setupTabs. setupTabs loads the photo
 * folder and switches folders on tab selection. Each load rebuilds the adapter and toggles the
 * list against the empty view. The cached ad is placed either in onCreate or later in onAdLoaded,
 * and adShown keeps it from being placed twice.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.ScanResultBinding;
import app.recovery.FileUtils;
import app.recovery.restored.adapter.RestoredFileAdapter;
import app.ui.listener.DeleteClickListener;
import app.ui.listener.FileRecoveredCallback;
import app.ui.listener.FileRecoveredCloseListener;

import java.io.File;

public class FileRecoveredActivity extends BaseAdActivity implements BaseAdActivity.AdStateListener {
    public ScanResultBinding adBinding;
    public static final int DEFAULT_TAB = 0;
    /**
     * Holds the index last passed to loadFiles. This is the adapter's type index, not always the
     * tab position: the video tab passes 2 and the audio tab passes 1.
     */
    public int currentTab = DEFAULT_TAB;
    public TabLayout tabLayout;
    public RestoredFileAdapter adapter;
    public ImageView backButton;
    public String folderPath = "";
    /**
     * Set together with folderPath before every loadFiles call, and passed to
     * FileRecoveredCallback.
     */
    public String mimeType = "*/*";
    /**
     * Becomes true once the native ad is placed, so onCreate and onAdLoaded never place it again.
     */
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_file_recovered, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        // Bind the layout views, failing with the id of the first missing one.
        int missingId;
        // Each break leaves the block with missingId naming the first absent view and falls
        // through to the throw below. A full bind always returns from inside the block, so the
        // throw is reached only on failure.
        binding:
        {
            missingId = R.id.fr_ads;
            FrameLayout frAds = root.findViewById(R.id.fr_ads);
            if (frAds == null) break binding;
            missingId = R.id.img_back;
            ImageView imgBack = root.findViewById(R.id.img_back);
            if (imgBack == null) break binding;
            missingId = R.id.ivDelete;
            ImageView ivDelete = root.findViewById(R.id.ivDelete);
            if (ivDelete == null) break binding;
            missingId = R.id.rcv_data;
            RecyclerView rcvData = root.findViewById(R.id.rcv_data);
            if (rcvData == null) break binding;
            missingId = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = root.findViewById(R.id.relativeLayout3);
            if (relativeLayout3 == null) break binding;
            missingId = R.id.shimmer_ads;
            View shimmerAds = root.findViewById(R.id.shimmer_ads);
            if (shimmerAds == null) break binding;
            NativeAdBinding shimmerBinding = NativeAdBinding.bind(shimmerAds);
            missingId = R.id.tabLayout;
            TabLayout tabLayoutView = root.findViewById(R.id.tabLayout);
            if (tabLayoutView == null) break binding;
            missingId = R.id.tv_title;
            TextView tvTitle = root.findViewById(R.id.tv_title);
            if (tvTitle == null) break binding;
            missingId = R.id.view_empty;
            LinearLayout viewEmpty = root.findViewById(R.id.view_empty);
            if (viewEmpty == null) break binding;

            adBinding = new ScanResultBinding(rootLayout, rootLayout, frAds, imgBack, ivDelete, rcvData,
                    relativeLayout3, shimmerBinding, tabLayoutView, tvTitle, viewEmpty);
            setContentView(rootLayout);

            FileUtils.makeStatusBarTransparent(this);
            tabLayout = findViewById(R.id.tabLayout);
            backButton = findViewById(R.id.img_back);
            // Must come after adBinding and tabLayout are set, because loadFiles and the tab
            // listener use both.
            setupTabs(DEFAULT_TAB);

            backButton.setOnClickListener(new FileRecoveredCloseListener(this));
            adBinding.icon.setOnClickListener(new DeleteClickListener(this));

            // If offline, or online with no cached ad, control falls through and hides the ad
            // container. If adShown is already true, the method returns without hiding it.
            if (isNetworkAvailable()) {
                if (adShown) {
                    return;
                }
                if (BaseAdActivity.nativeRecovered != null) {
                    AdSettingsManager.getInstance().showNativeAd(this, BaseAdActivity.nativeRecovered, adBinding.adContainer, adBinding.adView.rootView);
                    adShown = true;
                    return;
                }
            }
            adBinding.adContainer.setVisibility(View.GONE);
            return;
        }
        // getResourceName yields the full "package:id/name" form of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public final void loadFiles(int tabPosition) {
        currentTab = tabPosition;
        File restoreFolder = new File(FileUtils.buildStoragePath(folderPath));
        if (!restoreFolder.exists()) {
            // Creating the folder on first run makes it list as empty instead of missing.
            restoreFolder.mkdirs();
        }
        // listFiles returns null when the path is not a readable directory. The null is replaced
        // with an empty array so the adapter always gets an array.
        File[] files = restoreFolder.listFiles() != null ? restoreFolder.listFiles() : new File[0];
        adapter = new RestoredFileAdapter(files, tabPosition, new FileRecoveredCallback(this, mimeType));
        adBinding.list.setAdapter(adapter);
        // With no files, the footer is shown in place of the list, and the other way round
        // otherwise.
        if (adapter.files.length == 0) {
            adBinding.footer.setVisibility(View.VISIBLE);
            adBinding.list.setVisibility(View.GONE);
        } else {
            adBinding.footer.setVisibility(View.GONE);
            adBinding.list.setVisibility(View.VISIBLE);
        }
    }

    public final void setupTabs(int defaultTab) {
        folderPath = getString(R.string.restore_folder_path_photo);
        mimeType = "image/*";
        loadFiles(defaultTab);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 loads the video folder with type index 2, position 2 loads the audio
                // folder with index 1, and any other position loads photos with index 0.
                if (tab.getPosition() == 1) {
                    folderPath = getString(R.string.restore_folder_path_video);
                    mimeType = "video/*";
                    loadFiles(2);
                } else if(tab.getPosition() == 2) {
                    folderPath = getString(R.string.restore_folder_path_audio);
                    mimeType = "audio/*";
                    loadFiles(1);
                } else {
                    folderPath = getString(R.string.restore_folder_path_photo);
                    mimeType = "image/*";
                    loadFiles(0);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onAdLoaded() {
        // A late load matters only if no ad was placed yet. If the cached ad is still null, the
        // container is hidden.
        if (!adShown) {
            if (BaseAdActivity.nativeRecovered != null) {
                AdSettingsManager.getInstance().showNativeAd(this, BaseAdActivity.nativeRecovered, adBinding.adContainer, adBinding.adView.rootView);
                adShown = true;
            } else {
                adBinding.adContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdFailed() {
        // With no cached ad, the container's child views are removed while it stays visible.
        // Otherwise the container is hidden.
        if (BaseAdActivity.nativeRecovered == null) {
            adBinding.adContainer.removeAllViews();
        } else {
            adBinding.adContainer.setVisibility(View.GONE);
        }
    }
}
