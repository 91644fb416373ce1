/*
 * Walks external storage on a background AsyncTask, collects files of one kind chosen by the
 * "type" extra, and turns each folder that directly holds such files into an album. The task fills
 * its own lists while walking and, back on the main thread, sorts them, appends them to the static
 * result lists and launches the album screen for that kind. Other screens read those static lists
 * by album index. The activity also acts as the static ad listener for the scan native ad, and
 * albumLauncher's callback returns the screen to its start state.
 */
package com.tools.fileminer.recoveryfile.photorecovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AlbumAudioActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.AlbumPhotoActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.AlbumVideoActivity;

import org.apache.commons.io.FilenameUtils;

import app.ads2.AdSettingsManager;
import app.ads3.BaseAdActivity;
import app.recovery.ui.audio.model.AudioItem;
import app.restore.photo.model.AlbumPhoto;
import app.restore.photo.model.PhotoGroup;
import app.ui.binding.ScanFilesBinding;
import app.ui.listener.DescendingLongComparator;
import app.ui.listener.DescendingSizeComparator;
import app.ui.listener.ScanBackListener;
import app.ui.listener.SortComparator;
import app.ui.listener.StartScanListener;
import app.video.model.AlbumData;
import app.video.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Scans external storage for one kind of media (type 0 image, 1 audio, 2 video), groups the files
 * by folder and opens the album screen of that kind.
 */
public class ScanFilesActivity extends BaseAdActivity implements BaseAdActivity.AdStateListener {
    /**
     * Lowercase endings, matched after isOfType lowercases the file's ending.
     */
    public static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    public static final List<String> AUDIO_TYPES = Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "amr", "flac", "opus", "wma");
    public static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "flv", "avi", "mov", "webm", "wmv");

    // Scan results, one list per kind; the album and item screens read them by album index.
    public static ArrayList<PhotoGroup> photoItems = new ArrayList<>();
    public static ArrayList<AlbumData> videoItems = new ArrayList<>();
    public static ArrayList<app.recovery.ui.audio.model.AlbumData> audioItems = new ArrayList<>();
    // AudioActivity reads the audio albums under this name: the same list.
    public static ArrayList<app.recovery.ui.audio.model.AlbumData> scannedAlbums = audioItems;

    public ScanFilesBinding binding;
    public ScanTask scanTask;
    public int type;
    /**
     * Makes the scan ad be placed only once.
     */
    public boolean adLoaded = false;

    /**
     * Runs for every result code, so the start layout comes back however the album screen closed.
     */
    public ActivityResultLauncher<Intent> albumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Back from the album screen: the scan can be run again.
            binding.startLayout.setVisibility(View.VISIBLE);
            binding.scanningLayout.setVisibility(View.GONE);
            binding.scanButton.setClickable(true);
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String name = result.getData().getStringExtra("key_name_activity");
                resetAdForScreen(name == null ? "" : name);
            }
        }
    });

    public static void launch(Activity activity, int type, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, ScanFilesActivity.class);
        intent.putExtra("type", type);
        // Sent with null options; the extras carry the kind to scan.
        launcher.launch(intent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = ScanFilesBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setContentView(binding.rootView);
        type = getIntent().getIntExtra("type", 0);
        binding.scanButton.setOnClickListener(new StartScanListener(this, type));
        binding.backButton.setOnClickListener(new ScanBackListener(this));
        BaseAdActivity.adListener = this;
        onAdLoaded();
        loadNativeScanAd();
    }

    @Override
    public void onAdLoaded() {
        // The held ad is shown once; without one the frame stays hidden until a load succeeds.
        if (!adLoaded) {
            if (nativeScan != null) {
                binding.adContainer.setVisibility(View.VISIBLE);
                AdSettingsManager.getInstance().showNativeAd(this, nativeScan, binding.adContainer, binding.shimmerAds);
                adLoaded = true;
            } else {
                binding.adContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAdFailed() {
        if (nativeScan == null) {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so it uses the activity's binding and albumLauncher; its lists are only
     * copied to the static results in onPostExecute.
     */
    public class ScanTask extends AsyncTask<Void, String, Void> {
        public final int type;
        public final ArrayList<PhotoGroup> photoGroups = new ArrayList<>();
        public final ArrayList<AlbumData> videoAlbums = new ArrayList<>();
        public final ArrayList<app.recovery.ui.audio.model.AlbumData> audioAlbums = new ArrayList<>();

        public ScanTask(int type) {
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The walk starts at the root of external storage.
            scanFolder(Environment.getExternalStorageDirectory());
            return null;
        }

        /**
         * Walks the folder and every subfolder, hidden ones included. The files of the scanned kind
         * lying directly in one folder make one album.
         */
        public void scanFolder(File folder) {
            File[] files = folder.listFiles();
            // listFiles returns null for a folder that cannot be read or is not a directory; such
            // a folder is skipped without a progress update.
            if (files == null) {
                return;
            }
            // Published before descending, so the status line shows each folder as it is entered.
            publishProgress(folder.getAbsolutePath());
            ArrayList<File> found = new ArrayList<>();
            for (File file : files) {
                // Depth first: with a match in /A and in /A/B, the B album is added before the A
                // album; sorting later decides the order shown.
                if (file.isDirectory()) {
                    scanFolder(file);
                } else if (isOfType(file)) {
                    found.add(file);
                }
            }
            // A folder whose matches all lie in subfolders makes no album of its own.
            if (found.isEmpty()) {
                return;
            }
            // 0 builds photo groups, 2 builds video albums, and any other value builds audio
            // albums.
            if (type == 0) {
                PhotoGroup group = new PhotoGroup();
                group.path = folder.getAbsolutePath();
                group.dateModified = folder.lastModified();
                group.photos = new ArrayList<>();
                for (File file : found) {
                    group.photos.add(new AlbumPhoto(file.getAbsolutePath(), file.lastModified(), file.length()));
                }
                photoGroups.add(group);
            } else if (type == 2) {
                AlbumData album = new AlbumData();
                album.items = new ArrayList<>();
                for (File file : found) {
                    album.items.add(new VideoItem(file.getAbsolutePath(), file.lastModified(), file.length(), FilenameUtils.getExtension(file.getName()), file.getName()));
                    // The summed size is what orders video albums largest first.
                    album.totalSize += file.length();
                }
                videoAlbums.add(album);
            } else {
                app.recovery.ui.audio.model.AlbumData album = new app.recovery.ui.audio.model.AlbumData();
                album.audios = new ArrayList<>();
                album.timestamp = folder.lastModified();
                for (File file : found) {
                    album.audios.add(new AudioItem(file.getAbsolutePath(), file.lastModified(), file.length()));
                }
                audioAlbums.add(album);
            }
        }

        /**
         * Goes by the last ending, in any case, so the names the restore tasks extend (".jpg",
         * ".mp4") count too. An image name without an ending counts when its content decodes.
         */
        public boolean isOfType(File file) {
            // "IMG.JPG" gives "jpg", "a.tar.gz" gives "gz", and "photo" gives an empty ending.
            String extension = FilenameUtils.getExtension(file.getName()).toLowerCase(Locale.ROOT);
            if (type == 0) {
                if (extension.isEmpty()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Only the header is read; a file that does not decode leaves the dimensions
                    // non-positive and is rejected.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    return options.outWidth > 0 && options.outHeight > 0;
                }
                return IMAGE_TYPES.contains(extension);
            }
            // For type 2 the video list is used and for any other value the audio list; a video or
            // audio file without an ending never matches.
            return (type == 2 ? VIDEO_TYPES : AUDIO_TYPES).contains(extension);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Runs on the main thread, which the text view needs.
            binding.statusText.setText(values[0]);
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Photo albums newest first, video albums largest first, audio albums newest first.
            Collections.sort(photoGroups, new DescendingLongComparator(this));
            Collections.sort(videoAlbums, new DescendingSizeComparator(this));
            Collections.sort(audioAlbums, new SortComparator(this));
            // The lists are appended only after the walk ends, so the album screens never read a
            // half-filled result.
            photoItems.addAll(photoGroups);
            videoItems.addAll(videoAlbums);
            audioItems.addAll(audioAlbums);
            // Type 0 opens the photo albums, 2 the video albums, any other value the audio albums.
            Class<?> albumScreen = type == 0 ? AlbumPhotoActivity.class : type == 2 ? AlbumVideoActivity.class : AlbumAudioActivity.class;
            // Launched through albumLauncher, so its callback restores the start layout when the
            // album screen closes.
            albumLauncher.launch(new Intent(ScanFilesActivity.this, albumScreen), null);
        }
    }
}
