/*
 * Asks the user about watching an ad while a timed countdown runs. onCreate marks the screen
 * active, wires the No button and starts an AdCountDownTimer that gets this activity. Pressing No
 * returns RESULT_OK with the main activity's name and finishes. isActive is cleared by No or Back.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.ui.AdCountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class InviteWatchAdsActivity extends AppCompatActivity {
    public long timeLeft;
    /**
     * True from onCreate until No or Back is pressed.
     */
    public boolean isActive;
    public String mainActivityName = "MainActivity";
    public int pageIndex = 1;
    public RewardedInterstitialAd rewardedAd;
    public CountDownTimer countDownTimer;
    public Button noButton, yesButton;

    public boolean rewardEarned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_watch_ads);
        isActive = true;

        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isActive = false;
                Intent intent = new Intent();
                // Hands mainActivityName back to the caller under "key_name_activity" with the OK
                // result.
                intent.putExtra("key_name_activity", mainActivityName);
                setResult(RESULT_OK, intent);
                finish();
            }

        });

        // On a fresh instance the field is still null; this cancels any earlier timer before a new
        // one replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Restart the 6 second countdown, ticking every 50 ms.
        countDownTimer = new AdCountDownTimer(this, 6000, 50);
        countDownTimer.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after super.onBackPressed(), which by default finishes the activity.
        isActive = false;
    }

    public final void onAdDismissed() {
    }
}
