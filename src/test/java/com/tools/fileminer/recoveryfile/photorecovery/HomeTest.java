/*
 * Exercises the home screen under Robolectric, along with the screens it leads to: settings, the
 * rate dialog and the thank-you exit screen. setUp resets the prefs singleton and remoteReady,
 * runs AsyncTask work inline on the caller thread, registers an external storage directory, grants
 * all-files access and clears FileProvider's root cache. Interstitial timing is controlled through
 * the stored "LastTimeShowInter" value: 0 makes an ad due, the current time falls inside the
 * interval. Tests read that value back to tell whether an ad ran. Each test then reads started
 * intents off the shadow activity's queue to see where a tap led.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.ui.ExitActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.PermissionActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;

import app.recovery.RateAppDialog;
import app.recovery.RecoveryPrefs;
import app.ui.listener.MainNativeAdCallback;
import app.ads3.BaseAdActivity;
import app.ads3.RemoteFlags;

/** Home screen (storage bar, scan cards, restored photos, settings, rate and exit). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        RecoveryPrefs.instance = null;
        RemoteFlags.remoteReady = false; // a start in an earlier test leaves it set: keep the 30 s interval
        // Background work of any AsyncTask runs synchronously on the thread that executes it, so
        // scan and listing results exist as soon as the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.addExternalDir("sdcard");
        // Access is held by default. scanWaitsForStorageAccess and the permission tests revoke it
        // themselves.
        storageAccess(true);
        clearFileProviderRoots();
    }

    /** FileProvider keeps its roots in a static cache; each test has a new storage directory. */
    static void clearFileProviderRoots() throws Exception {
        // The private static map is reached by reflection and emptied, so FileProvider rebuilds
        // its roots from this test's external directory. Stale roots would point content URIs at
        // another test's paths.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private void storageAccess(boolean held) {
        // Granted maps to MODE_ALLOWED and revoked to MODE_ERRORED, for this process's uid and
        // package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), held ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Interstitial interval: 0 = long ago (an ad is due), now = inside the interval. */
    private void lastInter(long time) {
        RecoveryPrefs.getInstance(app).setLastTimeShowInter(time);
    }

    private long lastInter() {
        // The default is -1, so -1 means the key was never written.
        return RecoveryPrefs.getInstance(app).preferences.getLong("LastTimeShowInter", -1);
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static void assertScan(MainActivity home, int type) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanFilesActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing "type" extra fail the assert instead of matching 0.
        assertEquals(type, next.getIntExtra("type", -1));
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // 100 ms of idling lets handlers posted by the tap run before the caller inspects started
        // intents.
        idle(100);
    }

    @Test
    public void permissionScreenOpensHome() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        click(permission, R.id.btn_continue);
        Intent next = shadowOf(permission).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Home is built from the exact intent the permission screen started, so any extras it
        // carries reach MainActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(home.isResumed);
        // The binding's root must be the single child of the content frame, which shows the
        // activity inflated its layout through that binding.
        assertEquals(home.binding.getRoot(), ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void storageBarAnimatesToUsedShareOverTwoSeconds() {
        File root = Environment.getExternalStorageDirectory();
        ShadowStatFs.registerStats(root, 1000, 400, 400); // 4096-byte blocks: 60% used
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        // The bar uses a scale of 100000, so 60% used becomes 60000.
        assertEquals(100000, home.storageProgressBar.getMax());
        // 600 used blocks × 4096 = 2,457,600 bytes ≈ 2.34 MB, shown as "2.3 MB". 1000 × 4096 =
        // 4,096,000 bytes ≈ 3.9 MB.
        assertEquals("2.3 MB / 3.9 MB", home.binding.statusText.getText().toString());
        idle(1000);
        // After 1 s of a 2 s animation the linear value would be 30000; the check accepts a band
        // around it.
        int half = home.storageProgressBar.getProgress();
        assertTrue("midway " + half, half > 20000 && half < 40000);
        // A total of 2.1 s passes the 2 s end, so the bar must rest exactly on 60000.
        idle(1100);
        assertEquals(60000, home.storageProgressBar.getProgress());
    }

    @Test
    public void scanCardsOpenScanTypesWithoutAdInsideInterval() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        long shown = System.currentTimeMillis();
        // The last ad time is set to now, so every tap falls inside the interval and no
        // interstitial runs.
        lastInter(shown);
        // Each pair is a card id and the scan type it must send: image 0, audio 1, video 2.
        int[][] cards = {{R.id.layout_image, 0}, {R.id.layout_audio, 1}, {R.id.layout_video, 2}};
        for (int[] card : cards) {
            // A tap clears isResumed (asserted below) and home ignores taps while it is false. The
            // test sets it back rather than cycling the lifecycle.
            home.isResumed = true;
            click(home, card[0]);
            assertScan(home, card[1]);
            assertFalse(home.isResumed);
        }
        // Still on the way out: a second tap opens nothing.
        click(home, R.id.layout_image);
        assertNull(shadowOf(home).getNextStartedActivity());
        // The stored time is untouched, which shows no ad was shown on any of the three taps.
        assertEquals(shown, lastInter());
    }

    @Test
    public void dueInterstitialOpensScanFromAdCompletion() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Time 0 is long past, so an ad is due. It completes at once under test, and its
        // completion opens the scan, stores a new ad time and clears shouldShowInterstitial.
        lastInter(0);
        click(home, R.id.layout_video);
        assertScan(home, 2);
        assertTrue(lastInter() > 0);
        assertFalse(home.shouldShowInterstitial);
    }

    @Test
    public void scanWaitsForStorageAccess() throws Exception {
        // Access is revoked before home is built, so a tap queues its action instead of opening a
        // scan.
        storageAccess(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        lastInter(System.currentTimeMillis());
        click(home, R.id.layout_audio);
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The audio scan waits in pendingActions until access is held.
        assertEquals(1, home.pendingActions.size());
        // Back from settings without access: the action keeps waiting.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, home.pendingActions.size());
        storageAccess(true);
        // The same cancelled result, now with access held, runs the queued scan and empties the
        // queue.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertScan(home, 1);
        assertTrue(home.pendingActions.isEmpty());
        // The runtime-permission route (request 1234) runs a queued action once read access is granted.
        home.isResumed = true;
        storageAccess(false);
        click(home, R.id.layout_image);
        // Drains the settings intent so the next assertScan sees only the intent started by the
        // permission result.
        shadowOf(home).getNextStartedActivityForResult();
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // An empty results array counts as no grant, so the image scan stays queued.
        home.onRequestPermissionsResult(1234, perms, new int[0]);
        assertEquals(1, home.pendingActions.size());
        // Both permissions granted for request 1234 run the queued action, even though the
        // all-files op is still errored.
        home.onRequestPermissionsResult(1234, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertScan(home, 0);
    }

    @Test
    public void restoredPhotosStripOpensPhotoAndSeeAll() throws Exception {
        // The photo restore folder is resolved from a string resource relative to external
        // storage.
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.restore_folder_path_photo));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Setup creates the folder, and it starts empty.
        assertTrue(folder.isDirectory());
        assertEquals(0, home.binding.list.getAdapter().getItemCount());
        File photo = new File(folder, "a.jpg");
        assertTrue(photo.createNewFile() && new File(folder, "b.jpg").createNewFile());
        // The files are created after setup, so the strip only shows them after a pause and resume
        // reloads the folder.
        controller.pause().resume();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = home.photoAdapter;
        assertEquals(2, adapter.getItemCount());
        // The folder listing order is not fixed, so the test finds which index holds a.jpg.
        int index = home.photoAdapter.files[0].equals(photo) ? 0 : 1;
        // The holder is created and bound directly, so no layout pass is needed to click the item.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(home.binding.list, 0);
        adapter.onBindViewHolder(holder, index);
        holder.itemView.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The URI is built from the FileProvider authority, the "external_files" root, the folder
        // name and the file name.
        assertEquals("content://com.tools.fileminer.recoveryfile.photorecovery.provider/external_files/"
                + folder.getName() + "/a.jpg", view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        TextView seeAll = home.binding.titleText;
        ((Spanned) seeAll.getText()).getSpans(0, seeAll.length(), ClickableSpan.class)[0].onClick(seeAll);
        assertOpened(home, FileRecoveredActivity.class);
    }

    @Test
    public void recoveredCardShowsAdOnEveryOtherOnlineTap() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The time 5 is long past, so the first tap shows an ad and stores a later time.
        lastInter(5);
        click(home, R.id.layout_file_recover);
        assertOpened(home, FileRecoveredActivity.class);
        long adTime = lastInter();
        assertTrue(adTime > 5);
        home.isResumed = true;
        click(home, R.id.layout_file_recover);
        assertOpened(home, FileRecoveredActivity.class);
        // The second tap opens the screen without an ad, since the stored time is unchanged.
        // shouldShowInterstitial is true again, so ads alternate between taps.
        assertEquals(adTime, lastInter());
        assertTrue(home.shouldShowInterstitial);
    }

    @Test
    public void settingsOpenRateAndReturnResult() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.iv_more);
        // Settings is started for a result, so home receives whatever it returns.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        click(setting, R.id.tv_rate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateAppDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(setting, R.id.img_back);
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        Intent result = shadowOf(setting).getResultIntent();
        assertEquals("SettingActivity", result.getStringExtra("key_name_activity"));
        // Delivering the settings result back to home makes home show a "Setting" toast and
        // install MainNativeAdCallback as the ad listener.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals("Setting", ShadowToast.getTextOfLatestToast());
        assertTrue(BaseAdActivity.adListener instanceof MainNativeAdCallback);
    }

    @Test
    public void backShowsRateDialogUntilRated() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press shows the rate dialog instead of leaving.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateAppDialog && dialog.isShowing());
        assertFalse(home.isFinishing());
        // Two stars: stored, closed, and the next back leaves.
        dialog.findViewById(R.id.img_rate2).performClick();
        dialog.findViewById(R.id.btn_rate).performClick();
        assertFalse(dialog.isShowing());
        // The rated flag lives in the default shared preferences, not in RecoveryPrefs.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Show_rate", false));
        // With the flag set, back now finishes home and starts the exit screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertOpened(home, ExitActivity.class);
    }

    @Test
    public void fiveStarsThankThenOpenStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img_rate5).performClick();
        TextView rate = dialog.findViewById(R.id.btn_rate);
        // With five stars, the first tap only turns the dialog into a thank-you and hides cancel.
        // The flag is still unset at this point.
        rate.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.tks_to_rate), ((TextView) dialog.findViewById(R.id.text_title_rate)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Show_rate", false));
        // The second tap opens this package's store listing and sets the flag. Home stays open.
        rate.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getData().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Show_rate", false));
        assertFalse(home.isFinishing());
    }

    @Test
    public void offlineBackExitsToThankYouInSavedLanguage() {
        // With no active network, back skips the rate dialog and leaves at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        String english = app.getString(R.string.text_des_thank);
        // The language is saved after home has left but before the exit screen is built. commit
        // writes it synchronously, so the exit screen reads it when it is created.
        RecoveryPrefs.getInstance(app).editor.putString("setSaveLanguage", "zh_TW").commit();
        ExitActivity thanks = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        assertEquals(new Locale("zh", "TW"), thanks.getResources().getConfiguration().locale);
        String shown = ((TextView) thanks.findViewById(R.id.thankYou_tv_content)).getText().toString();
        // The exit screen text must differ from the English string and match the zh_TW resource.
        assertNotEquals(english, shown);
        assertEquals(thanks.getString(R.string.text_des_thank), shown);
        idle(1900);
        // The exit screen closes itself between 1.9 s and 2.1 s after setup.
        assertFalse(thanks.isFinishing());
        idle(200);
        assertTrue(thanks.isFinishing());
    }
}
