/*
 * Holds one loaded native ad at a position index, either as a view that is already built or as an
 * AdMob NativeAd. Both constructors set the status straight to AD_LOADED, and toString prints the
 * status together with both fields.
 */
package app.ads.model;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeHolder extends AdHolder {
    public int index;
    public View nativeView;
    public NativeAd nativeAd;

    public NativeHolder(int index, View nativeView) {
        this.index = index;
        this.nativeView = nativeView;
        this.status = AdStatus.AD_LOADED;
    }

    public NativeHolder(int index, NativeAd nativeAd) {
        this.index = index;
        this.nativeAd = nativeAd;
        this.status = AdStatus.AD_LOADED;
    }
    @Override
    public String toString() {
        return "Status:" + this.status + " == nativeView:" + nativeView + " == admobNativeAd:" + this.nativeAd;
    }
}
