/*
 * Runs the home screen of a file-recovery app. onCreate inflates the binding, wires the cards and
 * back image to onClick, and reads remote-config flags to decide whether to load a home
 * interstitial and whether to post a consent dialog five seconds later. Image, audio and video
 * clicks go through runWithStoragePermission, which either runs the scan callable at once or parks
 * it in pendingActions until onActivityResult (request 2296) or onRequestPermissionsResult
 * (request 1234) runs and clears it. onResume rebuilds the restored-photo list and starts a
 * storage scan once per instance. isResumed gates every launch from onClick and is cleared after
 * each launch, so a late callback cannot open a second screen.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.AppAds;
import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import com.ads.gam.admob.AppOpenManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ads3.BaseAdActivity;
import com.tools.fileminer.recoveryfile.photorecovery.R;
import app.ads3.RemoteFlags;
import app.ui.binding.ResultSummaryBinding;
import app.ui.listener.AudioScanCallable;
import app.ui.listener.ConsentLoadTask;
import app.ui.listener.ImageScanCallable;
import app.ui.listener.MainActivityListener;
import app.ui.listener.MainNativeAdCallback;
import app.ui.listener.NavigationListener;
import app.ui.listener.VideoScanCallable;
import app.recovery.restored.adapter.PhotoAdapter;
import com.tools.fileminer.recoveryfile.photorecovery.ui.ExitActivity;
import app.recovery.FileUtils;
import app.recovery.NetworkUtils;
import app.recovery.RateAppDialog;
import app.recovery.RateCallback;
import app.recovery.RecoveryPrefs;
import app.recovery.StorageScanTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts both as the click listener for the home views and as the ad-state listener whose onAdLoaded
 * and onAdFailed callbacks update the native ad frame.
 */
public class MainActivity extends BaseAdActivity implements View.OnClickListener, BaseAdActivity.AdStateListener {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public ProgressBar storageProgressBar;
    public ResultSummaryBinding binding;
    public PhotoAdapter photoAdapter;
    /**
     * Set true in onCreate and onResume and false on stop, destroy and after each launch from
     * onClick; each of those launches checks it first except the settings screen.
     */
    public boolean isResumed;
    /**
     * Holds at most one task from runWithStoragePermission, because that method clears the list
     * before adding; the two permission callbacks run it and then empty the list.
     */
    public List<Callable<Void>> pendingActions = new ArrayList<>();
    /**
     * Ensures the StorageScanTask in onResume starts only on the first resume of this instance.
     */
    public boolean isFirstResume = true;
    /**
     * Stops nativeHome from being shown twice when both onCreate and onAdLoaded see it; the
     * resultLauncher callback resets it so a reloaded ad can be shown.
     */
    public boolean isNativeAdShown = false;
    /**
     * Alternates the online file-recover click: true shows the interstitial and its completion
     * sets false, so the next click sets it back to true and opens the screen directly.
     */
    public boolean shouldShowInterstitial = true;

    /**
     * Shared by the settings, recovered-files and exit launches; only RESULT_OK results matter,
     * and a missing intent or missing "key_name_activity" extra becomes an empty screen name.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            if (activityResult.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent data = activityResult.getData();
            String activityName = data != null ? data.getStringExtra("key_name_activity") : null;
            if (activityName == null) {
                activityName = "";
            }
            resetAdForScreen(activityName);
            // Clearing the held ad and the shown flag lets onAdLoaded, reached through the new
            // MainNativeAdCallback, display the freshly loaded ad instead of skipping it.
            nativeHome = null;
            isNativeAdShown = false;
            BaseAdActivity.adListener = new MainNativeAdCallback(MainActivity.this);
            loadNativeHomeAd();
        }
    });

    /**
     * On Android R and later it checks all-files access, runs the task if granted, and otherwise
     * queues it and opens the settings screen. Below R it queues the task, then runs it at once or
     * asks for read and write permission. Exceptions from task.call reach the caller, which is why
     * onClick wraps every call.
     */
    public final void runWithStoragePermission(Callable<Void> task) throws Exception {
        // Clears the app-open manager's resumeAdDisabled flag before any settings screen or
        // permission dialog can open.
        AppOpenManager.getInstance().resumeAdDisabled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                task.call();
            } else {
                pendingActions.clear();
                pendingActions.add(task);
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The "package:<name>" URI opens the access page for this app's own entry
                    // rather than the full app list.
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    startActivityForResult(intent, 2296);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, 2296);
                }
            }
        } else {
            pendingActions.clear();
            pendingActions.add(task);
            // Below Android M permissions are granted at install time, so the task runs
            // immediately without a request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                task.call();
            } else {
                // The answer arrives in onRequestPermissionsResult under request code 1234, where
                // only the first entry (read access) is checked.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets an OK result tagged "MainActivity", finishes this screen and launches the exit
        // screen through resultLauncher.
        RateCallback rateCallback = new RateCallback() {
            @Override
            public void onRate() {
                Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                intent.putExtra("key_name_activity", "MainActivity");
                setResult(Activity.RESULT_OK, intent);
                finish();
                resultLauncher.launch(intent, null);
            }
        };

        try {
            if (NetworkUtils.isConnected(this)) {
                // A missing "Show_rate" preference reads as false, so the rating dialog appears
                // until something stores true.
                boolean showRate = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Show_rate", false);
                Log.d("DevUser01", "Show Rate 1111111 showRate = " + showRate);
                if (!showRate) {
                    Log.d("DevUser01", "Show Rate 22222 ");
                    RateAppDialog rateAppDialog = new RateAppDialog(this, getString(R.string.email_feedback), getString(R.string.app_name), rateCallback);
                    // The animation style is set before show so the dialog's enter animation uses
                    // DialogTheme.
                    rateAppDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    rateAppDialog.show();
                    // Returns so the exit path is left to the dialog, which was handed
                    // rateCallback.
                    return;
                } else {
                    Log.d("DevUser01", "Show Rate 3333333 ");
                }
            } else {
                Log.d("DevUser01", "Show Rate 4444444 ");
            }
            // Reached when offline or when the rating was already shown; any exception above also
            // falls through to the same exit path.
            rateCallback.onRate();
        } catch (Exception e) {
            Log.d("DevUser01", "Show Rate 555555555 ");
            e.printStackTrace();
            rateCallback.onRate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                try {
                    Intent intent = new Intent(this, SettingActivity.class);
                    resultLauncher.launch(intent, null);
                    // Cleared so isResumed-gated clicks cannot open another screen before this
                    // activity resumes again.
                    isResumed = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_image:
                try {
                    runWithStoragePermission(new ImageScanCallable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_audio:
                try {
                    runWithStoragePermission(new AudioScanCallable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_video:
                try {
                    runWithStoragePermission(new VideoScanCallable(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layout_file_recover:
                try {
                    // Offline, no interstitial is attempted and the recovered-files screen opens
                    // directly if the activity is still resumed.
                    if (!isNetworkAvailable()) {
                        if (isResumed) {
                            resultLauncher.launch(new Intent(this, FileRecoveredActivity.class), null);
                            isResumed = false;
                        }
                    } else {
                        if (shouldShowInterstitial) {
                            // Stores the current time as the last interstitial show before the ad
                            // is requested.
                            RecoveryPrefs.getInstance(this).setLastTimeShowInter(System.currentTimeMillis());
                            AdSettingsManager.getInstance().showInterstitial(this, interstitialSplash, new AdCallbacks() {
                                @Override
                                public void onAdComplete() {
                                    // If the activity is no longer resumed when the ad finishes,
                                    // nothing changes and the next click tries the interstitial
                                    // again.
                                    if (isResumed) {
                                        MainActivity.this.shouldShowInterstitial = false;
                                        resultLauncher.launch(new Intent(MainActivity.this, FileRecoveredActivity.class), null);
                                        isResumed = false;
                                    }
                                }
                            }, true);
                        } else {
                            shouldShowInterstitial = true;
                            if (isResumed) {
                                resultLauncher.launch(new Intent(this, FileRecoveredActivity.class), null);
                                isResumed = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ResultSummaryBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Semi-transparent black in ARGB hex, so content behind the status bar stays partly
        // visible.
        getWindow().setStatusBarColor(Color.parseColor("#66000000"));

        binding.cardOne.setOnClickListener(this);
        binding.cardThree.setOnClickListener(this);
        binding.cardFour.setOnClickListener(this);
        binding.cardTwo.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);

        boolean shouldLoadInter;
        try {
            // The "on_inter_home" flag is read only when remote config is ready; a null config
            // throws below and the catch turns that into false, as does any other exception.
            if (RemoteFlags.remoteReady) {
                FirebaseRemoteConfig remoteConfig = RemoteFlags.remoteConfig;
                if (remoteConfig != null) {
                    shouldLoadInter = remoteConfig.getBoolean("on_inter_home");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                    throw null;
                }
            } else {
                shouldLoadInter = false;
            }
        } catch (Exception e) {
            shouldLoadInter = false;
        }
        boolean isInterSplashLoaded;
        if (shouldLoadInter) {
            // Loads only when no interstitial is held yet, and stores the same instance in
            // AppAds.interstitialAd.
            isInterSplashLoaded = interstitialSplash != null;
            if (!isInterSplashLoaded) {
                interstitialSplash = AppAds.interstitialAd = AdSettingsManager.getInstance().loadInterstitial(this, "ca-app-pub-0000000000000000/0000000000");
            }
        }
        loadNativeScanAd();
        // When native ads are not allowed the frame is hidden; otherwise a held ad is shown now,
        // or the frame is emptied so onAdLoaded can fill it later.
        if (!canShowNativeAd()) {
            binding.frame.setVisibility(View.GONE);
        } else {
            if (!isNativeAdShown) {
                if (nativeHome != null) {
                    binding.frame.setVisibility(View.VISIBLE);
                    Log.d("MainActivity", "nativeAdViewTutorial: ");
                    AdSettingsManager.getInstance().showNativeAd(this, nativeHome, binding.frame, binding.shimmerAds.rootView);
                    isNativeAdShown = true;
                } else {
                    binding.frame.removeAllViews();
                }
            }
        }
        isResumed = true;
        loadNativeScanAd();
        loadNativeRecoveredAd();
        // Writes "load_ver2" as true the first time only; commit writes synchronously.
        if (!RecoveryPrefs.getInstance(this).isVer2Loaded()) {
            RecoveryPrefs recoveryPrefs = RecoveryPrefs.getInstance(this);
            recoveryPrefs.editor.putBoolean("load_ver2", true);
            recoveryPrefs.editor.commit();
        }

        boolean isConsent = preferences.getBoolean("CONFIRM_CONSENT", false);
        boolean isGuest = preferences.getBoolean("key_is_user_globals", false);

        // The consent dialog is considered only when neither "CONFIRM_CONSENT" nor
        // "key_is_user_globals" is true. Remote config not ready means show, ready means follow
        // "on_show_dialog_consent", and an exception means don't show.
        if (!isConsent && !isGuest) {
            boolean shouldShowDialog;
            try {
                if (!RemoteFlags.remoteReady) {
                    shouldShowDialog = true;
                } else {
                    FirebaseRemoteConfig remoteConfig = RemoteFlags.remoteConfig;
                    if (remoteConfig != null) {
                        shouldShowDialog = remoteConfig.getBoolean("on_show_dialog_consent");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                shouldShowDialog = false;
            }

            if (shouldShowDialog) {
                // new Handler() binds to the calling thread's looper, here the main thread, so
                // ConsentLoadTask runs on it after 5000 ms.
                new Handler().postDelayed(new ConsentLoadTask(this), 5000);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        storageProgressBar = findViewById(R.id.storageProgressBar);
        try {
            // Rebuilt on every resume so photos restored on other screens appear when returning
            // here.
            setupPhotoList();
            if (isFirstResume) {
                // THREAD_POOL_EXECUTOR lets this scan run in parallel with other AsyncTasks
                // instead of queuing on the serial default executor.
                new StorageScanTask(new NavigationListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                isFirstResume = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the "see all" text into a tappable link to the recovered-files screen, then fills the
     * list with the files in the photo restore folder.
     */
    public void setupPhotoList() {
        String seeAllText = getString(R.string.see_all);
        SpannableString spannableString = new SpannableString(seeAllText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                resultLauncher.launch(new Intent(MainActivity.this, FileRecoveredActivity.class), null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#EA1763"));
            }
        };
        // The span runs from index 0 to the full length, so the whole label is one link.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.titleText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        File directory = new File(FileUtils.buildStoragePath(getString(R.string.restore_folder_path_photo)));
        if (!directory.exists()) {
            // Creating the folder on first run lets listFiles return an empty array instead of
            // null for a missing directory.
            directory.mkdirs();
        }
        // listFiles returns null on an I/O error or a non-directory; an empty array keeps the
        // adapter from receiving null.
        File[] files = directory.listFiles() != null ? directory.listFiles() : new File[0];
        photoAdapter = new PhotoAdapter(files, new MainActivityListener(this));
        binding.list.setAdapter(photoAdapter);
    }

    @Override
    public void onAdFailed() {
        // A failed load leaves an already-held ad visible and clears the frame only when nothing
        // is held.
        if (nativeHome == null)
            binding.frame.removeAllViews();
        else{
            binding.frame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdLoaded() {
        // Repeats the onCreate display logic, so whichever runs first with a held ad shows it and
        // sets the flag that stops the other.
        if (!isNativeAdShown) {
            if (nativeHome != null) {
                binding.frame.setVisibility(View.VISIBLE);
                Log.d("MainActivity", "nativeAdViewTutorial: ");
                AdSettingsManager.getInstance().showNativeAd(this, nativeHome, binding.frame, binding.shimmerAds.rootView);
                isNativeAdShown = true;
            } else {
                binding.frame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The lvAds menu item is consumed here with no action; every other item goes to the
        // superclass.
        if (item.getItemId() != R.id.lvAds) {
            return super.onOptionsItemSelected(item);
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK check is required because isExternalStorageManager exists only from Android R.
        if (requestCode == 2296 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Each queued task runs in order; one failure is logged without stopping the rest,
                // and the list is then cleared so nothing runs twice.
                for (Callable<Void> action : pendingActions) {
                    try {
                        action.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                pendingActions.clear();
            } else {
                // When access is still refused, the queued task stays until the next
                // runWithStoragePermission call replaces it.
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared on stop so ad callbacks arriving in the background do not launch new screens.
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted, so nothing runs; index 0
        // is read access, in the order the request listed it.
        if (requestCode == 1234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            for (Callable<Void> action : pendingActions) {
                try {
                    action.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            pendingActions.clear();
        }
    }
}
