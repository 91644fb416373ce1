/*
 * Shows a five-star rating dialog whose star taps record a score and whose rate button walks
 * through up to two steps. Tapping a star lights it and every star before it, sets the face icon
 * and shows the rate button. A press with four or five stars switches the dialog to a thank-you
 * view and relabels the button; the next press stores a Show_rate flag in the default preferences
 * and opens the app's store page. Lower scores store the flag and close, and a press with no star
 * chosen just closes.
 */
package app.recovery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.common.Helpers;

public class RateAppDialog extends Dialog {
    /**
     * Used for images, strings, preferences and starting the store activity from the click
     * handlers.
     */
    public Context context;
    /**
     * Holds the last star tapped, from 1 to 5; 0 means none has been tapped yet.
     */
    public int selectedRating = 0;

    /**
     * Only the context is stored; title and content are not read anywhere in this class.
     */
    public RateAppDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
    }

    /**
     * Same as the three-argument form: the callback is accepted but not stored or called here.
     */
    public RateAppDialog(Context context, String title, String content, RateCallback rateCallback) {
        super(context);
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only what the layout draws visible around the
        // dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rate_app);
        setCancelable(true);
        final AppCompatImageView feelIcon = findViewById(R.id.icon_fell);
        final ConstraintLayout constraintLayout = findViewById(R.id.constraint_rate);
        final TextView titleRate = findViewById(R.id.text_title_rate);
        final TextView contentRate = findViewById(R.id.text_content_rate);
        final AppCompatImageView img1 = findViewById(R.id.img_rate1);
        final AppCompatImageView img2 = findViewById(R.id.img_rate2);
        final AppCompatImageView img3 = findViewById(R.id.img_rate3);
        final AppCompatImageView img4 = findViewById(R.id.img_rate4);
        final AppCompatImageView img5 = findViewById(R.id.img_rate5);
        final TextView buttonTextCancel = findViewById(R.id.btn_cancel);
        final TextView buttonTextRate = findViewById(R.id.btn_rate);
        // Each star handler repaints all five stars, so earlier ones turn yellow and later ones
        // reset, which keeps the row right when the user lowers a rating.
        img1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img1);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img2);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img3);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img4);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img5);
                // Ratings 1 to 3 show the sad face, 4 the smile and 5 the happy face.
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.icon_sad, feelIcon);
                // Makes sure the rate button is visible once a star has been chosen.
                buttonTextRate.setVisibility(View.VISIBLE);
                RateAppDialog.this.selectedRating = 1;
            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img1);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img2);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img3);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img4);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img5);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.icon_sad, feelIcon);
                buttonTextRate.setVisibility(View.VISIBLE);
                RateAppDialog.this.selectedRating = 2;
            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img1);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img2);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img3);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img4);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img5);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.icon_sad, feelIcon);
                buttonTextRate.setVisibility(View.VISIBLE);
                RateAppDialog.this.selectedRating = 3;
            }
        });
        img4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img1);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img2);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img3);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img4);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_default, img5);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.icon_smile, feelIcon);
                buttonTextRate.setVisibility(View.VISIBLE);
                RateAppDialog.this.selectedRating = 4;
            }
        });
        img5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img1);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img2);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img3);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img4);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.rate_yellow, img5);
                Helpers.loadImage(RateAppDialog.this.context, R.drawable.icon_happy, feelIcon);
                buttonTextRate.setVisibility(View.VISIBLE);
                RateAppDialog.this.selectedRating = 5;
            }
        });
        // Cancel closes without writing any preference.
        buttonTextCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RateAppDialog.this.dismiss();
            }
        });
        buttonTextRate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button's label doubles as the dialog's step: it only reads go_to_google_play
                // after a press with 4 or 5 stars relabelled it below.
                if (buttonTextRate.getText().equals(RateAppDialog.this.context.getResources().getString(R.string.go_to_google_play))) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RateAppDialog.this.context).edit();
                    editor.putBoolean("Show_rate", true);
                    // commit writes the flag synchronously, so it is saved before the store
                    // activity starts.
                    editor.commit();
                    // Opens a VIEW intent on the store details page for this app's package name.
                    RateAppDialog.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Helpers.builderOf("https://play.google.com/store/apps/details?id=").append(RateAppDialog.this.context.getPackageName()).toString())));
                    RateAppDialog.this.dismiss();
                } else if (RateAppDialog.this.selectedRating >= 4) {
                    Helpers.loadImage(RateAppDialog.this.context, R.drawable.icon_heart, feelIcon);
                    titleRate.setText(RateAppDialog.this.context.getResources().getString(R.string.tks_to_rate));
                    buttonTextRate.setText(RateAppDialog.this.context.getResources().getString(R.string.go_to_google_play));
                    contentRate.setVisibility(View.VISIBLE);
                    buttonTextCancel.setVisibility(View.GONE);
                } else if (RateAppDialog.this.selectedRating != 0) {
                    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(RateAppDialog.this.context).edit();
                    editor2.putBoolean("Show_rate", true);
                    editor2.commit();
                    RateAppDialog.this.dismiss();
                } else {
                    // With no star chosen the dialog closes and the preference stays as it was.
                    RateAppDialog.this.dismiss();
                }
            }
        });
    }
}
