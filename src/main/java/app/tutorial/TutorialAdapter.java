/*
 * Supplies tutorial pages to a RecyclerView, with one page per LabelInfo inflated from the
 * tutorial item layout. Each page shows a title, an image and a skip link. Every bind attaches a
 * SkipClickListener that walks back through the holder to this adapter's listener, so the listener
 * passed in here decides what skipping does.
 */
package app.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.recovery.ui.LabelInfo;

import java.util.ArrayList;

/**
 * Builds the tutorial pages. Each LabelInfo gives the title in label and an image resource id in
 * imageRes.
 */
public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder> {
    /**
     * TutorialListener declares no methods; SkipClickListener casts this value to
     * TutorialActivityBinder, so any other implementation fails when skip is clicked.
     */
    public final TutorialListener listener;
    public ArrayList<LabelInfo> items;

    public TutorialAdapter(ArrayList<LabelInfo> items, TutorialListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TutorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tutorial, parent, false);
        return new TutorialViewHolder(itemView);
    }

    public interface TutorialListener {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class TutorialViewHolder extends RecyclerView.ViewHolder  {
        public ImageView imageView;
        public TextView titleView;
        public TextView skipView;

        public TutorialViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.img_intro);
            skipView = itemView.findViewById(R.id.tv_skip);
        }

        // Lets the skip listener reach the adapter that owns this holder
        public TutorialAdapter getAdapter() {
            return TutorialAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(TutorialAdapter.TutorialViewHolder holder, int position) {
        // Reads the caller's list by position; because the list is held by reference, the owner's
        // changes show once the adapter is notified.
        LabelInfo item = this.items.get(position);
        holder.titleView.setText(item.label);
        holder.imageView.setImageResource(item.imageRes);
        // A fresh listener is attached on each bind and needs only the holder, since skipping does
        // not depend on which page is shown.
        holder.skipView.setOnClickListener(new SkipClickListener(holder));
    }
}
