/*
 * Base activity that keeps one shared slot per ad placement and fills those slots on demand, each
 * one gated by a Firebase Remote Config flag. Every native load method follows the same path: read
 * its flag only once RemoteFlags reports the config ready, skip the load when the flag is off or
 * the slot is already filled, and on success store the holder in its static slot and notify the
 * static adListener. Because the slots and the listener are static, every subclass instance shares
 * them, so an ad loaded on one screen stays until resetAdForScreen clears and reloads it. The
 * class also enforces a minimum gap between interstitials and applies immersive full-screen flags
 * on creation.
 */
package app.ads3;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads.model.AdLoadError;
import app.ads.model.InterstitialHolder;
import app.ads.model.NativeHolder;
import app.recovery.RecoveryPrefs;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdActivity extends AppCompatActivity {
   /**
    * Interstitial slots. loadFinishInterstitial and loadRecoverItemInterstitial fill two of them,
    * and nothing in this class assigns interstitialSplash.
    */
   public static InterstitialHolder interstitialSplash;
   public static InterstitialHolder interstitialRecoverItem;
   public static InterstitialHolder interstitialFinish;
   /**
    * Native slots, one per placement. A null slot means the ad was never loaded or was cleared for
    * a reload, and only a null slot lets the matching load method run.
    */
   public static NativeHolder nativeLanguage;
   public static NativeHolder nativeHome;
   public static NativeHolder nativeOnboarding;
   public static NativeHolder nativeScan;
   public static NativeHolder nativeRecoverItem;
   public static NativeHolder nativeListItem;
   public static NativeHolder nativeFinish;
   public static NativeHolder nativeRecovered;
   /**
    * One listener shared by every load: each success or failure goes to whichever listener was set
    * last, and with no listener set the event is dropped.
    */
   public static AdStateListener adListener;
   /**
    * This activity's default shared preferences, assigned in onCreate and null before it.
    */
   public SharedPreferences preferences;

   /**
    * Receives load results from every native placement without saying which one, so a caller that
    * needs a specific ad must check its slot.
    */
   public interface AdStateListener {
      void onAdLoaded();

      void onAdFailed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.preferences = PreferenceManager.getDefaultSharedPreferences(this);

      // Immersive sticky mode hides the navigation and status bars and brings them back only
      // briefly after a swipe. Any failure is printed and creation continues.
      try {
         this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
               | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * True when more than the configured number of seconds has passed since the time stored under
    * LastTimeShowInter. With the 30 s default, a last show at 1,000,000 ms and a current time of
    * 1,030,000 ms give a gap of 30,000, which is not greater than 30,000, so the result is false;
    * one millisecond later it is true. With no stored time the previous time is 0, so the result
    * is true.
    */
   public boolean isInterstitialTimeElapsed() {
      // Minimum interval between interstitials, in seconds; the remote value replaces the default.
      long timeInMillis = 30L;

      try {
         // Before remote config is ready the 30-second default stands. A null remoteConfig throws
         // inside the try, the exception is printed, and the default also stands.
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            // The activated value, else the default; a key in neither (or not a number) gives 0,
            // so any later time passes.
            timeInMillis = config.getLong("time_show_inter");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      long previousTime = RecoveryPrefs.getInstance(this).preferences.getLong("LastTimeShowInter", 0L);
      // The comparison is strict, and the seconds are scaled to milliseconds here.
      return System.currentTimeMillis() - previousTime > timeInMillis * 1000L;
   }

   /**
    * Loads the home native ad into nativeHome only when on_native_home is true and the slot is
    * empty. Until remote config is ready, or if reading it throws, the flag stays false and
    * nothing loads. A failed load leaves nativeHome null, so a later call tries again.
    */
   public void loadNativeHomeAd() {
      boolean isNativeHomeEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isNativeHomeEnabled = config.getBoolean("on_native_home");
         }
      } catch (Exception e) {
      }

      if (isNativeHomeEnabled && nativeHome == null) {
         String nativeHomeId = "YOUR_NATIVE_HOME_AD_UNIT_ID";
         AdSettingsManager.getInstance().loadNativeAd(this, nativeHomeId, R.layout.layout_native_home, 
			new AdCallbacks() {
				@Override
				public void onLoadFailed(AdLoadError adLoadError) {
					if(BaseAdActivity.adListener != null){
						BaseAdActivity.adListener.onAdFailed();
					}
				}

				@Override
				public void onNativeLoaded(NativeHolder nativeHolder) {
					// The slot is stored before the listener runs, so onAdLoaded can already read
					// it.
					nativeHome = nativeHolder;
					if(BaseAdActivity.adListener != null){
						BaseAdActivity.adListener.onAdLoaded();
					}
				}
			});
      }
   }

   /**
    * Uses the same pattern for the list-item placement, keyed on on_native_list_item and filling
    * nativeListItem.
    */
   public void loadNativeListAd() {
      boolean isListEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isListEnabled = config.getBoolean("on_native_list_item");
         }
      } catch (Exception e) {
      }

      if (isListEnabled && nativeListItem == null) {
         String nativeListItemId = "YOUR_NATIVE_LIST_ITEM_AD_UNIT_ID";
         AdSettingsManager.getInstance().loadNativeAd(this, nativeListItemId, R.layout.layout_native_list_item, 
			new AdCallbacks() {
				@Override
				public void onLoadFailed(AdLoadError adLoadError) {
					if(BaseAdActivity.adListener != null){
						BaseAdActivity.adListener.onAdFailed();
					}
				}

				@Override
				public void onNativeLoaded(NativeHolder nativeHolder) {
					nativeListItem = nativeHolder;
					if(BaseAdActivity.adListener != null){
						BaseAdActivity.adListener.onAdLoaded();
					}
				}
			});
      }
   }

   /**
    * Uses the same pattern for the scan placement, keyed on on_native_scan and filling nativeScan.
    */
   public void loadNativeScanAd() {
      boolean isScanEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isScanEnabled = config.getBoolean("on_native_scan");
         }
      } catch (Exception e) {
      }

      if (isScanEnabled && nativeScan == null) {
         String nativeScanId = "YOUR_NATIVE_SCAN_AD_UNIT_ID";
         AdSettingsManager.getInstance()
		 .loadNativeAd(this, nativeScanId, R.layout.layout_native_scan, 
		new AdCallbacks() {
			@Override
			public void onLoadFailed(AdLoadError adLoadError) {
				if(BaseAdActivity.adListener != null){
					BaseAdActivity.adListener.onAdFailed();
				}
			}

			@Override
			public void onNativeLoaded(NativeHolder nativeHolder) {
				nativeScan = nativeHolder;
				if(BaseAdActivity.adListener != null){
					BaseAdActivity.adListener.onAdLoaded();
				}
			}
		});
      }
   }

   /**
    * Uses the same pattern for the finish placement, keyed on on_native_finish and filling
    * nativeFinish.
    */
   public void loadNativeFinishAd() {
      boolean isFinishEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isFinishEnabled = config.getBoolean("on_native_finish");
         }
      } catch (Exception e) {
      }

      if (isFinishEnabled && nativeFinish == null) {
         String nativeFinishId = "YOUR_NATIVE_FINISH_AD_UNIT_ID";
          AdSettingsManager.getInstance()
		 .loadNativeAd(this, nativeFinishId, R.layout.layout_native_finish, 
		 new AdCallbacks() {
			 @Override
			 public void onLoadFailed(AdLoadError adLoadError) {
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdFailed();
				 }
			 }

			 @Override
			 public void onNativeLoaded(NativeHolder nativeHolder) {
				 nativeFinish = nativeHolder;
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdLoaded();
				 }
			 }
		 });
      }
   }

   /**
    * Uses the same pattern keyed on on_native_language, but RecoveryPrefs.isVer2Loaded() picks the
    * ad unit: the first id when it is true, the second when it is false.
    */
   public void loadNativeLanguageAd() {
      boolean isLanguageEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isLanguageEnabled = config.getBoolean("on_native_language");
         }
      } catch (Exception e) {
      }

      if (isLanguageEnabled && nativeLanguage == null) {
		 String languageAdId = RecoveryPrefs.getInstance(this).isVer2Loaded() ? "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID_A" : "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID_B";
         AdSettingsManager.getInstance()
		 .loadNativeAd(this, languageAdId, R.layout.layout_native_language, 
		 new AdCallbacks() {
			 @Override
			 public void onLoadFailed(AdLoadError adLoadError) {
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdFailed();
				 }
			 }

			 @Override
			 public void onNativeLoaded(NativeHolder nativeHolder) {
				 nativeLanguage = nativeHolder;
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdLoaded();
				 }
			 }
		 });
      }
   }

   /**
    * Same gating, keyed on on_native_onboarding; OnboardingAdCallback fills nativeOnboarding. The
    * screen before onboarding calls it so the ad is ready there.
    */
   public void loadNativeOnboardingAd() {
      boolean isOnboardingEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isOnboardingEnabled = config.getBoolean("on_native_onboarding");
         }
      } catch (Exception e) {
      }

      // This method never assigns nativeOnboarding itself; it only checks that the slot is empty,
      // and the callback object does the rest.
      if (isOnboardingEnabled && nativeOnboarding == null) {
         AdSettingsManager.getInstance().loadNativeAd(this, "YOUR_NATIVE_ONBOARDING_AD_UNIT_ID", R.layout.layout_native_language,
               new OnboardingAdCallback(this));
      }
   }

   /**
    * Uses the same pattern for the recovered-files placement, keyed on on_native_recover and
    * filling nativeRecovered.
    */
   public void loadNativeRecoveredAd() {
      boolean isNativeEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isNativeEnabled = config.getBoolean("on_native_recover");
         }
      } catch (Exception e) {
      }

      if (isNativeEnabled && nativeRecovered == null) {
		 String recoveredAdId = "YOUR_NATIVE_RECOVERED_AD_UNIT_ID";
         AdSettingsManager.getInstance()
		 .loadNativeAd(this, recoveredAdId, R.layout.layout_native_recovered, 
		 new AdCallbacks() {
			 @Override
			 public void onLoadFailed(AdLoadError adLoadError) {
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdFailed();
				 }
			 }

			 @Override
			 public void onNativeLoaded(NativeHolder nativeHolder) {
				 nativeRecovered = nativeHolder;
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdLoaded();
				 }
			 }
		 });
      }
   }

   /**
    * Uses the same pattern keyed on on_native_recover_item and filling nativeRecoverItem. Unlike
    * most of the other load methods, it prints exceptions from the config read.
    */
   public void loadNativeRecoverItemAd() {
      boolean isRecoverItemEnabled = false;

      try {
         if (RemoteFlags.remoteReady) {
            FirebaseRemoteConfig config = RemoteFlags.remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            isRecoverItemEnabled = config.getBoolean("on_native_recover_item");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (isRecoverItemEnabled && nativeRecoverItem == null) {
		 String recoverItemAdId = "YOUR_NATIVE_RECOVER_ITEM_AD_UNIT_ID";
         AdSettingsManager.getInstance().loadNativeAd(this, recoverItemAdId, R.layout.layout_native_recover_item,
		 new AdCallbacks() {
			 @Override
			 public void onLoadFailed(AdLoadError adLoadError) {
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdFailed();
				 }
			 }

			 @Override
			 public void onNativeLoaded(NativeHolder nativeHolder) {
				 nativeRecoverItem = nativeHolder;
				 if(BaseAdActivity.adListener != null){
					 BaseAdActivity.adListener.onAdLoaded();
				 }
			 }
		 });

      }
   }

   /**
    * Native ads are shown only while the network is available.
    */
   public boolean canShowNativeAd() {
      return isNetworkAvailable();
   }

   /**
    * Returns a boxed Boolean: false when there is no active network or the active network is not
    * connected.
    */
   public Boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
      // A null active network short-circuits the check before isConnected is called.
      return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
   }

   /**
    * Loads the finish interstitial when on_inter_finish is on and no holder is stored. The
    * returned holder is stored as soon as loadInterstitial returns, so later calls skip loading
    * while the slot is non-null, and nothing in this class clears that slot.
    */
   public void loadFinishInterstitial() {
      if (RemoteFlags.isInterFinishEnabled() && interstitialFinish == null) {
		 String finishAdId = "YOUR_INTER_FINISH_AD_UNIT_ID";
         interstitialFinish = AdSettingsManager.getInstance().loadInterstitial(this, finishAdId);
      }

   }

   /**
    * Applies the same rule to the recover-item interstitial, keyed on on_inter_recover_item.
    */
   public void loadRecoverItemInterstitial() {
      if (RemoteFlags.isInterRecoverEnabled() && interstitialRecoverItem == null) {
         String recoverItemAdId = "YOUR_INTER_RECOVER_ITEM_AD_UNIT_ID";
         interstitialRecoverItem = AdSettingsManager.getInstance().loadInterstitial(this, recoverItemAdId);
      }

   }

   /**
    * Clears the slot tied to the given screen name and calls that slot's load method, so the
    * screen gets a fresh ad. Example: "AlbumVideoActivity" sets nativeRecoverItem to null and
    * reloads it, and if on_native_recover_item is off the slot simply stays null. Unknown names do
    * nothing, "SettingActivity" only shows a toast, and a null name throws NullPointerException
    * from the string switch.
    */
   public void resetAdForScreen(String className) {
      switch(className) {
      case "RestoreResultActivity":
         // The slot must be cleared first, because every load method skips a slot that is already
         // set.
         nativeFinish = null;
         this.loadNativeFinishAd();
         break;
      case "FileRecoveredActivity":
         nativeRecovered = null;
         this.loadNativeRecoveredAd();
         break;
      case "SettingActivity":
         Toast.makeText(this, "Setting", Toast.LENGTH_SHORT).show();
         break;
      case "AlbumAudioActivity":
      case "AlbumPhotoActivity":
      case "AlbumVideoActivity":
         nativeRecoverItem = null;
         this.loadNativeRecoverItemAd();
         break;
      case "ScanFilesActivity":
         nativeScan = null;
         this.loadNativeScanAd();
         break;
      case "VideoActivity":
      case "AudioActivity":
      case "PhotosActivity":
         nativeListItem = null;
         this.loadNativeListAd();
         break;
      default:
         break;
      }

   }
}
