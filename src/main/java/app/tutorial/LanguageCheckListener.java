/*
 * Handles a click on a language row's checkbox by passing that row's item to selectLanguage on the
 * language activity. The activity is reached through the holder's adapter listener, which must be
 * a LanguageActivity.
 */
package app.tutorial;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.LanguageActivity;

import app.recovery.ui.FileItem;

public final class LanguageCheckListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final FileItem item;

    public LanguageCheckListener(LanguageAdapter.LanguageViewHolder languageViewHolder, FileItem fileItem) {
        this.holder = languageViewHolder;
        this.item = fileItem;
    }

    /**
     * Uses the item captured at bind time, not one looked up from the holder's current position.
     */
    public final void onClick(View view) {
        ((LanguageActivity) this.holder.getAdapter().listener).selectLanguage(this.item);
    }
}
