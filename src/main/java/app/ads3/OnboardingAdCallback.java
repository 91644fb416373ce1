/*
 * Handles the onboarding native ad load: on success it stores the holder in
 * BaseAdActivity.nativeOnboarding and then calls onAdLoaded on the shared adListener. On failure
 * it only calls onAdFailed.
 */
package app.ads3;

import app.ads2.AdCallbacks;
import app.ads.model.AdLoadError;
import app.ads.model.NativeHolder;

public class OnboardingAdCallback extends AdCallbacks {

   public OnboardingAdCallback(BaseAdActivity activity) {
   }

   @Override
   public void onLoadFailed(AdLoadError error) {
      BaseAdActivity.AdStateListener listener = BaseAdActivity.adListener;
      if (listener != null) {
         listener.onAdFailed();
      }

   }

   @Override
   public void onNativeLoaded(NativeHolder holder) {
      BaseAdActivity.nativeOnboarding = holder;
      BaseAdActivity.AdStateListener listener = BaseAdActivity.adListener;
      if (listener != null) {
         listener.onAdLoaded();
      }

   }
}
