/*
 * A callback base with empty methods, so subclasses override only the events they need.
 */
package app.ads2;

import app.ads.model.AdLoadError;
import app.ads.model.NativeHolder;

public class AdCallbacks {
    public void onAdComplete() {

    }
    public void onLoadFailed(AdLoadError loadAdError) {

    }
    public void onNativeLoaded(NativeHolder holder) {

    }
}
