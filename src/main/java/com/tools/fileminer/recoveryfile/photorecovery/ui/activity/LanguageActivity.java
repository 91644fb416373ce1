/*
 * Shows six fixed languages, each a FileItem with its label, code and flag, in a vertical list.
 * LanguageAdapter reports taps through LanguageSelectionListener, and selectLanguage keeps one row
 * checked. The done icon finds the checked row, saves its code, switches the app locale and moves
 * on to the onboarding screen, closing this one. The activity also acts as the static ad listener
 * for the language native ad, which is shown at most once.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.TutorialScreenITGActivity;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.recovery.RecoveryPrefs;
import app.recovery.ui.FileItem;
import app.tutorial.LanguageAdapter;
import app.ui.LanguageSelectionListener;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.RecyclerAdBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Language list (FileItem: label = shown name, code = saved code, flagRes = flag drawable). The done
 * icon stores the checked code under "setSaveLanguage", applies it and opens the onboarding screen.
 */
public class LanguageActivity extends BaseAdActivity implements LanguageSelectionListener, View.OnClickListener, BaseAdActivity.AdStateListener {
    public RecyclerAdBinding binding;
    public ArrayList<FileItem> languages = new ArrayList<>();
    public LanguageAdapter adapter;
    /**
     * Defaults to false; set once the language ad is placed.
     */
    public boolean nativeAdShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, and the binding is assembled by hand from the view ids.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_language, null, false);
        binding = new RecyclerAdBinding((ConstraintLayout) view, view.findViewById(R.id.fr_ads), view.findViewById(R.id.iv_done),
                view.findViewById(R.id.rl_toolbar), view.findViewById(R.id.rcv_language),
                NativeAdBinding.bind(view.findViewById(R.id.shimmer_ads)), view.findViewById(R.id.tv_title));
        setContentView(binding.rootView);

        // Every row starts unchecked, so the done icon refuses until a row is tapped.
        languages.add(new FileItem("English", "en", false, R.drawable.ic_flag_en));
        languages.add(new FileItem("简体中文", "zh_CN", false, R.drawable.ic_flag_zh_cn));
        languages.add(new FileItem("繁體中文", "zh_TW", false, R.drawable.ic_flag_zh_tw));
        languages.add(new FileItem("Español", "es", false, R.drawable.ic_flag_es));
        languages.add(new FileItem("Français", "fr", false, R.drawable.ic_flag_fr));
        languages.add(new FileItem("हिन्दी", "hi", false, R.drawable.ic_flag_hi));
        adapter = new LanguageAdapter(this, languages, this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.icon.setOnClickListener(this);

        // The frame stays hidden until a language ad is held.
        binding.adContainer.setVisibility(View.GONE);
        // Installed before the direct onAdLoaded call and the load, so a load finishing later
        // still reaches this screen.
        BaseAdActivity.adListener = this;
        onAdLoaded();
        loadNativeLanguageAd();
        // Preloaded here so the onboarding screen finds its ad ready.
        loadNativeOnboardingAd();
    }

    /**
     * Checks only the given row.
     */
    public void selectLanguage(FileItem item) {
        for (FileItem language : languages) {
            // Compared by identity, so exactly the passed object ends up checked; an item not in
            // the list unchecks every row.
            language.checked = language == item;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only the done icon is handled; other views that route here are ignored.
        if (view.getId() != R.id.iv_done) return;
        FileItem chosen = null;
        for (FileItem language : languages) {
            // The last checked row wins, though selectLanguage keeps at most one checked.
            if (language.checked) chosen = language;
        }
        // Nothing checked yet: the user is asked to pick one and stays here.
        if (chosen == null) {
            Toast.makeText(this, R.string.firstrun_choose_language, Toast.LENGTH_SHORT).show();
            return;
        }
        RecoveryPrefs prefs = RecoveryPrefs.getInstance(this);
        // The code is saved before the locale changes and before the next screen starts.
        prefs.editor.putString("setSaveLanguage", chosen.code);
        prefs.editor.commit();
        applyLanguage(chosen.code);
        startActivity(new Intent(this, TutorialScreenITGActivity.class));
        finish();
    }

    /**
     * Same code-to-locale rule as ExitActivity: only zh_CN and zh_TW carry a region.
     */
    public void applyLanguage(String language) {
        Locale locale;
        // "zh_CN" becomes Locale("zh", "CN"), "zh_TW" becomes Locale("zh", "TW"), and every other
        // code is used as a bare language, so "fr" becomes Locale("fr").
        if (language.equals("zh_CN")) {
            locale = new Locale("zh", "CN");
        } else if (language.equals("zh_TW")) {
            locale = new Locale("zh", "TW");
        } else locale = new Locale(language);
        // Changes both the JVM default locale and the application context's resource
        // configuration; this activity is finished right after, so its own resources are not
        // updated.
        Locale.setDefault(locale);
        Resources resources = getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void onAdLoaded() {
        // Shows the held language ad only once; with none held the frame stays as it is.
        if (!nativeAdShown && nativeLanguage != null) {
            binding.adContainer.setVisibility(View.VISIBLE);
            AdSettingsManager.getInstance().showNativeAd(this, nativeLanguage, binding.adContainer, binding.adView.rootView);
            nativeAdShown = true;
        }
    }

    @Override
    public void onAdFailed() {
        // No language ad: the frame stays hidden.
    }
}
