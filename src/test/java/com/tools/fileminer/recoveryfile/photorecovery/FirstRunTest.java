/*
 * Drives the first-run screens under Robolectric, building each activity on its own and checking
 * which screen it starts next and whether it finishes. setUp resets the static fields these
 * screens read (the RecoveryPrefs singleton, RemoteFlags and the BaseAdActivity ad fields) so
 * nothing carries over from another test. It also sets the all-files-access app-op to errored, so
 * every test starts without storage access; tests that need access call grantStorage before
 * building the activity. Idling the main looper lets posted work run before the asserts. tearDown
 * restores the default locale, which the language test changes for the whole process.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.LanguageActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

import app.ads3.BaseAdActivity;
import app.ads3.RemoteFlags;
import app.recovery.RecoveryPrefs;

/**
 * First run, screen by screen as the app chains them: splash -> language -> onboarding ->
 * storage permission -> home.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Captured when the test instance is built, before any test body runs, so tearDown can undo
     * the Locale.setDefault done by the language screen's done button.
     */
    private final Locale startLocale = Locale.getDefault();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The primary storage volume Environment.isExternalStorageManager() looks at.
        ShadowEnvironment.addExternalDir("emulated");
        // MODE_ERRORED makes the all-files-access check report false, so the onboarding and
        // permission screens take their no-access branch unless a test grants access.
        setStorageAccess(AppOpsManager.MODE_ERRORED);
        // Static fields survive from one test to the next, so each one is reset here before the
        // screen under test is built.
        RecoveryPrefs.instance = null;
        RemoteFlags.remoteReady = false;
        RemoteFlags.fetchListener = null;
        BaseAdActivity.adListener = null;
        BaseAdActivity.nativeLanguage = null;
        BaseAdActivity.nativeOnboarding = null;
    }

    @After
    public void tearDown() {
        Locale.setDefault(startLocale);
    }

    /**
     * Runs every task posted within 40 seconds of simulated time on the main looper, without real
     * waiting, so delayed UI work has finished before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // Pops the oldest queued started intent; if nothing was started it is null and the next
        // line throws, which fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    private static String savedLanguage() {
        // Reads the raw key with a null default, so a null result means no language was ever
        // stored.
        return RecoveryPrefs.getInstance(RuntimeEnvironment.getApplication()).preferences.getString("setSaveLanguage", null);
    }

    /** All-files access (Android 11+) as the Settings switch sets it. */
    private void setStorageAccess(int mode) {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Sets the all-files-access op for this app's own uid and package, the pair the storage
        // check looks up.
        shadowOf(appOps).setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private void grantStorage() {
        setStorageAccess(AppOpsManager.MODE_ALLOWED);
    }

    private static View row(LanguageActivity activity, int position, int viewId) {
        // Returns null for a row that has not been laid out, so callers idle after setup before
        // asking for a row.
        RecyclerView.ViewHolder holder = activity.binding.list.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(viewId);
    }

    /** A row tap and a checkbox tap each check only their row; done stores the code, applies it and opens onboarding. */
    @Test
    public void languageChoiceIsStoredAppliedAndOpensOnboarding() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        idle();

        // Row 1 is checked through its container and row 2 through its checkbox, so both tap
        // targets are covered. The second tap must also uncheck row 1, which shows that only one
        // row is checked at a time.
        row(activity, 1, R.id.container).performClick();
        idle();
        assertTrue(activity.languages.get(1).checked);
        row(activity, 2, R.id.checkbox_language).performClick();
        idle();
        assertFalse(activity.languages.get(1).checked);
        assertTrue(activity.languages.get(2).checked);

        // No idle follows, so storing the code, applying the locale and starting onboarding all
        // happen inside the click handler.
        activity.findViewById(R.id.iv_done).performClick();

        // Position 2 in the activity's list is the entry whose code is "zh_TW".
        assertEquals("zh_TW", savedLanguage());
        assertEquals(new Locale("zh", "TW"), Locale.getDefault());
        // Both the JVM default locale and the application's resource configuration must change, so
        // strings loaded later come out in the chosen language.
        assertEquals(new Locale("zh", "TW"), app.getResources().getConfiguration().locale);
        assertOpened(activity, TutorialScreenITGActivity.class);
    }

    /** Done with no language checked: a hint, nothing stored, the screen stays. */
    @Test
    public void noLanguageChosenStaysOnLanguageScreen() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        idle();

        activity.findViewById(R.id.iv_done).performClick();

        assertEquals(activity.getString(R.string.firstrun_choose_language), ShadowToast.getTextOfLatestToast());
        assertNull(savedLanguage());
        // A null next intent proves that no screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /** Next advances one page (label "next", ad row hidden on middle pages); on the last page it reads "start" and, without storage access, opens the permission screen. */
    @Test
    public void onboardingNextAdvancesAndLastPageOpensPermissionScreen() {
        TutorialScreenITGActivity activity = Robolectric.buildActivity(TutorialScreenITGActivity.class).setup().get();
        idle();
        // Four pages, so index 3 is the last one.
        assertEquals(4, activity.introAdapter.getItemCount());

        // The label is the next/start button. One tap moves the pager from 0 to 1.
        activity.binding.label.performClick();
        idle();
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertEquals(activity.getString(R.string.next), activity.binding.label.getText().toString());
        assertEquals(View.GONE, activity.binding.secondaryView.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Two taps in a row with no idle between them still move two pages, from 1 to 3.
        activity.binding.label.performClick();
        activity.binding.label.performClick();
        idle();
        assertEquals(3, activity.binding.pager.getCurrentItem());
        assertEquals(activity.getString(R.string.start), activity.binding.label.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.secondaryView.getVisibility());

        // Storage access is still errored from setUp, so the last page goes to the permission
        // screen instead of home.
        activity.binding.label.performClick();
        assertOpened(activity, PermissionActivity.class);
    }

    /** Skip on the first page with storage access already held goes straight to home. */
    @Test
    public void onboardingSkipWithStorageAccessOpensHome() {
        grantStorage();
        TutorialScreenITGActivity activity = Robolectric.buildActivity(TutorialScreenITGActivity.class).setup().get();
        idle();

        // The pager's first child is its inner RecyclerView. The skip button sits in page 0's
        // layout, so it is reached through that page's view holder.
        RecyclerView pages = (RecyclerView) activity.binding.pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_skip).performClick();

        assertOpened(activity, MainActivity.class);
    }

    /** Continue without access sends the user to the all-files-access setting; coming back still without it stays, coming back with it opens home. */
    @Test
    public void permissionNotGrantedStaysUntilGrantedInSettings() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        // With no access, continue sends the user to the all-files-access setting for this
        // package, using a package: URI.
        activity.binding.btnContinue.performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        assertEquals("package:" + app.getPackageName(), request.getDataString());

        // Both results pass RESULT_CANCELED, so the screen decides by checking access again, not
        // by the result code. Only the second result, which arrives after grantStorage, opens
        // home.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.binding.btnContinue.performClick();
        request = shadowOf(activity).getNextStartedActivity();
        grantStorage();
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertOpened(activity, MainActivity.class);
    }

    /** On Android 6 to 10, continue asks for both storage permissions; a denial stays, a grant opens home. */
    @Test
    public void permissionDialogGrantOpensHomeBeforeAndroid11() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // SDK_INT is lowered to Q, which is Android 10, only around the click so that the
        // runtime-permission branch runs. The finally block restores it even if the click throws.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            activity.binding.btnContinue.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 1234 is the request code the screen uses, and the results below must echo it back.
        assertEquals(1234, request.requestCode);
        // Drained so the assertNull below sees only what the result handler starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog

        // One entry per requested permission, both denied. This keeps the screen in place.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(1234, request.requestedPermissions, denied);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onRequestPermissionsResult(1234, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertOpened(activity, MainActivity.class);
    }

    /** Continue with access already granted opens home and stores "showInterHome" false. */
    @Test
    public void permissionGrantedOpensHomeWithoutHomeInterstitial() {
        // Access is granted before the activity is built, so continue goes straight home without a
        // settings round-trip.
        grantStorage();
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        activity.binding.btnContinue.performClick();

        assertOpened(activity, MainActivity.class);
        // The default is true, so reading false proves the screen actually wrote the key.
        assertFalse(RecoveryPrefs.getInstance(app).preferences.getBoolean("showInterHome", true));
    }
}
