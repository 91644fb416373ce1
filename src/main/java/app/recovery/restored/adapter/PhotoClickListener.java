package app.recovery.restored.adapter;

import android.content.Intent;
import android.view.View;

import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads2.AdStateListener;
import app.ads3.RemoteFlags;

public class PhotoClickListener implements View.OnClickListener {

    public final PreviewAdapter adapter;

    public PhotoClickListener(PreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Both paths open PhotosActivity with albumIndex under "value". With the flag on, this
        // happens only after the interstitial completes.
        AdCallbacks callback = new AdCallbacks() {
            @Override
            public void onAdComplete() {
                Intent intent = new Intent(adapter.context, PhotosActivity.class);
                intent.putExtra("value", adapter.albumIndex);
                adapter.context.startActivity(intent);
            }
        };

        if (RemoteFlags.isInterRecoverEnabled()) {
            AdSettingsManager settings = AdSettingsManager.getInstance();
            AdStateListener stateListener = new AdStateListener() {
                @Override
                public void onReady() {
                    AdSettingsManager.getInstance().showInterstitial(adapter.context,
                            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                            5000, 0, true, callback);
                }
            };
            // The listener is stored on the manager. If the manager is already initialized, it is
            // called at once; otherwise the ad waits for stateListener to be called.
            settings.stateListener = stateListener;
            if (settings.initialized) {
                stateListener.onReady();
            }
        } else {
            Intent intent = new Intent(adapter.context, PhotosActivity.class);
            intent.putExtra("value", adapter.albumIndex);
            adapter.context.startActivity(intent);
        }

    }

}
