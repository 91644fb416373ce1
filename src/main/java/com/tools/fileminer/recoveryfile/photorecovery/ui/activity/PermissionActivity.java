/*
 * Shows a storage-permission screen and moves on to MainActivity once file access is granted. On
 * Android 11 and later, requestStoragePermission sends the user to the all-files-access settings
 * page through intentLauncher, and that launcher's result callback opens the main screen if access
 * is now held. On older versions it queues the given callable in pendingCallables and asks for
 * read and write storage at runtime with request code 1234. onRequestPermissionsResult then runs
 * the queue on a grant. intentLauncher is registered in onCreate, so requestStoragePermission
 * needs onCreate to have run first.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads3.BaseAdActivity;
import com.tools.fileminer.recoveryfile.photorecovery.R;
import app.ui.binding.ActivityPermissionBinding;
import app.recovery.RecoveryPrefs;
import app.ui.listener.PermissionRequestClickListener;
import app.ui.listener.PermissionRetryClickListener;
import app.ui.listener.PermissionSettingsClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public class PermissionActivity extends BaseAdActivity {
    /**
     * Set in onCreate only after all eight views are found; its rootView becomes the content view.
     */
    public ActivityPermissionBinding binding;
    /**
     * Callables waiting on the runtime permission result, used only below Android 11.
     * requestStoragePermission clears the list before adding, so it holds at most one entry.
     */
    public List<Callable<Void>> pendingCallables = new ArrayList<>();
    /**
     * Registered in onCreate; requestStoragePermission launches the settings page through it, so
     * that method must not be called earlier.
     */
    public ActivityResultLauncher<Intent> intentLauncher;

    /**
     * Sets the showInterHome preference to false, then replaces this screen with MainActivity.
     * commit() writes the preference synchronously before the switch. Any exception is printed and
     * the screen stays open.
     */
    public static void openMainActivity(PermissionActivity permissionActivity) {
        Objects.requireNonNull(permissionActivity);
        try {
            Log.d("DebugTag", " checkRemoteConfigResult getOnInterIntroduce == on");
            RecoveryPrefs instance = RecoveryPrefs.getInstance(permissionActivity);
            instance.editor.putBoolean("showInterHome", false);
            instance.editor.commit();
            permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
            permissionActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs callable at once if storage access is already held; otherwise starts the request that
     * fits the running Android version. Exceptions thrown by callable propagate to the caller.
     */
    public static void requestStoragePermission(PermissionActivity permissionActivity, Callable callable) throws Exception {
        Objects.requireNonNull(permissionActivity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later the callable is not stored. When the user returns from
            // settings, the launcher callback opens MainActivity directly instead.
            if (Environment.isExternalStorageManager()) {
                callable.call();
            } else {
                // First tries the per-app settings page, addressed by a URI of the form package:
                // followed by this application's package name. If launching it throws, the catch
                // falls back to the general all-files-access list with no target package.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", permissionActivity.getApplicationContext().getPackageName())));
                    permissionActivity.intentLauncher.launch(intent, null);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    permissionActivity.intentLauncher.launch(intent, null);
                }
            }
        } else {
            // Replaces any earlier queued callable, so a later grant runs only the newest request.
            permissionActivity.pendingCallables.clear();
            permissionActivity.pendingCallables.add(callable);
            // Both permissions are requested if either one is missing. Below Android 6 permissions
            // are granted at install, so the check is skipped and the callable runs directly. In
            // that case it also stays queued until the next request clears it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(permissionActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(permissionActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(permissionActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);
            } else {
                callable.call();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflate the layout and bind every required view; a missing one is reported by its resource name
        View view = LayoutInflater.from(this).inflate(R.layout.activity_permission, null, false);
        // missingId is set to each view's ID just before that view is looked up. When a lookup
        // returns null, the exception after the chain names that view; for example, if tr_check is
        // absent, the chain falls through with missingId equal to R.id.tr_check.
        int missingId = R.id.btn_continue;
        TextView btnContinue = view.findViewById(R.id.btn_continue);
        if (btnContinue != null) {
            missingId = R.id.fr_allow;
            FrameLayout frAllow = view.findViewById(R.id.fr_allow);
            if (frAllow != null) {
                missingId = R.id.ic_close;
                ImageView icClose = view.findViewById(R.id.ic_close);
                if (icClose != null) {
                    missingId = R.id.ivPermission;
                    ImageView ivPermission = view.findViewById(R.id.ivPermission);
                    if (ivPermission != null) {
                        missingId = R.id.swPermission;
                        Switch swPermission = view.findViewById(R.id.swPermission);
                        if (swPermission != null) {
                            missingId = R.id.tr_check;
                            LinearLayout trCheck = view.findViewById(R.id.tr_check);
                            if (trCheck != null) {
                                missingId = R.id.tv_des;
                                TextView tvDes = view.findViewById(R.id.tv_des);
                                if (tvDes != null) {
                                    missingId = R.id.tv_permission;
                                    TextView tvPermission = view.findViewById(R.id.tv_permission);
                                    if (tvPermission != null) {
                                        binding = new ActivityPermissionBinding((ConstraintLayout) view, btnContinue, frAllow, icClose,
                                                ivPermission, swPermission, trCheck, tvDes, tvPermission);
                                        // super.onCreate runs only after every view is found, so a
                                        // missing view throws before the activity is set up.
                                        super.onCreate(savedInstanceState);
                                        setContentView(binding.rootView);

                                        // Registered during onCreate, as required before the
                                        // activity is started. Any result is ignored unless the
                                        // device runs Android 11 or later and now holds all-files
                                        // access. Backing out of settings without granting
                                        // therefore leaves this screen open.
                                        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                                            @Override
                                            public void onActivityResult(ActivityResult result) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                                        && Environment.isExternalStorageManager()) {
                                                    PermissionActivity.openMainActivity(PermissionActivity.this);
                                                }
                                            }
                                        });

                                        // Each listener is given this activity; these three are
                                        // the only click handlers wired on this screen.
                                        binding.btnContinue.setOnClickListener(new PermissionRequestClickListener(this));
                                        binding.icClose.setOnClickListener(new PermissionSettingsClickListener(this));
                                        binding.ivPermission.setOnClickListener(new PermissionRetryClickListener(this));
                                        // Returning here skips the missing-view exception below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result of the Android 6 to 10 request in requestStoragePermission: on a grant the queued
        // callable opens the main screen; on denial it stays queued and the screen stays.
        if (requestCode == 1234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The grant is judged by the first result alone, which belongs to
            // READ_EXTERNAL_STORAGE, the first permission requested. Each callable runs in its own
            // try, so a failure is printed without stopping the rest.
            for (Callable<Void> callable : this.pendingCallables) {
                try {
                    callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Clearing afterwards keeps a later grant from rerunning the same callable.
            this.pendingCallables.clear();
        }
    }
}
