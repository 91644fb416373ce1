/*
 * Carries an album position through the interstitial ad. When the ad completes, it launches
 * PhotosActivity with that position in the "value" extra through the adapter's result launcher,
 * matching AlbumAdapter's no-ad path.
 */
package app.recovery.restored.adapter;

import android.content.Intent;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;

import app.ads2.AdCallbacks;

public class PhotosAfterAdCallback extends AdCallbacks {
    public final AlbumAdapter albumAdapter;
    public final int position;

    public PhotosAfterAdCallback(AlbumAdapter albumAdapter, int position) {
        this.albumAdapter = albumAdapter;
        this.position = position;
    }

    @Override
    public void onAdComplete() {
        Intent intent = new Intent(albumAdapter.context, PhotosActivity.class);
        intent.putExtra("value", position);
        this.albumAdapter.photosLauncher.launch(intent, null);
    }
}
