/*
 * Inflates the grouped horizontal listing layout without a parent and checks six views beneath its
 * root in order. It keeps the ad container, folder grid, back button, shimmer ad wrapper and title
 * as fields. A single id variable tracks the lookup in progress, so the first missing view is
 * named in a NullPointerException. AdShimmerBinding.bind verifies the shimmer_ads subtree
 * separately.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

public final class GroupHorizontalBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout adContainer;

    public final ImageView backButton;

    public final RecyclerView folderGrid;

    public final AdShimmerBinding shimmerAds;
    public final TextView titleText;

    /**
     * gvFolder, imgBack and title are stored as folderGrid, backButton and titleText; the
     * RelativeLayout argument is not assigned to any field.
     */
    public GroupHorizontalBinding(ConstraintLayout rootView, FrameLayout adContainer, RecyclerView gvFolder, ImageView imgBack, RelativeLayout relativeLayout31, AdShimmerBinding shimmerAds, TextView title) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.folderGrid = gvFolder;
        this.backButton = imgBack;
        this.shimmerAds = shimmerAds;
        this.titleText = title;
    }

    public static GroupHorizontalBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_group_horizontal, null, false);

        // id is reassigned before each lookup so the failure path at the end reports the view that
        // was not found.
        int id = R.id.frAds;
        FrameLayout adContainer = root.findViewById(id);
        if (adContainer != null) {
            id = R.id.gv_folder;
            RecyclerView gvFolder = root.findViewById(id);

            if (gvFolder != null) {
                id = R.id.img_back;
                ImageView imgBack = root.findViewById(id);

                if (imgBack != null) {
                    // relativeLayout3 must be present for inflation to succeed, even though the
                    // binding keeps no reference to it.
                    id = R.id.relativeLayout3;
                    RelativeLayout relativeLayout3 = root.findViewById(id);

                    if (relativeLayout3 != null) {
                        id = R.id.shimmer_ads;
                        View view = root.findViewById(id);

                        if(view != null) {
                            // A failure inside bind reports the id of a shimmer child; a missing
                            // shimmer_ads itself is caught here only by the null check on view.
                            AdShimmerBinding shimmerAds = AdShimmerBinding.bind(view);

                            id = R.id.tv_title;
                            TextView title = root.findViewById(id);

                            if(title != null) {
                                // Throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                return new GroupHorizontalBinding((ConstraintLayout) root, adContainer, gvFolder, imgBack, relativeLayout3, shimmerAds, title);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_title is missing, id equals R.id.tv_title and its full resource name ends
        // the exception message.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
