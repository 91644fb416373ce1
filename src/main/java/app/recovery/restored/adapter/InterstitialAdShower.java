/*
 * Bridges the ad manager's ready signal to an interstitial: when onReady runs, it asks
 * AdSettingsManager to show one with the album adapter's context. It also hands over the callback
 * that later opens the album's photos.
 */
package app.recovery.restored.adapter;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads2.AdStateListener;

public class InterstitialAdShower implements AdStateListener {
    public final AlbumAdapter albumAdapter;
    public final AdCallbacks callback;

    public InterstitialAdShower(AlbumAdapter albumAdapter, AdCallbacks cb) {
        this.albumAdapter = albumAdapter;
        this.callback = cb;
    }

    @Override
    public void onReady() {
        AdSettingsManager.getInstance().showInterstitial(
                this.albumAdapter.context,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                5000L, 0L, true, this.callback);
    }
}
