/*
 * Collects the views of a tabbed results screen with a list, a footer and a native ad, all
 * supplied through the constructor. Of its eleven arguments, it keeps the root, ad container,
 * icon, list, ad binding and footer.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public final class ScanResultBinding {
    public final ConstraintLayout rootView;

    public final NativeAdBinding adView;
    public final FrameLayout adContainer;

    public final LinearLayout footer;

    public final RecyclerView list;

    public final ImageView icon;

    /**
     * icon is the fifth argument; titleIcon, the fourth, is not assigned to any field.
     */
    public ScanResultBinding(ConstraintLayout rootView, ConstraintLayout headerLayout, FrameLayout adContainer, ImageView titleIcon, ImageView icon, RecyclerView list, RelativeLayout bodyLayout, NativeAdBinding adView, TabLayout tabs, TextView subtitle, LinearLayout footer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.icon = icon;
        this.list = list;
        this.adView = adView;
        this.footer = footer;
    }
}
