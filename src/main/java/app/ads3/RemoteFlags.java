/*
 * Static holder for the remote-config state shared by the ad code: the FirebaseRemoteConfig
 * instance, a readiness flag set once the fetch completes, the listener the fetch handler reads,
 * and a map of default values per key. Every boolean check here goes through isEnabled, so each
 * one answers false until remoteReady is set and false on any exception, which keeps these ads off
 * while the config is unknown.
 */
package app.ads3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class RemoteFlags {
   public static FirebaseRemoteConfig remoteConfig;
   public static boolean remoteReady;
   public static FetchListener fetchListener;
   /**
    * Every key maps to true, including time_show_inter.
    */
   public static final HashMap<String, Object> defaults = MapsKt.hashMapOf(new Pair[]{new Pair("on_inter_splash", true), new Pair("on_native_language", true), new Pair("on_native_onboarding", true), new Pair("on_native_home", true), new Pair("on_inter_home", true), new Pair("on_native_scan", true), new Pair("on_native_recover_item", true), new Pair("on_inter_recover_item", true), new Pair("on_native_list_item", true), new Pair("on_inter_finish", true), new Pair("on_native_finish", true), new Pair("on_open_resume", true), new Pair("on_native_recover", true), new Pair("on_show_dialog_consent", true), new Pair("time_show_inter", true)});
   /**
    * Marker type with no methods. RemoteConfigFetchListener casts its instance to
    * SplashActivityListener.
    */
   public interface FetchListener {
   }

   public static final boolean isInterRecoverEnabled() {
      return isEnabled("on_inter_recover_item");
   }

   public static final boolean isInterFinishEnabled() {
      return isEnabled("on_inter_finish");
   }

   public static final boolean isConsentDialogEnabled() {
      return isEnabled("on_show_dialog_consent");
   }

   /**
    * If remoteConfig is null while remoteReady is true, the exception raised inside the try is
    * caught and the result is false.
    */
   private static boolean isEnabled(String key) {
      try {
         if (remoteReady) {
            FirebaseRemoteConfig config = remoteConfig;
            if (config == null) {
               Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
               throw null;
            }

            return config.getBoolean(key);
         } else {
            return false;
         }
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Same rules, keyed on on_open_resume.
    */
   public static final boolean isOpenResumeEnabled() {
      return isEnabled("on_open_resume");
   }
}
