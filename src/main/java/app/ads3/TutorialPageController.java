/*
 * Page-change callback for the tutorial ViewPager2. On each page selection it updates two things
 * in the activity's binding: the button label and whether the secondary view is shown. Only
 * onPageSelected does any work, and scroll events are ignored.
 */
package app.ads3;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.TutorialScreenITGActivity;

public class TutorialPageController extends ViewPager2.OnPageChangeCallback {
   public final TutorialScreenITGActivity activity;

   public TutorialPageController(TutorialScreenITGActivity activity) {
      super();
      this.activity = activity;
   }

   // Last page shows "start" instead of "next"; the secondary view is hidden on pages 1 and 2.
   @Override
   @SuppressLint({"ResourceType"})
   public void onPageSelected(int position) {
      this.activity.binding.label.setText(this.activity.getString(position == 3 ? R.string.start : R.string.next));
      // There is no default case, so a position past 3 gets the "next" label and leaves the
      // secondary view as the previous page set it.
      switch(position) {
      case 0:
      case 3:
         this.activity.binding.secondaryView.setVisibility(View.VISIBLE);
         break;
      case 1:
      case 2:
         this.activity.binding.secondaryView.setVisibility(View.GONE);
      }

   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }
}
