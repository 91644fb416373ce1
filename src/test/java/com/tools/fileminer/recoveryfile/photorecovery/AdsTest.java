/*
 * Drives the ad module under Robolectric, where no ad ever fills. Each test builds a screen and
 * sets shared static state: RemoteFlags, the BaseAdActivity native slots, AppOpenManager,
 * AppOpenMax and AdSettingsManager.adConfig. It then advances the main looper with idle so posted
 * work runs, and checks the counted callbacks, stored holders, analytics log lines or activity
 * results. setUp and tearDown reset the statics because they outlive a test in the same JVM, and
 * tests that swap a singleton field put it back in finally. remoteReady reproduces the splash's
 * fetch completion so flags read as their configured values.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.gam.admob.AppOpenManager;
import com.ads.gam.applovin.AppOpenMax;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tools.fileminer.recoveryfile.photorecovery.ui.InviteWatchAdsActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.LanguageActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;

import ads.dialog.ResumeLoadingDialog;
import ads.listener.DelayedSplashShow;
import ads.listener.SplashInterstitialManager;
import ads.listener.SplashTimeoutTask;
import app.ads.core.stats.AdStats;
import app.ads.manager.InterstitialPaidListener;
import app.ads.manager.NativeAdListener;
import app.ads.manager.SplashAdManager;
import app.ads.manager.SplashLoadDelayRunnable;
import app.ads.manager.SplashTimeoutRunnable;
import app.ads.model.AdStatus;
import app.ads.model.InterstitialHolder;
import app.ads.model.NativeHolder;
import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads2.AdStateListener;
import app.ads3.BaseAdActivity;
import app.ads3.RemoteFlags;
import app.base.BaseApplication;
import app.config.SdkConfig;
import app.recovery.RecoveryPrefs;
import app.ui.AdCountDownTimer;

/**
 * The ad module on the SDK stand-ins (no fill), started by the manifest's Application.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;
    /**
     * The counters are one-element arrays so the anonymous listeners can increment them. completed
     * counts onAdComplete calls through done, and failed counts onAdFailed through the adListener
     * installed in setUp.
     */
    private final int[] completed = {0};
    private final int[] failed = {0};
    private final AdCallbacks done = new AdCallbacks() {
        @Override
        public void onAdComplete() {
            completed[0]++;
        }
    };

    /** A screen with only what BaseAdActivity gives it. */
    public static class Screen extends BaseAdActivity {
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Drops the cached RecoveryPrefs so the next getInstance does not reuse one made for an
        // earlier test's screen.
        RecoveryPrefs.instance = null;
        // While remoteReady is false, the flags read as off, as the first asserts of
        // remoteFlagsAndInterstitialInterval check.
        RemoteFlags.remoteReady = false;
        BaseAdActivity.nativeHome = null;
        BaseAdActivity.nativeFinish = null;
        BaseAdActivity.nativeScan = null;
        BaseAdActivity.interstitialSplash = null;
        // Only failures are counted, because with nothing ever filling a load request shows up as
        // one onAdFailed.
        BaseAdActivity.adListener = new BaseAdActivity.AdStateListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
                failed[0]++;
            }
        };
        AdStats.revenueMicros = 0;
        // Clearing the log makes logged() count only this test's analytics events.
        ShadowLog.clear();
    }

    /** Leaves the shared ad state as the app starts it, for the tests that follow. */
    @After
    public void tearDown() {
        RemoteFlags.remoteReady = false;
        // Tests overwrite the shared FirebaseRemoteConfig defaults through remoteReady, so the
        // app's defaults are written back.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteFlags.defaults);
        BaseAdActivity.adListener = null;
        BaseAdActivity.nativeHome = null;
        BaseAdActivity.nativeFinish = null;
        AppOpenManager manager = AppOpenManager.getInstance();
        manager.resumeAdDisabled = false;
        manager.isInterstitialShowing = false;
        manager.appOpenAd = null;
        AppOpenMax.getInstance().appResumeEnabled = true;
    }

    private static void idle(long ms) {
        // Runs everything posted to the main looper that falls due within ms of simulated time, so
        // delays cost no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** What the splash does: the defaults set, the fetch complete. */
    private static void remoteReady(HashMap<String, Object> defaults) {
        RemoteFlags.remoteConfig = FirebaseRemoteConfig.getInstance();
        RemoteFlags.remoteConfig.setDefaultsAsync(defaults);
        RemoteFlags.remoteReady = true;
    }

    private static int logged(String event) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The trailing space in the prefix keeps a count for paid_ad_impression from also
            // matching paid_ad_impression_value_001.
            if (item.msg.startsWith("logEvent " + event + " ")) {
                n++;
            }
        }
        return n;
    }

    // Flags before and after remote config is ready; the interstitial interval.
    @Test
    public void remoteFlagsAndInterstitialInterval() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        RecoveryPrefs prefs = RecoveryPrefs.getInstance(screen);
        long now = System.currentTimeMillis();

        assertFalse(RemoteFlags.isInterFinishEnabled());
        assertFalse(RemoteFlags.isConsentDialogEnabled());
        prefs.setLastTimeShowInter(now - 10_000);
        // Before remote config is ready, 10 s since the last interstitial is too soon and 31 s is
        // enough.
        assertFalse(screen.isInterstitialTimeElapsed());
        prefs.setLastTimeShowInter(now - 31_000);
        assertTrue(screen.isInterstitialTimeElapsed());

        remoteReady(RemoteFlags.defaults);
        assertTrue(RemoteFlags.isInterFinishEnabled());
        assertTrue(RemoteFlags.isInterRecoverEnabled());
        assertTrue(RemoteFlags.isConsentDialogEnabled());
        // The splash's time_show_inter default is not a number: no minimum interval.
        prefs.setLastTimeShowInter(System.currentTimeMillis() - 1_000);
        assertTrue(screen.isInterstitialTimeElapsed());

        HashMap<String, Object> remote = new HashMap<>(RemoteFlags.defaults);
        // With 60, 31 s is too soon and 61 s is enough, which shows the value is read in seconds.
        remote.put("time_show_inter", 60L);
        remote.put("on_inter_finish", false);
        remoteReady(remote);
        assertFalse(RemoteFlags.isInterFinishEnabled());
        prefs.setLastTimeShowInter(System.currentTimeMillis() - 31_000);
        assertFalse(screen.isInterstitialTimeElapsed());
        prefs.setLastTimeShowInter(System.currentTimeMillis() - 61_000);
        assertTrue(screen.isInterstitialTimeElapsed());
    }

    // Every show with no ad still completes, on AdMob and on MAX.
    @Test
    public void everyInterstitialShowCompletesWithNoFill() {
        Activity screen = Robolectric.buildActivity(Screen.class).setup().get();
        AdSettingsManager ads = AdSettingsManager.getInstance();

        // A null holder still completes at once: count 1.
        ads.showInterstitial(screen, (InterstitialHolder) null, done, true);
        // loadInterstitial returns the holder immediately, and its status only becomes
        // AD_LOAD_FAIL after the looper runs the failed request.
        InterstitialHolder held = ads.loadInterstitial(screen, "ca-app-pub-0000000000000000/0000000000");
        idle(100);
        assertEquals(AdStatus.AD_LOAD_FAIL, held.status);
        ads.showInterstitial(screen, held, done, true);
        // The long and int overloads each load by id and then show, and each completes when
        // nothing fills.
        ads.showInterstitial(screen, "ca-app-pub-0000000000000000/1111111111", 5000L, 0L, true, done);
        ads.showInterstitial(screen, "ca-app-pub-0000000000000000/1111111111", 5000, 0, done);
        idle(100);
        // The null holder, the failed holder and the two by-id shows give 4 completions.
        assertEquals(4, completed[0]);

        SdkConfig config = ads.adConfig;
        // An SdkConfig built with 1 sends these calls down the MAX path. The app's config is
        // restored in finally so later tests stay on AdMob.
        ads.adConfig = new SdkConfig(app, 1, "develop");
        try {
            ads.showInterstitial(screen, "max_inter", 5000L, 0L, true, done);
            ads.showInterstitial(screen, ads.loadInterstitial(screen, "max_inter"), done, true);
            idle(100);
        } finally {
            ads.adConfig = config;
        }
        // The by-id show and the loaded-holder show on MAX add two, for 6 in all.
        assertEquals(6, completed[0]);
    }

    // A splash ad ready at the delay or the timeout, not to be shown and with no callback
    // to tell, is left alone on MAX and on AdMob.
    @Test
    public void splashAdReadyWithoutCallbackIsLeftAlone() {
        Activity screen = Robolectric.buildActivity(Screen.class).setup().get();
        SplashInterstitialManager max = SplashInterstitialManager.getInstance();
        SplashAdManager admob = SplashAdManager.getInstance();
        // Forcing isReady to true makes the MAX splash ad look loaded without any SDK work.
        max.splashInterstitialAd = new MaxInterstitialAd("max_splash", screen) {
            @Override
            public boolean isReady() {
                return true;
            }
        };
        admob.splashAd = new InterstitialAd("splash");
        try {
            // false and a null callback mean not to show and nobody to tell. Each of the four
            // runnables must return without throwing and only mark its manager timed out.
            new DelayedSplashShow(max, false, screen, null).run();
            new SplashTimeoutTask(max, false, screen, null).run();
            new SplashLoadDelayRunnable(admob, false, screen, null, null).run();
            new SplashTimeoutRunnable(admob, false, screen, null, null).run();
            assertTrue(max.isTimeout);
            assertTrue(admob.isTimeout);
        } finally {
            // The singletons keep these fields, so they are cleared even when an assert fails.
            max.splashInterstitialAd = null;
            admob.splashAd = null;
        }
    }

    // A native slot loads only with its flag on and the slot empty; no fill reaches
    // adListener.onAdFailed; resetAdForScreen empties and reloads the returning screen's slot.
    @Test
    public void nativeSlotsLoadWhenFlagOnAndEmpty() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Before remoteReady, the home flag reads off, so nothing is requested and failed stays 0.
        screen.loadNativeHomeAd();
        idle(100);
        assertEquals(0, failed[0]);

        remoteReady(RemoteFlags.defaults);
        // With the defaults the flag is on and the slot is empty, so a load goes out and its
        // failure makes failed 1.
        screen.loadNativeHomeAd();
        idle(100);
        assertEquals(1, failed[0]);

        NativeHolder held = new NativeHolder(R.layout.layout_native_home, new MaxNativeAdView(screen));
        BaseAdActivity.nativeHome = held;
        // An occupied slot is not reloaded: failed stays 1 and the same holder remains.
        screen.loadNativeHomeAd();
        idle(100);
        assertEquals(1, failed[0]);
        assertSame(held, BaseAdActivity.nativeHome);

        HashMap<String, Object> remote = new HashMap<>(RemoteFlags.defaults);
        remote.put("on_native_scan", false);
        remoteReady(remote);
        // With on_native_scan off, loadNativeScanAd requests nothing.
        screen.loadNativeScanAd();
        idle(100);
        assertEquals(1, failed[0]);

        BaseAdActivity.nativeFinish = held;
        // For RestoreResultActivity the finish slot is emptied at once. The reload it starts fails
        // only after the looper runs, taking failed to 2.
        screen.resetAdForScreen("RestoreResultActivity");
        assertNull(BaseAdActivity.nativeFinish);
        idle(100);
        assertEquals(2, failed[0]);

        // A held ad replaces the shimmer in its frame.
        FrameLayout frame = new FrameLayout(screen);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(screen);
        // A held AdMob native ad is inflated from the given layout into the frame, and the shimmer
        // is hidden.
        AdSettingsManager.getInstance().showNativeAd(screen, new NativeHolder(R.layout.layout_native_list_item, new NativeAd()), frame, shimmer);
        assertEquals(View.GONE, shimmer.getVisibility());
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        assertNotNull(adView.getMediaView());
    }

    /** The app goes to the background and comes back, as ProcessLifecycleOwner reports it. */
    private static void backToForeground() {
        // The cast lets the test push process lifecycle events directly, without moving
        // activities.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // STOP followed by START is the background-and-return sequence the app-open handling
        // reacts to.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    // The AdMob app-open ad tries to show on return to the foreground unless held back or
    // on_open_resume is off.
    @Test
    public void appOpenShowsOnReturnUnlessHeldBack() {
        AppOpenManager manager = AppOpenManager.getInstance();
        // AppOpenManager is already bound to the Application when the test starts, so the app set
        // it up at launch.
        assertSame(app, manager.context);
        Robolectric.buildActivity(InviteWatchAdsActivity.class).setup();
        AppOpenAd ad = new AppOpenAd("open");
        manager.appOpenAd = ad;
        remoteReady(RemoteFlags.defaults);

        // In each held-back case below, appOpenAd stays the same object, which shows no show
        // consumed it.
        manager.resumeAdDisabled = true;
        backToForeground();
        idle(1000);
        assertSame(ad, manager.appOpenAd);

        manager.resumeAdDisabled = false;
        manager.isInterstitialShowing = true;
        backToForeground();
        idle(1000);
        assertSame(ad, manager.appOpenAd);

        manager.isInterstitialShowing = false;
        HashMap<String, Object> remote = new HashMap<>(RemoteFlags.defaults);
        remote.put("on_open_resume", false);
        remoteReady(remote);
        backToForeground();
        idle(1000);
        assertSame(ad, manager.appOpenAd);

        remoteReady(RemoteFlags.defaults);
        backToForeground();
        // The loading dialog appears synchronously on the return, before any looper time passes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ResumeLoadingDialog);
        idle(1000);
        // After a second of looper time the show has consumed the ad, dismissed the dialog and
        // cleared isShowingAd.
        assertNull(manager.appOpenAd);
        assertFalse(dialog.isShowing());
        assertFalse(AppOpenManager.isShowingAd);
    }

    // A splash ad that comes while the app is in the background is kept, and shown when the
    // splash resumes; its dismissal opens the language screen.
    @Test
    public void splashAdKeptInBackgroundShowsWhenSplashResumes() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The process is moved to the background before the splash exists, so an ad that arrives
        // is kept instead of shown.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // The splash unit has failed too often to be asked, so the splash waits for its ad.
        app.getSharedPreferences("setting_admod.pref", 0).edit().putInt("YOUR_INTER_SPLASH_AD_UNIT_ID", 100).commit();
        // Only create() runs, so onResume, and with it retrySplashAd, has not happened yet.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        idle(100);
        final int[] shown = {0};
        SplashAdManager manager = SplashAdManager.getInstance();
        manager.splashAd = new InterstitialAd("splash") {
            @Override
            public void show(Activity activity) {
                shown[0]++;
                super.show(activity);
            }
        };
        try {
            // Five seconds in the background leave the ad held and no screen started.
            idle(5000);
            assertNotNull(manager.splashAd);
            assertNull(shadowOf(splash.get()).getNextStartedActivity());

            // The process comes back first, then start().resume() runs the splash's onResume,
            // which retries the kept ad.
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            splash.start().resume();
            idle(2000);
            // The kept ad is shown once, the manager's reference is cleared, and its dismissal
            // starts LanguageActivity.
            assertEquals(1, shown[0]);
            assertNull(manager.splashAd);
            assertEquals(LanguageActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            manager.splashAd = null;
            // The process ends stopped, as it began in this test, and the manager's ad is cleared
            // even on failure.
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    // With AppLovin, SDK init marks the manager ready and hooks AppOpenMax in, which then
    // asks for an ad on return to the foreground unless a MAX interstitial holds it back.
    @Test
    public void appLovinInitJoinsAppOpenMax() {
        AdSettingsManager ads = AdSettingsManager.getInstance();
        SdkConfig appConfig = ads.adConfig;
        SdkConfig config = new SdkConfig(app, 1, "develop");
        config.appOpenEnabled = true;
        config.appOpenAdUnitId = "max_open";
        final int[] ready = {0};
        // initialized is reset so the test sees init set it again.
        ads.initialized = false;
        ads.stateListener = new AdStateListener() {
            @Override
            public void onReady() {
                ready[0]++;
            }
        };
        try {
            ads.init(config);
            // init completes asynchronously: the manager is ready only after the looper runs.
            assertFalse(ads.initialized);
            idle(100);
            assertTrue(ads.initialized);
            assertEquals(1, ready[0]);
            AppOpenMax max = AppOpenMax.getInstance();
            assertSame(app, max.application);
            assertNotNull(max.appOpenAd);

            Robolectric.buildActivity(InviteWatchAdsActivity.class).setup();
            idle(100);
            // The number of AppOpenMax log lines measures whether it acted on the return.
            int before = ShadowLog.getLogsForTag("AppOpenMax").size();
            // With appResumeEnabled false, the return adds no AppOpenMax log lines.
            max.appResumeEnabled = false;
            backToForeground();
            idle(100);
            assertEquals(before, ShadowLog.getLogsForTag("AppOpenMax").size());
            max.appResumeEnabled = true;
            remoteReady(RemoteFlags.defaults);
            backToForeground();
            idle(100);
            assertTrue(ShadowLog.getLogsForTag("AppOpenMax").size() > before);
        } finally {
            // The app's config is put back and the listener removed so later tests see the manager
            // as the app left it.
            ads.adConfig = appConfig;
            ads.stateListener = null;
        }
    }

    // A paid event reaches GamLogEventManager: running total, the 0.01 accumulator and
    // the one-time 3-day and 7-day events; a click is logged.
    @Test
    public void paidEventsUpdateRevenueAndFireOneTimeEvents() {
        SharedPreferences prefs = app.getSharedPreferences("gam_ad_pref", 0);
        long day = 24 * 60 * 60 * 1000L;
        // The install time is four days back, past the 3-day mark but not the 7-day one.
        prefs.edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis() - 4 * day).apply();
        InterstitialPaidListener listener = new InterstitialPaidListener(app, new InterstitialAd("inter"), "placement");

        // 6,000 micros is 0.006 USD. The running total becomes 0.006, and the accumulator stores
        // 6000, which is below 0.01, so no value_001 event is logged.
        listener.onPaidEvent(new AdValue(1, "USD", 6_000));
        assertEquals(0.006f, prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0), 1e-6);
        assertEquals(6_000f, prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0), 0.1);
        assertEquals(0, logged("paid_ad_impression_value_001"));
        assertEquals(1, logged("event_total_revenue_ad_in_3_days"));
        assertEquals(0, logged("event_total_revenue_ad_in_7_days"));

        // 5,000 more makes 0.011 in total. The accumulator reaches 11,000, passes 0.01, logs
        // value_001 once and resets to 0 in both prefs and AdStats.revenueMicros.
        listener.onPaidEvent(new AdValue(1, "USD", 5_000));
        assertEquals(0.011f, prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0), 1e-6);
        assertEquals(1, logged("paid_ad_impression_value_001"));
        assertEquals(0f, AdStats.revenueMicros, 0);
        assertEquals(0f, prefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1), 0);
        assertEquals(1, logged("event_total_revenue_ad_in_3_days"));

        // At eight days back, the first of these two events fires the 7-day event and the second
        // does not repeat it. The 3-day event stays at one.
        prefs.edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis() - 8 * day).apply();
        listener.onPaidEvent(new AdValue(1, "USD", 1_000));
        listener.onPaidEvent(new AdValue(1, "USD", 1_000));
        assertEquals(1, logged("event_total_revenue_ad_in_7_days"));
        assertEquals(1, logged("event_total_revenue_ad_in_3_days"));
        // Four paid events give four paid_ad_impression lines.
        assertEquals(4, logged("paid_ad_impression"));

        SplashAdManager.getInstance().fromAppOpen = true;
        // adClicked starts false so the assert below sees the click set it. fromAppOpen is set
        // only around the click and put back at once.
        AppOpenManager.getInstance().adClicked = false;
        new NativeAdListener(SplashAdManager.getInstance(), null, app, "native").onAdClicked();
        SplashAdManager.getInstance().fromAppOpen = false;
        assertEquals(1, logged("event_user_click_ads"));
        assertTrue(AppOpenManager.getInstance().adClicked);
    }

    // The invite screen counts down 6 s, then the rewarded ad dismissed without a reward
    // gives 777 (888 with one: RestoreTest); No gives RESULT_OK naming MainActivity.
    @Test
    public void inviteCountsDownThenRewardedAdGivesResult() {
        InviteWatchAdsActivity invite = Robolectric.buildActivity(InviteWatchAdsActivity.class).setup().get();
        // The countdown runs 6 s: time is left at 3 s and it is 0 at 6.5 s. Nothing fills, so no
        // rewarded ad is held and the screen stays open.
        idle(3_000);
        assertTrue(invite.timeLeft > 0);
        idle(3_500);
        assertEquals(0, invite.timeLeft);
        assertNull(invite.rewardedAd);
        assertFalse(invite.isFinishing());

        ((AdCountDownTimer) invite.countDownTimer).show(new RewardedInterstitialAd());
        idle(100);
        assertEquals(777, shadowOf(invite).getResultCode());
        assertTrue(invite.isFinishing());

        InviteWatchAdsActivity declined = Robolectric.buildActivity(InviteWatchAdsActivity.class).setup().get();
        declined.findViewById(R.id.btn_no).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(declined).getResultCode());
        Intent result = shadowOf(declined).getResultIntent();
        assertEquals("MainActivity", result.getStringExtra("key_name_activity"));
        assertTrue(declined.isFinishing());
    }

    // The consent question comes 5 s after home opens; agreeing stops it.
    @Test
    public void consentAskedFiveSecondsAfterHomeUntilAgreed() {
        // No consent dialog at 4 s, one showing by 5.5 s.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(4_000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        idle(1_500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Agreeing stores CONFIRM_CONSENT in the default preferences, and a second home screen
        // then asks nothing within 6 s.
        assertTrue(prefs.getBoolean("CONFIRM_CONSENT", false));

        // Resetting the dialog record means the last check sees only dialogs from the second home
        // screen.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(6_000);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
