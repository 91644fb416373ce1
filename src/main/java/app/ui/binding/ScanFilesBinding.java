/*
 * Finds the scan screen's views once, right after inflation, and keeps them as typed fields for
 * the activity.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.fileminer.recoveryfile.photorecovery.R;

/**
 * View binding for R.layout.activity_scan_files.
 */
public final class ScanFilesBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final LinearLayout startLayout;
    public final TextView scanButton;
    public final LinearLayout scanningLayout;
    public final LottieAnimationView animationView;
    public final TextView statusText;
    /**
     * Typed to match AdSettingsManager.showNativeAd, which fills the container and hides the
     * shimmer.
     */
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmerAds;

    public ScanFilesBinding(View root) {
        // The layout root must be a LinearLayout or this cast throws ClassCastException.
        this.rootView = (LinearLayout) root;
        // findViewById returns null for an id missing from the layout, and the field then stays
        // null.
        this.backButton = root.findViewById(R.id.img_back);
        this.startLayout = root.findViewById(R.id.start_layout);
        this.scanButton = root.findViewById(R.id.btn_scan);
        this.scanningLayout = root.findViewById(R.id.scanning_layout);
        this.animationView = root.findViewById(R.id.animation_view);
        this.statusText = root.findViewById(R.id.tv_status);
        this.adContainer = root.findViewById(R.id.frAds);
        this.shimmerAds = root.findViewById(R.id.shimmer_scan);
    }

    /**
     * Inflates with no parent and without attaching, so the caller sets rootView as content
     * itself.
     */
    public static ScanFilesBinding inflate(LayoutInflater inflater) {
        return new ScanFilesBinding(inflater.inflate(R.layout.activity_scan_files, null, false));
    }
}
