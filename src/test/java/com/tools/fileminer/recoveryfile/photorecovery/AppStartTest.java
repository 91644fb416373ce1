/*
 * Boots the app as Android would and follows the chain of started activities from the manifest's
 * launcher. Each screen is built with Robolectric and given 30 s of looper time, and its next
 * started intent becomes the next hop, until a screen starts nothing or five hops pass. The final
 * screen and the splash's remote-config state are then checked.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ads3.RemoteFlags;
import app.base.BaseApplication;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.SplashActivity;

/**
 * The app's start, as Android runs it: the manifest's Application, then the launcher activity,
 * following each screen it opens until one stays. README: mvn -B test -Dtest=AppStartTest
 * The splash marks the remote config loaded and, with on_inter_splash on by default, runs the
 * splash interstitial, whose no fill still leads to the language screen, once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startLandsOnLanguageScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        // The launcher is resolved from the manifest instead of being named, so the test follows
        // whatever activity the manifest declares.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", launcher);
        Intent intent = new Intent(launch).setClassName(app, launcher.activityInfo.name);

        Activity screen = null;
        SplashActivity splash = null;
        // The limit of five hops ends the walk even if screens keep starting each other.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            if (splash == null) {
                // The first screen built is taken as the splash, and a different launcher class
                // would fail this cast.
                splash = (SplashActivity) screen;
            }
            System.out.println("start: opened " + type.getSimpleName());
            // Thirty simulated seconds let each screen's posted and delayed work finish before its
            // next start is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // getNextStartedActivity consumes the intent, and null ends the loop on the screen
            // that stayed.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("start: landed on " + screen.getClass().getSimpleName());
        assertEquals("LanguageActivity", screen.getClass().getSimpleName());
        assertTrue(splash.remoteConfigLoaded);
        assertTrue(RemoteFlags.remoteReady);
        assertTrue(RemoteFlags.remoteConfig.getBoolean("on_inter_splash"));
        // The splash's one start was consumed inside the loop, so null here shows it started only
        // one screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
