/*
 * Ad completion callback that opens VideoActivity for one album after the interstitial ends,
 * passing the album position under the "value" extra through the adapter's result launcher.
 */
package app.video.adapter;

import android.content.Intent;

import app.ads2.AdCallbacks;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

public class AdInterstitialCallback extends AdCallbacks {
    public final AlbumAdapter owner;
    public final int index;

    public AdInterstitialCallback(AlbumAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onAdComplete() {
        Intent intent = new Intent(owner.context, VideoActivity.class);
        intent.putExtra("value", index);
        owner.launcher.launch(intent, null);
    }
}
