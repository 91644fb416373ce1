/*
 * Reads a count and a kind from the intent and shows the matching restore message, with a button
 * that opens FileRecoveredActivity. When online it installs itself as the static ad listener and
 * shows the finish native ad if one is already held. Its back key always returns RESULT_OK naming
 * this screen, which the calling screens use to reset its ad.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;

/**
 * Tells how many files of one kind were restored ("value", "type": 0 photo, 1 video, 2 audio) and
 * leads on to the recovered files.
 */
public class RestoreResultActivity extends BaseAdActivity implements BaseAdActivity.AdStateListener {
    /**
     * Indexed by the "type" extra, so only 0, 1 and 2 are valid; each string gets the count as its
     * format argument.
     */
    public static final int[] RESULT_TEXTS = {R.string.restore_result_photo, R.string.restore_result_video, R.string.restore_result_audio};
    public FrameLayout adContainer;
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_result);
        int count = getIntent().getIntExtra("value", 0);
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.tv_result)).setText(getString(RESULT_TEXTS[type], count));
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_open_recovered).setOnClickListener(v -> startActivity(new Intent(this, FileRecoveredActivity.class)));
        adContainer = findViewById(R.id.fr_ads);
        BaseAdActivity.adListener = this;
        // Offline, the frame is hidden and no ad is shown.
        if (isNetworkAvailable()) {
            onAdLoaded();
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        // adShown keeps a second onAdLoaded from placing the ad again.
        if (!adShown) {
            if (BaseAdActivity.nativeFinish != null) {
                adContainer.setVisibility(View.VISIBLE);
                AdSettingsManager.getInstance().showNativeAd(this, BaseAdActivity.nativeFinish, adContainer, (ShimmerFrameLayout) findViewById(R.id.shimmer_ads));
                adShown = true;
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdFailed() {
        if (BaseAdActivity.nativeFinish == null) {
            // Without an ad, the container is emptied but keeps its visibility.
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        // The name sent back lets the caller's result callback call resetAdForScreen for this
        // screen.
        Intent intent = new Intent();
        intent.putExtra("key_name_activity", "RestoreResultActivity");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
