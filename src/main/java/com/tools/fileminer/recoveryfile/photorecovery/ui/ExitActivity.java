/*
 * Shows a thank-you screen in the language saved in the app's preferences, then closes itself two
 * seconds later. onCreate reads "setSaveLanguage" (default "en") and turns it into a Locale. It
 * pushes that Locale into the resource configuration, fills the text view, and posts a
 * FinishActivityRunnable with a 2000 ms delay.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.recovery.RecoveryPrefs;
import app.ui.FinishActivityRunnable;

import java.util.Locale;

public class ExitActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_thank_you);

        RecoveryPrefs preferences = RecoveryPrefs.getInstance(this);
        SharedPreferences prefs = preferences.preferences;
        String defaultLanguage = "en";
        String language = prefs.getString("setSaveLanguage", defaultLanguage);
        Log.d("ServiceManager", "onCreate language = " + language);

        // Apply the saved app language before showing the text.
        Locale locale = null;
        // Only "zh_CN" and "zh_TW" are split into language and country; any other value, e.g.
        // "fr", becomes a language-only Locale.
        if (language.equals("zh_CN")) {
            locale = new Locale("zh", "CN");
        } else if (language.equals("zh_TW")) {
            locale = new Locale("zh", "TW");
        } else locale = new Locale(language);

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();

        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);


        TextView textView = findViewById(R.id.thankYou_tv_content);
        // The string is fetched after the configuration update, so it resolves in the saved
        // language.
        textView.setText(getResources().getString(R.string.text_des_thank));

        Handler handler = new Handler();
        // new Handler() binds to the main thread's looper here, so the runnable runs on the UI
        // thread after 2000 ms.
        handler.postDelayed(new FinishActivityRunnable(this), 2000);
    }


}
