/*
 * Fills Robolectric's external storage with a fixed tree of files, then runs the real scan screen
 * for one kind at a time. Each test checks both the static album lists the scan fills and the
 * album screen it opens. runScan() and scan() open ScanFilesActivity with "type" 0 for photos, 1
 * for audio or 2 for videos, click scan, wait for scanTask and drain the main looper so the
 * finished scan can start its album screen. Results are read from ScanFilesActivity.photoItems,
 * scannedAlbums and videoItems, and rows are read from the album screen's gv_folder list. Folder
 * ages set by stamp() decide the newest-first orders the tests expect.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AlbumAudioActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.AlbumPhotoActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.AlbumVideoActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads2.AdSettingsManager;
import app.ads3.RemoteFlags;
import app.restore.photo.model.PhotoGroup;

/**
 * Scans storage filled here (two folders per kind, one hidden; an extension-less image and an
 * extension-less non-image; a folder with none of the kinds) through the scan screen's button,
 * then opens the album screen it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    // a real 1x1 PNG
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Read once when the class loads, so every stamp in a run measures its age from the same
     * instant.
     */
    static final long NOW = System.currentTimeMillis();
    /**
     * Robolectric's external storage folder, under which all files are written and scanned.
     */
    File root;

    /**
     * Each test starts from this tree. Folders are stamped only after all writes, since adding a
     * file sets its folder's modification time to now and would undo an earlier stamp. Docs holds
     * no photo, video or audio and is left unstamped, so it is the newest folder, yet it must
     * yield no album.
     */
    @Before
    public void fillStorage() throws IOException {
        // as on a device: bytes that are no image give no bounds
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        root = Environment.getExternalStorageDirectory();
        // The sizes feed the sums checked below: Camera holds 100 + 200 = 300 bytes of photos,
        // Movies 1000 + 1500 = 2500 bytes of video, and Music 300 + 300 = 600 bytes of audio.
        write("DCIM/Camera/a.jpg", 100);
        write("DCIM/Camera/b.PNG", 200);
        write(".hidden/cache/c.jpeg", 50);
        write(".hidden/cache/d.png.jpg", 50); // a restored name
        // thumb holds real PNG bytes without an ending and junk holds only zeros, so only thumb is
        // expected to count as a photo.
        write(".hidden/cache/thumb", Base64.decode(PNG, Base64.DEFAULT));
        write(".hidden/cache/junk", 30);
        write(".hidden/cache/v.3gp", 4000);
        write(".hidden/cache/rec.amr", 10);
        write(".hidden/cache/x.ogg", 10);
        write(".hidden/cache/y.wav", 10);
        write("Movies/film.MKV", 1000);
        write("Movies/old.mov.mp4", 1500); // a restored name
        write("Music/song.mp3", 300);
        write("Music/voice.M4A", 300);
        write("Docs/readme.txt", 10);
        write("Docs/data", 10);
        // newest first: Camera, Movies, Music, .hidden/cache
        stamp("DCIM/Camera", 1000);
        stamp("Movies", 2000);
        stamp("Music", 2500);
        stamp(".hidden/cache", 3000);
    }

    /**
     * Writes size zero bytes, which decode to no image.
     */
    void write(String path, int size) throws IOException {
        write(path, new byte[size]);
    }

    /**
     * Creates missing parent folders and truncates any file already there.
     */
    void write(String path, byte[] bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Sets the folder's time to age seconds before NOW; for example, an age of 3000 gives NOW −
     * 3,000,000 ms. The assertion fails the test if the time cannot be set, so no ordering
     * silently rests on write times.
     */
    void stamp(String folder, long age) {
        assertTrue(new File(root, folder).setLastModified(NOW - age * 1000));
    }

    /**
     * Only the "type" extra chooses which kind is scanned.
     */
    ScanFilesActivity openScan(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanFilesActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ScanFilesActivity.class, intent).setup().get();
    }

    /** Taps scan, lets the task run, and returns the album screen it started, built. */
    <T extends Activity> T scan(int type, Class<T> albumScreen) throws Exception {
        ScanFilesActivity scan = runScan(type);
        // This takes the started intent off the queue. The album screen is then built from that
        // intent so it receives the same extras.
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(albumScreen.getName(), next.getComponent().getClassName());
        T album = Robolectric.buildActivity(albumScreen, next).setup().get();
        // Idled once more so the album list's adapter updates and layout run before its rows are
        // read.
        idle();
        return album;
    }

    ScanFilesActivity runScan(int type) throws Exception {
        ScanFilesActivity scan = openScan(type);
        scan.binding.scanButton.performClick();
        // get() waits for the scan's result; the idle after it runs what the task posted back to
        // the main thread, which is where the album screen is started.
        scan.scanTask.get();
        idle();
        return scan;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * All three album screens show their albums in a RecyclerView with this id.
     */
    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.gv_folder);
    }

    /**
     * Reads only the rows attached to the list, in screen order, not the adapter's full count.
     */
    static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_album_name)).getText().toString());
        }
        return names;
    }

    /**
     * An id of 0 taps the whole card. The method returns null when the tap started nothing, which
     * the interstitial test relies on.
     */
    static Intent tap(Activity album, int row, int id) {
        View card = list(album).getChildAt(row);
        (id == 0 ? card : card.findViewById(id)).performClick();
        idle();
        return shadowOf(album).getNextStartedActivity();
    }

    @Test
    public void photosGroupByFolderNewestFirstAndOpenTheirAlbum() throws Exception {
        // Camera, stamped 1000 s ago, comes before .hidden/cache, stamped 3000 s ago; the hidden
        // folder is still scanned.
        AlbumPhotoActivity album = scan(0, AlbumPhotoActivity.class);

        ArrayList<PhotoGroup> groups = ScanFilesActivity.photoItems;
        assertEquals(2, groups.size());
        assertEquals(new File(root, "DCIM/Camera").getAbsolutePath(), groups.get(0).path);
        assertEquals(2, groups.get(0).photos.size());
        // the extension-less PNG counts, the extension-less text does not
        assertEquals(new File(root, ".hidden/cache").getAbsolutePath(), groups.get(1).path);
        assertEquals(3, groups.get(1).photos.size());
        assertTrue(groups.get(1).photos.stream().anyMatch(p -> p.path.endsWith("/thumb")));
        assertEquals(300L, groups.get(0).photos.stream().mapToLong(p -> p.size).sum());

        assertEquals(List.of("Camera", "cache"), names(album));
        // Tapping the second card's root opens PhotosActivity with that album's index.
        Intent photos = tap(album, 1, R.id.root);
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("value", -1));
    }

    @Test
    public void withInterRecoverOnTheAlbumOpensOnlyAfterTheInterstitial() throws Exception {
        AlbumPhotoActivity album = scan(0, AlbumPhotoActivity.class);
        // Remote flags are turned on with their defaults while the ad settings are marked as not
        // initialized. Both are static, so the finally block puts remoteReady and initialized back
        // for later tests.
        RemoteFlags.remoteConfig = FirebaseRemoteConfig.getInstance();
        RemoteFlags.remoteConfig.setDefaultsAsync(RemoteFlags.defaults);
        RemoteFlags.remoteReady = true;
        boolean initialized = AdSettingsManager.getInstance().initialized;
        AdSettingsManager.getInstance().initialized = false;
        try {
            // the ad module is not ready yet: the tap only waits for it
            assertNull(tap(album, 0, R.id.tv_see_all));
            AdSettingsManager.getInstance().initialized = true;
            AdSettingsManager.getInstance().stateListener.onReady();
            // Once ready is signalled, ten seconds of main-looper time are run so that callbacks
            // posted with a delay can fire before the started screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent photos = shadowOf(album).getNextStartedActivity();
            assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
            assertEquals(0, photos.getIntExtra("value", -1));
        } finally {
            RemoteFlags.remoteReady = false;
            AdSettingsManager.getInstance().initialized = initialized;
        }
    }

    @Test
    public void videosGroupByFolderLargestFirstAndOpenTheirAlbum() throws Exception {
        // The .hidden/cache album holds only v.3gp at 4000 bytes, and Movies holds 1000 + 1500 =
        // 2500 bytes, so the older but larger hidden album comes first. The name old.mov.mp4 is
        // kept whole as the item's name.
        AlbumVideoActivity album = scan(2, AlbumVideoActivity.class);

        assertEquals(2, ScanFilesActivity.videoItems.size());
        assertEquals(4000L, ScanFilesActivity.videoItems.get(0).totalSize);
        assertEquals(2500L, ScanFilesActivity.videoItems.get(1).totalSize);
        assertEquals("old.mov.mp4", ScanFilesActivity.videoItems.get(1).items.stream()
                .filter(v -> v.size == 1500).findFirst().get().name);

        // Card labels give each album's item count, in the same order as the list.
        assertEquals(List.of("1 Videos", "2 Videos"), names(album));
        Intent videos = tap(album, 1, R.id.tv_see_all);
        assertEquals(VideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(1, videos.getIntExtra("value", -1));
    }

    @Test
    public void audioGroupsByFolderNewestFirstAndOpensItsAlbum() throws Exception {
        AlbumAudioActivity album = scan(1, AlbumAudioActivity.class);

        // Audio albums go to scannedAlbums. Music, the newer at 2500 s, holds song.mp3 and
        // voice.M4A (300 + 300 = 600 bytes), and .hidden/cache holds rec.amr, x.ogg and y.wav.
        assertEquals(2, ScanFilesActivity.scannedAlbums.size());
        assertEquals(2, ScanFilesActivity.scannedAlbums.get(0).audios.size());
        assertEquals(3, ScanFilesActivity.scannedAlbums.get(1).audios.size());
        assertEquals(600L, ScanFilesActivity.scannedAlbums.get(0).audios.stream().mapToLong(a -> a.size).sum());

        String audio = album.getString(R.string.audio);
        assertEquals(List.of("2 " + audio, "3 " + audio), names(album));
        // a preview row opens its whole album
        RecyclerView previews = list(album).getChildAt(1).findViewById(R.id.recycler_view_list);
        // The click lands on the first row of the second album's preview list, yet the intent
        // carries the album index 1.
        previews.getChildAt(0).findViewById(R.id.root).performClick();
        Intent audios = shadowOf(album).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), audios.getComponent().getClassName());
        assertEquals(1, audios.getIntExtra("value", -1));
    }

    @Test
    public void eachKindSortsItsAlbumsByItsRule() throws Exception {
        // Adds three folders with one file of every kind, aged 200, 3500 and 1500 s, with videos
        // of 100, 5000 and 3000 bytes. Photos then run Sort0 (200 s), Camera (1000), Sort2 (1500),
        // .hidden/cache (3000), Sort1 (3500). Audio runs Sort0, Sort2, Music, .hidden/cache,
        // Sort1. Videos run Sort1 5000, .hidden/cache 4000, Sort2 3000, Movies 2500, Sort0 100. No
        // two values tie, so the strict checks hold.
        long[][] ageAndSize = {{200, 100}, {3500, 5000}, {1500, 3000}};
        for (int i = 0; i < 3; i++) {
            write("Sort" + i + "/p.jpg", 10);
            write("Sort" + i + "/v.mp4", (int) ageAndSize[i][1]);
            write("Sort" + i + "/a.mp3", 10);
            stamp("Sort" + i, ageAndSize[i][0]);
        }
        // photos and audio newest folder first, videos largest album first
        runScan(0);
        assertEquals(5, ScanFilesActivity.photoItems.size());
        for (int i = 1; i < 5; i++) {
            assertTrue(ScanFilesActivity.photoItems.get(i - 1).dateModified > ScanFilesActivity.photoItems.get(i).dateModified);
        }
        runScan(1);
        assertEquals(5, ScanFilesActivity.scannedAlbums.size());
        for (int i = 1; i < 5; i++) {
            assertTrue(ScanFilesActivity.scannedAlbums.get(i - 1).timestamp > ScanFilesActivity.scannedAlbums.get(i).timestamp);
        }
        runScan(2);
        assertEquals(5, ScanFilesActivity.videoItems.size());
        for (int i = 1; i < 5; i++) {
            assertTrue(ScanFilesActivity.videoItems.get(i - 1).totalSize > ScanFilesActivity.videoItems.get(i).totalSize);
        }
    }

    @Test
    public void emptyStorageGivesNoAlbumsAndDropsTheLastScan() throws Exception {
        // The first scan fills photoItems. Every file and folder under root is then deleted
        // recursively, and the second scan must replace that list rather than keep it.
        scan(0, AlbumPhotoActivity.class);
        for (File file : root.listFiles()) {
            org.apache.commons.io.FileUtils.forceDelete(file);
        }

        AlbumPhotoActivity album = scan(0, AlbumPhotoActivity.class);

        assertEquals(0, ScanFilesActivity.photoItems.size());
        assertEquals(0, list(album).getAdapter().getItemCount());
    }

    @Test
    public void secondScanWhileOneRunsOnlyAsksToWait() throws Exception {
        // The second click comes before the looper is idled, so the first scan's completion has
        // not yet been handled on the main thread. That click only shows scan_wait and keeps the
        // same task, and just one album screen is started.
        ScanFilesActivity scan = openScan(0);
        scan.binding.scanButton.performClick();
        ScanFilesActivity.ScanTask first = scan.scanTask;
        scan.binding.scanButton.performClick();

        assertEquals(scan.getString(R.string.scan_wait), ShadowToast.getTextOfLatestToast());
        first.get();
        idle();
        assertEquals(first, scan.scanTask);
        assertEquals(2, ScanFilesActivity.photoItems.size());
        assertEquals(AlbumPhotoActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void backFromTheAlbumLetsTheScanRunAgainAndBackReturnsTheScreenName() throws Exception {
        // Back from the album returns its own name, and handing that result to the scan screen
        // makes its start layout visible again. Back on the scan screen then returns
        // ScanFilesActivity's name and finishes it.
        ScanFilesActivity scan = openScan(2);
        scan.binding.scanButton.performClick();
        scan.scanTask.get();
        idle();
        Intent next = shadowOf(scan).getNextStartedActivity();
        AlbumVideoActivity album = Robolectric.buildActivity(AlbumVideoActivity.class, next).setup().get();
        album.findViewById(R.id.img_back).performClick();
        assertEquals("AlbumVideoActivity", shadowOf(album).getResultIntent().getStringExtra("key_name_activity"));
        shadowOf(scan).receiveResult(next, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        assertEquals(View.VISIBLE, scan.binding.startLayout.getVisibility());

        scan.binding.backButton.performClick();
        assertEquals("ScanFilesActivity", shadowOf(scan).getResultIntent().getStringExtra("key_name_activity"));
        assertTrue(scan.isFinishing());
    }
}
