/*
 * Inflates the files grid layout without a parent, verifies that sixteen named views exist beneath
 * its root, and keeps ten of them as public fields. inflate walks a fixed chain of lookups, each
 * guarded by a null check. It reuses one id variable so that the first missing view can be named
 * in the thrown exception. The nested shimmer_ads view goes to AdShimmerBinding.bind, which runs
 * its own checks and can throw before this chain finishes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.BaseCustomCornerView;
import com.tools.fileminer.recoveryfile.photorecovery.model.RippleTextViewCustom;

public final class GridViewFilesBinding {
    /**
     * inflate does not attach this root to any parent, so it must be added to a window or view
     * group before it appears.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView backButton;
    public final FrameLayout adContainer;
    /**
     * Holds the img_next view, not img_next2; the constructor takes it from its ninth argument.
     */
    public final ImageView nextButton;

    public final RecyclerView folderGrid;

    public final ConstraintLayout pickedArea;
    /**
     * Holds the txt_recovery view: the constructor fills it from its sixteenth argument, which
     * inflate supplies as txtRecovery, not textRestore.
     */
    public final TextView recoveryText;
    /**
     * Holds txt_recovery_now, the seventeenth and last constructor argument.
     */
    public final TextView recoveryNowText;
    /**
     * Holds the mediaPickedListView RecyclerView, passed as the eleventh argument.
     */
    public final RecyclerView mediaPickedList;

    /**
     * Wraps the shimmer_ads subtree; it is built by AdShimmerBinding.bind during inflate, so its
     * seven ad child views are known to exist.
     */
    public final AdShimmerBinding shimmerAds;

    /**
     * Arguments are matched by position, and their names differ from the ids inflate looked up, so
     * the field comments above record which view lands where; the arguments not assigned here are
     * only checked for existence by inflate.
     */
    public GridViewFilesBinding(ConstraintLayout root, BaseCustomCornerView bgWhiteView, ConstraintLayout constToolbar, AppCompatImageView expandView, FrameLayout adContainer, RecyclerView folderGrid, ConstraintLayout bd_grid_file, AppCompatImageView imgBack, ImageView next_imageph, ImageView imgNext2, RecyclerView lnGvFiles, AppCompatTextView selectedFiles, AdShimmerBinding shimmerAds, RippleTextViewCustom tvImageRestore, TextView image_numphoto, TextView image_textrestore, TextView txtRecoveryNow) {
        this.root = root;
        this.adContainer = adContainer;
        this.folderGrid = folderGrid;
        this.pickedArea = bd_grid_file;
        this.backButton = imgBack;
        this.nextButton = next_imageph;
        this.mediaPickedList = lnGvFiles;
        this.shimmerAds = shimmerAds;
        this.recoveryText = image_textrestore;
        this.recoveryNowText = txtRecoveryNow;
    }

    public static GridViewFilesBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // and that root's XML layout_ attributes get no LayoutParams until it is added to a
        // parent.
        View root = inflater.inflate(R.layout.activity_grid_view_files, null, false);

        // id is overwritten before every lookup, so after any failed check it still names the view
        // that came back null.
        int id = R.id.bgWhiteView;
        BaseCustomCornerView bgWhiteView = root.findViewById(id);
        if (bgWhiteView != null) {
            id = R.id.cons_toolbar;
            ConstraintLayout consToolbar = root.findViewById(id);
            if(consToolbar != null) {
                id = R.id.expandViewButton;
                AppCompatImageView expandViewButton = root.findViewById(id);
                if(expandViewButton != null) {
                    id = R.id.frAds;
                    FrameLayout adContainer = root.findViewById(id);

                    if (adContainer != null) {
                        id = R.id.gv_folder;
                        RecyclerView folderGrid = root.findViewById(id);

                        if (folderGrid != null) {
                            id = R.id.imagePickedArea;
                            ConstraintLayout imagePickedArea = root.findViewById(id);

                            if (imagePickedArea != null) {
                                id = R.id.img_back;
                                AppCompatImageView imgBack = root.findViewById(id);

                                if (imgBack != null) {
                                    id = R.id.img_next;
                                    ImageView imgNext = root.findViewById(id);

                                    if (imgNext != null) {
                                        id = R.id.img_next2;
                                        ImageView imgNext2 = root.findViewById(id);

                                        if (imgNext2 != null) {
                                            id = R.id.mediaPickedListView;
                                            RecyclerView mediaPickedListView = root.findViewById(id);

                                            if (mediaPickedListView != null) {
                                                id = R.id.numberMediaPicked;
                                                AppCompatTextView numberMediaPicked = root.findViewById(id);

                                                if(numberMediaPicked != null) {
                                                    id = R.id.shimmer_ads;
                                                    // Fetched as a plain View because bind looks up its
                                                    // children and does its own cast to
                                                    // ShimmerFrameLayout.
                                                    View view = root.findViewById(id);
                                                    if(view != null) {
                                                        // If a child of shimmer_ads is missing, bind throws
                                                        // with that child's id and the remaining lookups
                                                        // here never run.
                                                        AdShimmerBinding adShimmerBinding = AdShimmerBinding.bind(view);

                                                        id = R.id.startButton;
                                                        RippleTextViewCustom startButton = root.findViewById(id);

                                                        if(startButton != null) {
                                                            id = R.id.text_restore;
                                                            TextView textRestore = root.findViewById(id);

                                                            if(textRestore != null) {
                                                                id = R.id.txt_recovery;
                                                                TextView txtRecovery = root.findViewById(id);

                                                                if(txtRecovery != null) {
                                                                    id = R.id.txt_recovery_now;
                                                                    TextView recoveryNow = root.findViewById(id);

                                                                    if(recoveryNow != null) {
                                                                        // The root cast requires the layout's top element to
                                                                        // be a ConstraintLayout; otherwise a
                                                                        // ClassCastException is thrown instead of the
                                                                        // missing-view exception.
                                                                        return new GridViewFilesBinding((ConstraintLayout) root, bgWhiteView, consToolbar, expandViewButton, adContainer, folderGrid, imagePickedArea, imgBack, imgNext, imgNext2, mediaPickedListView, numberMediaPicked, adShimmerBinding, startButton, textRestore, txtRecovery, recoveryNow);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if img_next2 is absent, the chain stops at that check with id equal to
        // R.id.img_next2, and the message carries its full resource name.
        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
