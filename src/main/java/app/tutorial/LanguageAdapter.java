/*
 * Lists selectable languages, with each row showing a round flag, a title and a checkbox taken
 * from a FileItem. Clicking either the row container or the checkbox runs a listener object that
 * reaches back through the holder to this adapter's listener and passes it the clicked item. The
 * checkbox state shown is reset from the item's checked flag on each bind.
 */
package app.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.recovery.ui.FileItem;
import app.ui.LanguageSelectionListener;

import java.util.List;
import java.util.Objects;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    public List<FileItem> languages;
    public Context context;
    /**
     * Receives the clicked item. Both click listeners cast it to LanguageActivity, so any other
     * implementation throws ClassCastException on a click.
     */
    public LanguageSelectionListener listener;

    public LanguageAdapter(Context context, List<FileItem> languages,LanguageSelectionListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }



    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView flagImage;
        public TextView titleView;
        public CheckBox checkBox;
        public ConstraintLayout container;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            flagImage = itemView.findViewById(R.id.img_language);
            titleView = itemView.findViewById(R.id.tv_title_language);
            checkBox = itemView.findViewById(R.id.checkbox_language);
            // Margins are in pixels: 5 left and right, 10 top and bottom. They are set once, when
            // the holder is created, not on each bind.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 10, 5, 10);
            itemView.setLayoutParams(params);
        }

        // Lets the click listeners reach the adapter that owns this holder
        public LanguageAdapter getAdapter() {
            return LanguageAdapter.this;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        FileItem item = languages.get(position);
        // A null holder throws here. A null item returns before any view is set, so the row keeps
        // whatever it showed when last bound.
        Objects.requireNonNull(holder);
        if (item == null) return;
        // item.flagRes is the flag drawable, and item.label is shown as the title.
        holder.flagImage.setImageDrawable(context.getResources().getDrawable(item.flagRes));
        holder.flagImage.setBorderColor(context.getResources().getColor(R.color.color_9E9E9E));
        holder.titleView.setText(item.label);
        // Both branches set the state because holders are reused; without the else, a recycled row
        // would keep the previous item's check.
        if (item.checked) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // New listeners are created on every bind, so each captures the item now shown rather than
        // the one a recycled holder showed first.
        holder.container.setOnClickListener(new LanguageSelectListener(holder, item));
        holder.checkBox.setOnClickListener(new LanguageCheckListener(holder, item));
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }
}
