/*
 * Wires the settings screen's two taps. The rate entry opens RateAppDialog with the feedback
 * address and app name taken from string resources. Every other registered click, like the system
 * back, ends the screen with RESULT_OK and a key_name_activity extra set to "SettingActivity", so
 * the caller can tell which screen returned.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.recovery.RateAppDialog;

/**
 * Settings opened from home's R.id.iv_more: a "rate" entry and a back that returns this screen's
 * name to home.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_rate).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only img_back and tv_rate get this listener, so the else branch is always the back
        // arrow.
        if (v.getId() == R.id.tv_rate) {
            new RateAppDialog(this, getString(R.string.email_feedback), getString(R.string.app_name)).show();
        } else {
            onBackPressed();
        }
    }

    /**
     * super is not called. finish() alone closes the screen, and setResult comes before it so the
     * result reaches the caller.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("key_name_activity", "SettingActivity");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
