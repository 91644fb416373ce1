/*
 * Creates the three restore folders with files under external storage, opens the recovered-files
 * screen with the same intent home sends, and checks its tabs, open intents and delete-all dialog.
 * Tab positions 0, 1 and 2 map to the photo, video and audio folders. The adapter's mediaType for
 * them is 0, 2 and 1. setUp resets the prefs singleton and reuses HomeTest's helper to clear
 * FileProvider's cached roots, so the content URIs point at this test's storage directory.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.recovery.RecoveryPrefs;

/** Recovered-files screen (tabs over the restore folders, open, delete all). */
@RunWith(RobolectricTestRunner.class)
public class RecoveredFilesTest {
    private File photos, videos, audios;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RecoveryPrefs.instance = null;
        HomeTest.clearFileProviderRoots();
        File root = Environment.getExternalStorageDirectory();
        // Two photos, one video and two audio files. The delete test relies on these counts.
        photos = folder(root, app.getString(R.string.restore_folder_path_photo), "a.jpg", "b.jpg");
        videos = folder(root, app.getString(R.string.restore_folder_path_video), "v.mp4");
        audios = folder(root, app.getString(R.string.restore_folder_path_audio), "s.mp3", "t.mp3");
    }

    private static File folder(File root, String name, String... files) throws Exception {
        File dir = new File(root, name);
        // mkdirs returns false if the folder already exists, so this assert needs an external
        // directory that is fresh for each test.
        assertTrue(dir.mkdirs());
        for (String file : files) {
            assertTrue(new File(dir, file).createNewFile());
        }
        return dir;
    }

    /** Opened from home's recovered-files card, as the app does. */
    private FileRecoveredActivity open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_file_recover).performClick();
        // Idling lets the tap's posted work run, including any ad path, before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FileRecoveredActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FileRecoveredActivity.class, intent).setup().get();
    }

    private static void tab(FileRecoveredActivity screen, int position) {
        screen.tabLayout.getTabAt(position).select();
    }

    private static void assertListed(FileRecoveredActivity screen, File dir, int mediaType) {
        // listFiles order is not fixed, so both arrays are sorted before comparing. The empty view
        // and the list must be shown one at a time, depending on whether the folder is empty.
        File[] expected = dir.listFiles();
        File[] shown = screen.adapter.files;
        Arrays.sort(expected);
        Arrays.sort(shown);
        assertArrayEquals(expected, shown);
        assertEquals(mediaType, screen.adapter.mediaType);
        boolean empty = expected.length == 0;
        assertEquals(empty ? View.VISIBLE : View.GONE, screen.findViewById(R.id.view_empty).getVisibility());
        assertEquals(empty ? View.GONE : View.VISIBLE, screen.findViewById(R.id.rcv_data).getVisibility());
        assertEquals(screen.adapter, ((RecyclerView) screen.findViewById(R.id.rcv_data)).getAdapter());
    }

    @Test
    public void tabsListTheirFoldersAndEmptyShowsEmptyView() {
        // The video folder is emptied before opening, so tab 1 must show the empty view.
        new File(videos, "v.mp4").delete();
        FileRecoveredActivity screen = open();
        assertListed(screen, photos, 0);
        tab(screen, 1);
        // The video tab uses mediaType 2 and the audio tab uses 1.
        assertListed(screen, videos, 2);
        tab(screen, 2);
        assertListed(screen, audios, 1);
        tab(screen, 0);
        assertListed(screen, photos, 0);

        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
        // Back returns RESULT_OK with its own name in "key_name_activity", the same pattern the
        // settings screen uses.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("FileRecoveredActivity", shadowOf(screen).getResultIntent().getStringExtra("key_name_activity"));
    }

    @Test
    public void tapOpensChooserWithTabMimeType() {
        FileRecoveredActivity screen = open();
        String[] types = {"image/*", "video/*", "audio/*"};
        File[] dirs = {photos, videos, audios};
        for (int position = 0; position < 3; position++) {
            tab(screen, position);
            // The holder is created against the screen's list and bound to row 0 of the current
            // tab. The tap must then produce a chooser with that tab's MIME type.
            RecyclerView.ViewHolder holder = screen.adapter.onCreateViewHolder(screen.adBinding.list, 0);
            screen.adapter.onBindViewHolder(holder, 0);
            holder.itemView.performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(types[position], view.getType());
            assertEquals("content://com.tools.fileminer.recoveryfile.photorecovery.provider/external_files/"
                    + dirs[position].getName() + "/" + screen.adapter.files[0].getName(), view.getData().toString());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void deleteAllAsksThenEmptiesOnlyTheCurrentTab() {
        FileRecoveredActivity screen = open();
        // Tab 2 is the audio tab, so the question names audio and only that folder is emptied.
        tab(screen, 2);
        screen.findViewById(R.id.ivDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(screen.getString(R.string.request_delete_all, screen.getString(R.string.audio)),
                shadowOf(dialog).getMessage().toString());
        // Cancel leaves both audio files in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, audios.listFiles().length);

        screen.findViewById(R.id.ivDelete).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the posted deletion and reload finish before the folders are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, audios.listFiles().length);
        assertEquals(2, photos.listFiles().length);
        assertEquals(screen.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // The audio tab is reloaded, not the photo folder.
        assertListed(screen, audios, 1);

        // Nothing listed: the delete icon asks nothing.
        screen.findViewById(R.id.ivDelete).performClick();
        // The latest dialog is still the earlier one, which shows that no new question was raised
        // for an empty tab.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // The video tab's question names its kind too.
        tab(screen, 1);
        screen.findViewById(R.id.ivDelete).performClick();
        assertEquals(screen.getString(R.string.request_delete_all, screen.getString(R.string.video)),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
