/*
 * Verifies the seven child views of a shimmer-wrapped native ad layout and wraps its root; several
 * other bindings hold this type as a nested ad view. bind checks the ids in a fixed order and
 * records each one before looking it up. It then casts the root to ShimmerFrameLayout and passes
 * it to the constructor, which keeps only that root. When a child is absent, it throws a
 * NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.tools.fileminer.recoveryfile.photorecovery.R;

public final class NativeAdBinding {

    public final ShimmerFrameLayout rootView;

    /**
     * The field comes from the last argument; bind supplies the same cast root for the first and
     * last, so both refer to one view.
     */
    public NativeAdBinding(ShimmerFrameLayout rootView, TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia, RelativeLayout adUnitContent, ShimmerFrameLayout root) {
        this.rootView = root;
    }

    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    /**
     * The given view must be a ShimmerFrameLayout, since the cast runs only after every child
     * check has passed and would throw ClassCastException otherwise.
     */
    public static NativeAdBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, which is what the exception at the end
        // reports.
        int id = R.id.ad_advertiser;
        TextView adAdvertiser = rootView.findViewById(id);
        if (adAdvertiser != null) {
            id = R.id.ad_app_icon;
            ImageView adIcon = rootView.findViewById(id);
            if(adIcon != null) {
                id = R.id.ad_body;
                TextView adBody = rootView.findViewById(id);

                if (adBody != null) {
                    id = R.id.ad_call_to_action;
                    Button adCallToAction = rootView.findViewById(id);

                    if (adCallToAction != null) {
                        id = R.id.ad_headline;
                        TextView adHeadline = rootView.findViewById(id);

                        if (adHeadline != null) {
                            id = R.id.ad_media;
                            MediaView adMedia = rootView.findViewById(id);

                            if (adMedia != null) {
                                id = R.id.ad_unit_content;
                                RelativeLayout adUnitContent = rootView.findViewById(id);

                                if (adUnitContent != null) {
                                    ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;

                                    return new NativeAdBinding(root, adAdvertiser, adIcon, adBody, adCallToAction, adHeadline, adMedia, adUnitContent, root);
                                }
                            }
                        }
                    }
                }

            }
        }
        // Example: if ad_media is missing, id is R.id.ad_media when control reaches here, and
        // getResourceName gives its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
