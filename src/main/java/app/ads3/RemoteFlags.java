package app.ads3;

import f.j.d.a0.k_2;

import i.j.b.h_2;

import java.util.HashMap;

public final class RemoteFlags {
   /**
    * Always null; every member is static, so reading this reference gives nothing.
    */
   public static final RemoteFlags instance = null;
   public static k_2 remoteConfig;
   public static boolean remoteReady;
   public static FetchListener fetchListener;
   /**
    * Every key defaults to true.
    */
   public static final HashMap<String, Object> defaults = i.g.c_2.f(new i.c_2[]{new i.c_2("on_inter_splash", true), new i.c_2("on_native_language", true), new i.c_2("on_native_onboarding", true), new i.c_2("on_native_home", true), new i.c_2("on_inter_home", true), new i.c_2("on_native_scan", true), new i.c_2("on_native_recover_item", true), new i.c_2("on_inter_recover_item", true), new i.c_2("on_native_list_item", true), new i.c_2("on_inter_finish", true), new i.c_2("on_native_finish", true), new i.c_2("on_open_resume", true), new i.c_2("on_native_recover", true), new i.c_2("on_show_dialog_consent", true), new i.c_2("time_show_inter", true)});
   /**
    * Has no methods; the fetch callback casts it to SplashActivityListener to reach the activity.
    */
   public interface FetchListener {
   }

   /**
    * Returns false until remoteReady is set, and on any error, a null remoteConfig included.
    */
   public static final boolean isInterRecoverEnabled() {
      try {
         if (remoteReady) {
            k_2 config = remoteConfig;
            if (config == null) {
               h_2.i("remoteConfig");
               throw null;
            }

            boolean enabled = config.a("on_inter_recover_item");
            return enabled;
         } else {
            return false;
         }
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Same rules, keyed on on_inter_finish.
    */
   public static final boolean isInterFinishEnabled() {
      try {
         if (remoteReady) {
            k_2 config = remoteConfig;
            if (config == null) {
               h_2.i("remoteConfig");
               throw null;
            }

            boolean enabled = config.a("on_inter_finish");
            return enabled;
         } else {
            return false;
         }
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Same rules, keyed on on_show_dialog_consent.
    */
   public static final boolean isConsentDialogEnabled() {
      try {
         if (remoteReady) {
            k_2 config = remoteConfig;
            if (config == null) {
               h_2.i("remoteConfig");
               throw null;
            }

            boolean enabled = config.a("on_show_dialog_consent");
            return enabled;
         } else {
            return false;
         }
      } catch (Exception e) {
         return false;
      }
   }
}
