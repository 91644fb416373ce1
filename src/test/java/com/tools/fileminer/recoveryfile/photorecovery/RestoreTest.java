/*
 * Drives the photo, video and audio item screens through a full restore under Robolectric. Each
 * test seeds the static album lists of ScanFilesActivity, opens an item screen on one album by
 * index, checks rows with click() and presses restore. It then blocks in waitFor() until the
 * screen's AsyncTask has finished, draining the main looper so the task's callbacks run. Last, it
 * compares the copied bytes under RestoredPhotos, RestoredVideos or RestoredAudios with the
 * sources and reads the RestoreResultActivity intent, whose "type" extra is 0 for photos, 1 for
 * videos and 2 for audio. Because those lists and the ad fields are static, setUp resets them
 * before every test.
 */
package com.tools.fileminer.recoveryfile.photorecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.FileInfoActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.tools.fileminer.recoveryfile.photorecovery.ui.InviteWatchAdsActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.FileRecoveredActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.RestoreResultActivity;
import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.ScanFilesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.ads3.BaseAdActivity;
import app.ads3.RemoteFlags;
import app.recovery.ui.audio.model.AlbumData;
import app.recovery.ui.audio.model.AudioItem;
import app.restore.photo.model.AlbumPhoto;
import app.restore.photo.model.PhotoGroup;
import app.ui.AdCountDownTimer;
import app.ui.InviteRewardListener;
import app.video.model.VideoItem;

/**
 * Select and restore, per kind, as the album screens open the item screens ("value" = album index
 * into the scan's lists): check two items, tap restore, let the task copy, and land on the result
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {
    /**
     * Robolectric's external storage folder; every file made here and every restore folder checked
     * lives under it.
     */
    private File root;

    /**
     * The album lists are static and live on between tests, so they are emptied here; otherwise
     * the album index sent in "value" could point at albums left by an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        HomeTest.clearFileProviderRoots();
        ScanFilesActivity.photoItems.clear();
        ScanFilesActivity.videoItems.clear();
        ScanFilesActivity.audioItems.clear();
        // No remote config: the restore listeners go straight to the result screen.
        RemoteFlags.remoteReady = false;
        // The static native ad fields are cleared for the same reason, so no test begins with
        // values another one left in them.
        BaseAdActivity.nativeListItem = null;
        BaseAdActivity.nativeFinish = null;
    }

    /**
     * Writes content as UTF-8 under root, creating missing parent folders and replacing any file
     * already there, and returns the file so the test can compare it with its copy later.
     */
    private File make(String path, String content) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Compares the whole contents byte by byte; a copy that was never written makes readAllBytes
     * throw, so the test errors instead of passing.
     */
    private static void assertCopy(File source, File copy) throws Exception {
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
    }

    /**
     * Polls at most 600 times, 25 ms apart, so a task gets about 15 s (600 × 25 ms) to finish.
     * Idling the main looper on each round runs whatever the task posted to the main thread, such
     * as progress and completion callbacks. A task still running after that fails the final
     * assertion, and a null task throws at getStatus.
     */
    private static void waitFor(AsyncTask<?, ?, ?> task) throws Exception {
        for (int i = 0; i < 600 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
    }

    /**
     * Pending adapter updates are drained first. The list is then measured and laid out in a fixed
     * 1000 by 4000 area so that view holders exist for its rows; a position that was not laid out
     * gives a null holder and a NullPointerException on the click. A viewId of 0 clicks the whole
     * row, and any other id clicks the view with that id inside it.
     */
    private static void click(RecyclerView list, int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId)).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next screen
     * started after the one read before. The default of -1 makes a missing extra fail its check.
     */
    private static void assertResultScreen(Activity activity, int count, int type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestoreResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(count, next.getIntExtra("value", -1));
        assertEquals(type, next.getIntExtra("type", -1));
    }

    /**
     * No component is set: buildActivity supplies the activity class, and only the album index
     * travels in the intent.
     */
    private static Intent album(int index) {
        return new Intent().putExtra("value", index);
    }

    /**
     * An empty album sits at index 0 and the real one at index 1, so a screen that ignored "value"
     * and opened the first album would find nothing to check.
     */
    @Test
    public void photosRestoreCheckedCopiesAndOpensResult() throws Exception {
        File jpg = make("DCIM/Cam/a.jpg", "jpeg bytes");
        File png = make("DCIM/Cam/B.PNG", "png bytes");
        make("DCIM/Cam/c.jpg", "not chosen");
        PhotoGroup group = new PhotoGroup();
        group.path = jpg.getParent();
        group.photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "B.PNG", "c.jpg"}) {
            File f = new File(jpg.getParentFile(), name);
            group.photos.add(new AlbumPhoto(f.getPath(), f.lastModified(), f.length()));
        }
        ScanFilesActivity.photoItems.add(new PhotoGroup());
        ScanFilesActivity.photoItems.add(group);

        PhotosActivity activity = Robolectric.buildActivity(PhotosActivity.class, album(1)).setup().get();
        // Whole rows are tapped here; the two taps leave c.jpg, the third row, unchecked.
        click(activity.binding.folderGrid, 0, 0);
        click(activity.binding.folderGrid, 1, 0);
        assertEquals(2, activity.selectedAdapter.getItemCount());
        activity.binding.nextButton.performClick();
        waitFor(activity.restoreTask);

        File folder = new File(root, "RestoredPhotos");
        assertCopy(jpg, new File(folder, "a.jpg"));
        // Only lowercase .jpg / .jpeg / .gif keep their name; anything else gets ".jpg".
        assertCopy(png, new File(folder, "B.PNG.jpg"));
        assertFalse(new File(folder, "c.jpg").exists());
        // The progress dialog is left showing the number of the last file copied, which is the
        // second of the two checked.
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.tvNumber);
        assertEquals("Restoring file 2…", progress.getText().toString());
        assertResultScreen(activity, 2, 0);
        // After the restore the selection is empty again.
        assertEquals(0, activity.photoAdapter.getSelectedItems().size());
    }

    /**
     * clip.mkv keeps its ending, movie has no ending at all and sits in a hidden folder, and
     * other.avi stays unchecked. Video rows are checked through their cbSelected box rather than
     * the whole row.
     */
    @Test
    public void videosRestoreCheckedCopiesAndOpensResult() throws Exception {
        File mkv = make("Movies/clip.mkv", "mkv bytes");
        File bare = make("Movies/.hidden/movie", "bytes without ending");
        File avi = make("Movies/other.avi", "not chosen");
        app.video.model.AlbumData data = new app.video.model.AlbumData();
        data.items = new ArrayList<>();
        for (File f : new File[]{mkv, bare, avi}) {
            data.items.add(new VideoItem(f.getPath(), f.lastModified(), f.length(), "video", f.getName()));
        }
        ScanFilesActivity.videoItems.add(data);

        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, album(0)).setup().get();
        click(activity.binding.folderGrid, 0, R.id.cbSelected);
        click(activity.binding.folderGrid, 1, R.id.cbSelected);
        assertEquals(2, activity.itemAdapter.getItemCount());
        activity.binding.nextButton.performClick();
        waitFor(activity.restoreTask);

        File folder = new File(root, "RestoredVideos");
        assertCopy(mkv, new File(folder, "clip.mkv"));
        // Names without .3gp / .mp4 / .mkv / .flv get ".mp4".
        assertCopy(bare, new File(folder, "movie.mp4"));
        // other.avi would have been copied as other.avi.mp4, since .avi is not among the kept
        // endings, so that is the name whose absence is checked.
        assertFalse(new File(folder, "other.avi.mp4").exists());
        assertResultScreen(activity, 2, 1);
    }

    @Test
    public void audioRestoreCheckedCopiesAndOpensResult() throws Exception {
        File mp3 = make("Music/song.mp3", "mp3 bytes");
        File bare = make("Music/voice", "audio without ending");
        make("Music/skip.mp3", "not chosen");
        AlbumData data = new AlbumData();
        data.audios = new ArrayList<>();
        for (String name : new String[]{"song.mp3", "voice", "skip.mp3"}) {
            File f = new File(mp3.getParentFile(), name);
            data.audios.add(new AudioItem(f.getPath(), f.lastModified(), f.length()));
        }
        ScanFilesActivity.audioItems.add(data);

        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class, album(0)).setup().get();
        // A tap on a row opens that file through a chooser.
        click(activity.binding.folderGrid, 2, R.id.album_card);
        // Reading the chooser intent also takes it off the started-activity queue, so
        // assertResultScreen later finds the result screen first.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("audio/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The tap on row 2 only opened that file: after rows 0 and 1 are checked, the selected
        // list holds exactly two items.
        click(activity.binding.folderGrid, 0, R.id.cbSelect);
        click(activity.binding.folderGrid, 1, R.id.cbSelect);
        assertEquals(2, activity.resultAdapter.getItemCount());
        activity.binding.nextButton.performClick();
        waitFor(activity.loadTask);

        File folder = new File(root, "RestoredAudios");
        assertCopy(mp3, new File(folder, "song.mp3"));
        // Audio keeps its name as it is.
        assertCopy(bare, new File(folder, "voice"));
        assertFalse(new File(folder, "skip.mp3").exists());
        assertResultScreen(activity, 2, 2);
    }

    // The rewarded invite answers AudioActivity's request 10900: only 888 (reward earned)
    // restores the checked audio; 777 (dismissed without it) restores nothing.
    @Test
    public void audioRestoresOnlyWhenInviteRewardIsEarned() throws Exception {
        File mp3 = make("Music/song.mp3", "mp3 bytes");
        AlbumData data = new AlbumData();
        data.audios = new ArrayList<>();
        data.audios.add(new AudioItem(mp3.getPath(), mp3.lastModified(), mp3.length()));
        ScanFilesActivity.audioItems.add(data);
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, album(0)).setup().get();
        click(audio.binding.folderGrid, 0, R.id.cbSelect);

        // The dismissed round runs first so that the null check on loadTask proves a 777 answer
        // started nothing. The earned round then starts the one restore, which copies the single
        // checked song and reports a count of 1.
        for (boolean earn : new boolean[]{false, true}) {
            Intent request = new Intent(audio, InviteWatchAdsActivity.class);
            audio.startActivityForResult(request, 10900);
            // The invite screen is built from the intent AudioActivity started, and its countdown
            // timer is made to show an ad. The earned round adds the reward callback before the
            // looper is idled, and the result code the invite set is handed back to AudioActivity
            // as the answer to request 10900.
            InviteWatchAdsActivity invite = Robolectric.buildActivity(InviteWatchAdsActivity.class,
                    shadowOf(audio).getNextStartedActivity()).setup().get();
            ((AdCountDownTimer) invite.countDownTimer).show(new RewardedInterstitialAd());
            if (earn) {
                new InviteRewardListener(invite).onUserEarnedReward(null);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(earn ? 888 : 777, shadowOf(invite).getResultCode());
            shadowOf(audio).receiveResult(request, shadowOf(invite).getResultCode(), null);
            if (!earn) {
                assertNull(audio.loadTask);
            }
        }
        waitFor(audio.loadTask);
        assertCopy(mp3, new File(root, "RestoredAudios/song.mp3"));
        assertResultScreen(audio, 1, 2);
    }

    @Test
    public void restoreWithNothingCheckedOnlyWarns() throws Exception {
        // One album per kind, all pointing at the same file, is enough to open each screen;
        // nothing is checked on any of them.
        File file = make("DCIM/x.jpg", "x");
        PhotoGroup group = new PhotoGroup();
        group.photos = new ArrayList<>();
        group.photos.add(new AlbumPhoto(file.getPath(), 0, 1));
        ScanFilesActivity.photoItems.add(group);
        app.video.model.AlbumData videos = new app.video.model.AlbumData();
        videos.items = new ArrayList<>();
        videos.items.add(new VideoItem(file.getPath(), 0, 1, "video", "x"));
        ScanFilesActivity.videoItems.add(videos);
        AlbumData audios = new AlbumData();
        audios.audios = new ArrayList<>();
        audios.audios.add(new AudioItem(file.getPath(), 0, 1));
        ScanFilesActivity.audioItems.add(audios);

        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, album(0)).setup().get();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, album(0)).setup().get();
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, album(0)).setup().get();
        for (Activity activity : new Activity[]{photos, video, audio}) {
            // Toasts are reset per screen so the text read belongs to the screen just clicked.
            ShadowToast.reset();
            activity.findViewById(R.id.img_next).performClick();
            assertEquals("Cannot restore, all items are unchecked!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // No restore task was created on any of the three screens.
        assertNull(photos.restoreTask);
        assertNull(video.restoreTask);
        assertNull(audio.loadTask);
    }

    @Test
    public void fileInfoShowsAndRestoresOneVideo() throws Exception {
        // The item reaches the screen whole under the "ojectVideo" extra, and its name and path
        // are shown with the prefixes checked below.
        File clip = make("DCIM/.thumb/rec", "single video");
        VideoItem item = new VideoItem(clip.getPath(), 0, clip.length(), "video/mp4", "rec");
        FileInfoActivity activity = Robolectric.buildActivity(FileInfoActivity.class,
                new Intent().putExtra("ojectVideo", item)).setup().get();
        assertEquals("Name: rec", ((TextView) activity.findViewById(R.id.tv_info_name)).getText().toString());
        assertEquals("Path: " + clip.getPath(), ((TextView) activity.findViewById(R.id.tv_info_path)).getText().toString());

        activity.findViewById(R.id.btn_info_restore).performClick();
        waitFor(activity.restoreTask);

        // rec has no ending, so its copy gets .mp4 added.
        assertCopy(clip, new File(root, "RestoredVideos/rec.mp4"));
        assertResultScreen(activity, 1, 1);

        // A video gone since the scan is not restored, and the result screen says so.
        clip.delete();
        // The same button runs a new task. The first result intent was already taken off the
        // queue, so the next one read is the new result screen.
        activity.findViewById(R.id.btn_info_restore).performClick();
        waitFor(activity.restoreTask);
        assertResultScreen(activity, 0, 1);
    }

    @Test
    public void resultScreenShowsCountOpensRecoveredAndReturnsItsName() {
        RestoreResultActivity activity = Robolectric.buildActivity(RestoreResultActivity.class,
                new Intent().putExtra("value", 3).putExtra("type", 2)).setup().get();
        assertEquals("3 audio files restored", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());

        activity.findViewById(R.id.btn_open_recovered).performClick();
        assertEquals(FileRecoveredActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.img_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("RestoreResultActivity", shadowOf(activity).getResultIntent().getStringExtra("key_name_activity"));
    }
}
