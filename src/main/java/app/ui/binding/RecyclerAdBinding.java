/*
 * Groups the views of a list screen with an ad: the root, an ad container, a nested native ad
 * binding, a RecyclerView and an icon. All are passed in through the constructor, which keeps five
 * of its seven arguments.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAdBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;

    public final NativeAdBinding adView;

    public final RecyclerView list;

    public final ImageView icon;

    public RecyclerAdBinding(ConstraintLayout rootView, FrameLayout adContainer, ImageView icon, RelativeLayout relativeLayout4, RecyclerView list, NativeAdBinding adView, TextView title) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.list = list;
        this.adView = adView;
        this.icon = icon;

    }

}
