/*
 * Handles a click on a language row's container the same way as the checkbox listener: the
 * captured item goes to selectLanguage on the adapter's listener, cast to LanguageActivity.
 */
package app.tutorial;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.LanguageActivity;

import app.recovery.ui.FileItem;

public final class LanguageSelectListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final FileItem item;

    public LanguageSelectListener(LanguageAdapter.LanguageViewHolder languageViewHolder, FileItem fileItem) {
        this.holder = languageViewHolder;
        this.item = fileItem;
    }


    /**
     * Throws ClassCastException if the adapter was given a listener of another type.
     */
    public final void onClick(View view) {
        ((LanguageActivity) this.holder.getAdapter().listener).selectLanguage(this.item);
    }
}
