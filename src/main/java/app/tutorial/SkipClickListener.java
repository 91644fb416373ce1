/*
 * Handles the skip link on a tutorial page. It reaches the adapter through the holder, casts the
 * adapter's listener to TutorialActivityBinder, and asks that binder's activity to open the next
 * screen.
 */
package app.tutorial;

import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.TutorialScreenITGActivity;

import app.ads3.TutorialActivityBinder;

public class SkipClickListener implements View.OnClickListener {
    public final TutorialAdapter.TutorialViewHolder holder;

    public SkipClickListener(TutorialAdapter.TutorialViewHolder tutorialViewHolder) {
        this.holder = tutorialViewHolder;
    }

    public void onClick(View view) {
        TutorialScreenITGActivity tutorialScreenITGActivity = ((TutorialActivityBinder) this.holder.getAdapter().listener).activity;
        // Any exception from openNextScreen is rethrown wrapped in a RuntimeException, so it
        // propagates out of onClick rather than being swallowed.
        try {
            tutorialScreenITGActivity.openNextScreen();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
