/*
 * Ad state listener that, once it is told the ad manager is ready, shows the album interstitial in
 * the adapter's context and passes on the stored completion callback, which then opens the album.
 */
package app.video.adapter;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads2.AdStateListener;

public class AdShowCallback implements AdStateListener {
    public final AlbumAdapter owner;
    public final AdCallbacks callback;

    public AdShowCallback(AlbumAdapter owner, AdCallbacks callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onReady() {
        AdSettingsManager.getInstance().showInterstitial(owner.context,"YOUR_INTERSTITIAL_AD_UNIT_ID_ALBUM", 5000, 0L, true, callback);
    }
}
