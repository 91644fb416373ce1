/*
 * Debug-only check, posted by populateNativeAdView one second after binding, that the native media
 * view has reached a minimum size. It converts 120 dp to pixels with the manager's context, logs
 * that minimum and the view's width and height, and shows a toast when either side is smaller.
 */
package app.ads.manager;

import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import app.ads.core.stats.AdStats;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeMediaSizeChecker implements Runnable {
    public final NativeAdView adView;
    public final SplashAdManager manager;

    public NativeMediaSizeChecker(final SplashAdManager manager, final NativeAdView adView) {
        this.manager = manager;
        this.adView = adView;
    }

    @Override
    public void run() {
        // Nothing runs unless AdStats.debug is set and the manager has a context, which loadNative
        // stores before ads are bound.
        if (this.manager.myContext != null && AdStats.debug) {
            // At density 2.75 the minimum is 330 px.
            final float sizeMin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, this.manager.myContext.getResources().getDisplayMetrics());
            Log.e("AdsModule", "Native sizeMin: " + sizeMin);
            Log.e("AdsModule", "Native w/h media : " + this.adView.getMediaView().getWidth() + "/" + this.adView.getMediaView().getHeight());
            // Both sides must pass. At density 3.0 the minimum is 360 px, so a 400x300 px media
            // view fails on its height.
            if (this.adView.getMediaView().getWidth() < sizeMin || this.adView.getMediaView().getHeight() < sizeMin) {
                Toast.makeText(this.manager.myContext, "Size media native not valid", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
