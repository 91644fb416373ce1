/*
 * Shows a list of audio entries in a RecyclerView, with one row per AudioItem. Each row shows a
 * fixed audio icon and a name computed from the item's path. RecyclerView calls onCreateViewHolder
 * to inflate the row layout, which is also used by the image and video lists, and the holder
 * caches the views it needs. It then calls onBindViewHolder to fill those views for the item at a
 * given position in the caller's list.
 */
package app.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import app.recovery.FileUtils;
import app.recovery.ui.audio.model.AudioItem;

import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list by reference, so changes the
     * caller makes appear once the adapter is notified.
     */
    public ArrayList<AudioItem> items = new ArrayList<>();
    public Context context;

    public AudioAdapter(Context context, ArrayList<AudioItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull AudioViewHolder holder, int position) {
        AudioItem item = items.get(position);
        try {
            // Any exception thrown while filling the row is caught and shown as a short toast with
            // its message, so it does not propagate out of binding.
            holder.nameView.setText(FileUtils.getFileName(item.path));
            // Set visible on every bind, so the name shows whatever visibility the inflated layout
            // gives this view.
            holder.nameView.setVisibility(View.VISIBLE);
            holder.thumbnail.setImageResource(R.drawable.ic_audio_new);
        } catch (Exception e) {
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public AudioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_choosed, parent, false);
        return new AudioViewHolder(view);
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnail;
        public TextView nameView;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.mediaThumb);
            this.nameView = itemView.findViewById(R.id.tv_name_file);

        }


    }

}
