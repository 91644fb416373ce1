/*
 * Inflates the home layout and maps its views onto generically named fields by their position in a
 * forty-five-argument constructor. Unlike the bindings that walk a null-checked chain, inflate
 * looks up each view directly and passes the results straight through. A missing view therefore
 * becomes a null field rather than an exception. Only the shimmer_ads lookup must succeed, because
 * AdShimmerBinding.bind calls findViewById on whatever it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.veeyaar.supergradienttextview.GradientTextView;

/**
 * Binding of home's activity_main layout.
 */
public final class ResultSummaryBinding {
    public final ConstraintLayout rootView;
    /**
     * Holds the fr_ads container, which is the tenth argument.
     */
    public final FrameLayout frame;

    /**
     * Holds the iv_more view, which is the seventeenth argument.
     */
    public final AppCompatImageView backImage;

    /**
     * Filled by position: cardOne is layout_image, cardTwo is layout_audio, cardThree is
     * layout_video and cardFour is layout_file_recover, from the 20th, 22nd, 23rd and 26th
     * arguments.
     */
    public final LinearLayout cardOne, cardTwo, cardThree, cardFour;

    public final RecyclerView list;

    public final AdShimmerBinding shimmerAds;

    /**
     * Holds tv_see_all, passed as the fortieth argument, folderTitle.
     */
    public final AppCompatTextView titleText;
    /**
     * Holds tv_storage, the forty-third argument.
     */
    public final TextView statusText;


    /**
     * Only ten arguments reach fields, and which view each field gets depends solely on its
     * position in the call, so inserting or reordering a parameter shifts every later mapping.
     */
    public ResultSummaryBinding(ConstraintLayout rootView, CardView cardView, CardView cardView2, CardView cardView5, CircularProgressIndicator cardView6, CardView cardStatistics, CardView btnRestoreTextViewFile, CardView cardDeleteFile, CardView cardInternalMemory, FrameLayout frBgRestoreFiles, AppCompatImageView ivNewNofile, RoundedImageView tvImageRestoreFile, AppCompatImageView tvRestoreFile, RoundedImageView tvTextFile, AppCompatImageView txtUnsFileFile, RoundedImageView tvImageDeleteFile, AppCompatImageView backImage, AppCompatImageView icUnsFileFolder, RoundedImageView tvReSavedAllFile, LinearLayout cardOne, RelativeLayout cardTwo, LinearLayout cardThree, LinearLayout btnMgrBetaFile, LinearLayout cardFour, RelativeLayout relativeLayout, LinearLayout relativeLayout3, RecyclerView list, AdShimmerBinding shimmerAds, ProgressBar progressBar, AppCompatTextView textView66, TextView titleText, GradientTextView scantitle, AppCompatTextView textView64, AppCompatTextView fullChar, AppCompatTextView tvPercent, GradientTextView tvTestfix, AppCompatTextView textView672, AppCompatTextView deleteFile, AppCompatTextView intemalTitle, AppCompatTextView folderTitle, AppCompatTextView textView68, AppCompatTextView textView69, TextView statusText, GradientTextView tvRestoreBefore, AppCompatTextView alibumTitle) {
        this.rootView = rootView;
        this.frame = frBgRestoreFiles;
        this.backImage = backImage;

        this.cardOne = cardOne;
        this.cardTwo = cardThree;
        this.cardThree = btnMgrBetaFile;
        this.cardFour = relativeLayout3;

        this.list = list;

        this.shimmerAds = shimmerAds;

        this.titleText = folderTitle;
        this.statusText = statusText;
    }

    /**
     * Inflates activity_main, which holds only the views this binding keeps and the storage bar;
     * the other constructor arguments are null.
     */
    public static ResultSummaryBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // findViewById infers its return type from each parameter, so a layout view of the wrong
        // class fails here with ClassCastException, while an absent view arrives as null.
        return new ResultSummaryBinding((ConstraintLayout) root, null, null, null, null, null, null, null, null,
                root.findViewById(R.id.fr_ads), null, null, null, null, null, null,
                root.findViewById(R.id.iv_more), null, null,
                root.findViewById(R.id.layout_image), null, root.findViewById(R.id.layout_audio),
                root.findViewById(R.id.layout_video), null, null, root.findViewById(R.id.layout_file_recover),
                root.findViewById(R.id.rcv_restored_photo), AdShimmerBinding.bind(root.findViewById(R.id.shimmer_ads)),
                root.findViewById(R.id.storageProgressBar), null, null, null, null, null, null, null, null, null, null,
                root.findViewById(R.id.tv_see_all), null, null, root.findViewById(R.id.tv_storage), null, null);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }


}
