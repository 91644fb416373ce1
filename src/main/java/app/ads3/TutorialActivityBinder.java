/*
 * Carries the tutorial activity as a TutorialAdapter.TutorialListener; it implements no methods,
 * so it only holds that reference.
 */
package app.ads3;

import com.tools.fileminer.recoveryfile.photorecovery.TutorialScreenITGActivity;

import app.tutorial.TutorialAdapter;

public class TutorialActivityBinder implements TutorialAdapter.TutorialListener {
   public final TutorialScreenITGActivity activity;

   public TutorialActivityBinder(TutorialScreenITGActivity activity) {
      this.activity = activity;
   }
}
