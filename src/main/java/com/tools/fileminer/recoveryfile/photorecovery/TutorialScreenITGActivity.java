/*
 * Runs a four-page onboarding pager with a dot indicator and a Next label, can show a native ad in
 * a frame above it, and then sends the user to the permission screen or the main screen. onCreate
 * inflates and binds the views by hand, then sets up the pager, the indicator, the click handler
 * and the ad frame. Tapping Next moves through the pages, and on the last page openNextScreen
 * checks storage access to pick the next activity. The native ad can be shown from onCreate or
 * later from onAdLoaded, and the nativeAdShown flag keeps it from being shown twice.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.ads3.TutorialActivityBinder;
import app.ads3.TutorialPageController;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.OnboardingBinding;
import app.tutorial.TutorialAdapter;
import app.recovery.ui.LabelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.relex.circleindicator.CircleIndicator3;

public class TutorialScreenITGActivity extends BaseAdActivity implements View.OnClickListener, BaseAdActivity.AdStateListener {
    /**
     * Work queued to run once a permission request with code 1234 is granted;
     * onRequestPermissionsResult runs every entry and then empties the list.
     */
    public List<Callable<Void>> pendingCallbacks;
    /**
     * Set true in onCreate; openNextScreen opens PermissionActivity only while this is true, and
     * clears it once it has done so.
     */
    public boolean shouldCheckPermission;
    public TutorialAdapter introAdapter;
    public OnboardingBinding binding;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Becomes true after showNativeAd runs, so the onCreate path and the onAdLoaded path never
     * both show the ad.
     */
    public boolean nativeAdShown;

    /**
     * Storage access means all-files access on API 30 and above, both read and write storage
     * permissions on API 23 to 29, and is taken as granted below API 23. For example, on API 33
     * without all-files access the user goes to PermissionActivity; with access the user goes to
     * MainActivity.
     */
    public final void openNextScreen() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.R ? !Environment.isExternalStorageManager()
                : sdkInt >= Build.VERSION_CODES.M && ((ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED))) {
            try {
                Log.d("IntroDebug", " checkRemoteConfigResult getOnInterIntroduce == on");
                // When the flag is already cleared, the user stays on this screen and nothing is
                // launched.
                if (!this.shouldCheckPermission) {
                    return;
                }
                startActivity(new Intent(this, PermissionActivity.class));
                finish();
                this.shouldCheckPermission = false;
                return;
            } catch (Exception e) {
                e.printStackTrace();

            }

            return;
        }

        // Storage access is held, so the permission screen is skipped.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent because the root is attached later through setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_screen_intro, null, false);
        int id;
        // Binds the required views; falls through to the exception below if one is missing.
        bindViews:
        {
            // id always holds the view being looked up, so the exception after the block names the
            // exact missing resource.
            id = R.id.fr_ads;
            FrameLayout frame = view.findViewById(R.id.fr_ads);
            if (frame == null) break bindViews;
            id = R.id.layout_ads;
            RelativeLayout layoutAds = view.findViewById(R.id.layout_ads);
            if (layoutAds == null) break bindViews;
            id = R.id.llCircle;
            CircleIndicator3 indicator = view.findViewById(R.id.llCircle);
            if (indicator == null) break bindViews;
            id = R.id.rl_footer;
            RelativeLayout footer = view.findViewById(R.id.rl_footer);
            if (footer == null) break bindViews;
            id = R.id.shimmer_ads;
            View shimmerView = view.findViewById(R.id.shimmer_ads);
            if (shimmerView == null) break bindViews;
            // Wraps the shimmer placeholder; its rootView is the view later passed to
            // showNativeAd.
            NativeAdBinding adView = NativeAdBinding.bind(shimmerView);
            id = R.id.tv_Next;
            TextView label = view.findViewById(R.id.tv_Next);
            if (label == null) break bindViews;
            id = R.id.vpg_intro;
            ViewPager2 pager = view.findViewById(R.id.vpg_intro);
            if (pager == null) break bindViews;

            binding = new OnboardingBinding((ConstraintLayout) view, frame, layoutAds, indicator, footer, adView,
                    label, pager);
            // super.onCreate runs only once every view is found; a missing view throws before the
            // activity is set up.
            super.onCreate(savedInstanceState);
            setContentView(binding.rootView);
            // Four pages; the offscreen limit of 4 and createIndicators(4, 0) are hard-coded to
            // match, so changing the page count means changing both.
            ArrayList<LabelInfo> labelInfoList = new ArrayList<>();
            labelInfoList.add(
                    new LabelInfo(getString(R.string.onboarding_title_1), R.drawable.ic_onboarding_1)
            );
            labelInfoList.add(
                    new LabelInfo(getString(R.string.onboarding_title_2), R.drawable.ic_onboarding_2)
            );
            labelInfoList.add(
                    new LabelInfo(getString(R.string.onboarding_title_3), R.drawable.ic_onboarding_3)
            );
            labelInfoList.add(
                    new LabelInfo(getString(R.string.onboarding_title_4), R.drawable.ic_onboarding_4)
            );

            introAdapter = new TutorialAdapter(labelInfoList, new TutorialActivityBinder(this));
            binding.pager.setOffscreenPageLimit(4);
            binding.pager.setCurrentItem(0);
            binding.pager.setAdapter(introAdapter);
            binding.pager.registerOnPageChangeCallback(new TutorialPageController(this));
            binding.indicator.createIndicators(4, 0);
            binding.indicator.setViewPager(binding.pager);
            binding.label.setOnClickListener(this);
            // The listener field is static on BaseAdActivity, so this assignment replaces whatever
            // activity was listening before and sends ad callbacks here.
            BaseAdActivity.adListener = this;
            this.shouldCheckPermission = true;


            // With no network the ad frame is hidden for now, but onAdLoaded can still show it
            // later.
            if (isNetworkAvailable()) {
                if (!nativeAdShown) {
                    if (nativeOnboarding != null) {
                        binding.frame.setVisibility(View.VISIBLE);
                        Log.e("TutorialScreen", "nativeAdViewTutorial: ");
                        AdSettingsManager.getInstance().
                                showNativeAd(this, nativeOnboarding, binding.frame, binding.adView.rootView);
                        nativeAdShown = true;
                    } else {
                        binding.frame.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.frame.setVisibility(View.GONE);
            }
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
                @Override
                public final void onActivityResult(Object obj) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager();
                    }
                }
            });
            loadNativeHomeAd();
            return;
        }
        // Reached only by a break out of bindViews, when the view for id was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * With no native ad the frame is cleared of any child views; with one, the frame is kept
     * visible.
     */
    @Override
    public void onAdFailed() {
        if (nativeOnboarding == null) {
            binding.frame.removeAllViews();

        } else
            binding.frame.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAdLoaded() {
            // Same steps as the display branch in onCreate, so an ad that finishes loading after
            // onCreate still appears, but only once.
            if (!nativeAdShown) {
                if (nativeOnboarding != null) {
                    binding.frame.setVisibility(View.VISIBLE);
                    AdSettingsManager.getInstance().
                            showNativeAd(this, nativeOnboarding, binding.frame, binding.adView.rootView);
                    nativeAdShown = true;
                } else {
                    binding.frame.setVisibility(View.GONE);
                }
            }

    }

    public TutorialScreenITGActivity() {
        // Starts empty; nothing runs until a matching permission result arrives.
        this.pendingCallbacks = new ArrayList();
        this.nativeAdShown = false;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * With four pages, a tap on page index 2 gives 3 < 4 and moves to page 3, while a tap on index
     * 3 gives 4 < 4, which is false, so openNextScreen runs. The null check covers taps before
     * onCreate has built the adapter.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.tv_Next) {
                if (introAdapter == null) return;

                if (binding.pager.getCurrentItem() + 1 < introAdapter.getItemCount()) {
                    binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
                } else {
                    openNextScreen();
                }
            }
        } catch (Exception e) {

            // Any failure while paging or launching is printed, and the tap is then ignored.
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1234 with the first result granted runs the queued callbacks.
        if (requestCode == 1234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            for (Callable<Void> callable : this.pendingCallbacks) {
                try {
                    // Each call has its own try block, so one failing callable does not stop the
                    // rest.
                    callable.call();
                } catch (Exception e) {

                    e.printStackTrace();

                }
            }
            // Emptied after the run so a later grant does not run the same callables again.
            this.pendingCallbacks.clear();
        }
    }

}
