/*
 * Opens AudioActivity for the album behind a preview row and passes the album index as the "value"
 * extra. Unlike AlbumAdapter it uses startActivity, so no result comes back to the caller. With
 * the remote interstitial flag on, the start waits in an ad callback, and the ad is requested once
 * the ad manager is initialized.
 */
package app.recovery.ui.audio.adapter;

import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;

import app.ads2.AdCallbacks;
import app.ads2.AdStateListener;
import app.ads2.AdSettingsManager;
import app.ads3.RemoteFlags;

public class PlayClickListener implements View.OnClickListener {
    public final AlbumPreviewAdapter adapter;

    public PlayClickListener(AlbumPreviewAdapter albumPreviewAdapter) {
        this.adapter = albumPreviewAdapter;
    }

    @Override
    public void onClick(View view) {
        // The start is placed in the ad callback, so the screen opens only after the interstitial
        // flow completes.
        final AdCallbacks callbacks = new AdCallbacks() {
            @Override
            public void onAdComplete() {
                Intent intent = new Intent(PlayClickListener.this.adapter.context, AudioActivity.class);
                intent.putExtra("value", PlayClickListener.this.adapter.albumIndex);
                PlayClickListener.this.adapter.context.startActivity(intent);
            }
        };
        if (RemoteFlags.isInterRecoverEnabled()) {
            AdSettingsManager manager = AdSettingsManager.getInstance();
            AdStateListener readyListener = new AdStateListener() {
                @Override
                public void onReady() {
                    AdSettingsManager.getInstance().showInterstitial(PlayClickListener.this.adapter.context, "ca-app-pub-0000000000000000/2222222222", 5000L, 0L, true, callbacks);
                }
            };
            // This replaces the manager's single stateListener, so any earlier pending request is
            // dropped.
            manager.stateListener = readyListener;
            // If the manager is not initialized yet, this click starts nothing itself and leaves
            // the listener stored on the manager.
            if (manager.initialized) {
                readyListener.onReady();
                return;
            }
            return;
        }
        // With the flag off, the activity starts at once with the same extra.
        Intent intent = new Intent(this.adapter.context, AudioActivity.class);
        intent.putExtra("value", this.adapter.albumIndex);
        this.adapter.context.startActivity(intent);
    }
}
