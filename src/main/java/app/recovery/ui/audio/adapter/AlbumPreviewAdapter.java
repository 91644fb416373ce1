/*
 * Previews up to five files of one album in a horizontal list, each row showing a file name. A tap
 * on any row opens AudioActivity for the whole album, not the tapped file, through
 * PlayClickListener.
 */
package app.recovery.ui.audio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import java.util.ArrayList;

import app.recovery.ui.audio.model.AudioItem;
import app.recovery.FileUtils;

public class AlbumPreviewAdapter extends RecyclerView.Adapter {
    public int albumIndex;
    public ArrayList<AudioItem> items;
    public int previewCount;
    public Context context;

    public AlbumPreviewAdapter(Context context, ArrayList<AudioItem> arrayList, int albumIndex) {
        this.items = arrayList;
        this.context = context;
        this.albumIndex = albumIndex;
        // For example, 3 files give a previewCount of 3 and 8 files give 5. An empty album gives
        // 0, so no rows show.
        int size = arrayList.size();
        // Only the first five files of an album are previewed
        if (size < 5) {
            this.previewCount = arrayList.size();
        } else if (size >= 5) {
            this.previewCount = 5;
        }
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public TextView nameView;

        public PreviewViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_name_file);
            this.root = view.findViewById(R.id.root);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with a null parent, so the layout params on the XML root are not
        // applied.
        return new PreviewViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio_new, (ViewGroup) null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
        previewViewHolder.nameView.setText(FileUtils.getFileName(this.items.get(position).path));
        // The listener carries only the adapter, so every row opens the same albumIndex.
        previewViewHolder.root.setOnClickListener(new PlayClickListener(this));
    }

    @Override
    public int getItemCount() {
        // Returning the capped count means positions past the fifth file are never bound.
        return this.previewCount;
    }
}
