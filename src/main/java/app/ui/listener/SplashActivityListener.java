/*
 * Holds only a final reference to the SplashActivity it is given and overrides nothing from
 * RemoteFlags.FetchListener.
 */
package app.ui.listener;

import com.tools.fileminer.recoveryfile.photorecovery.ui.activity.SplashActivity;

import app.ads3.RemoteFlags;

/**
 * Registered as RemoteFlags.fetchListener by the splash screen, so the remote-config fetch callback
 * can reach the activity.
 */
public final class SplashActivityListener implements RemoteFlags.FetchListener {

    public final SplashActivity activity;

    public SplashActivityListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
