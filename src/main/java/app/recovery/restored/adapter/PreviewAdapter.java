/*
 * Shows a short preview of one album: at most four thumbnails, with a count overlay on the fourth
 * when the album holds more. Every thumbnail opens the full album through PhotoClickListener,
 * which passes albumIndex on. shownCount is fixed in the constructor from the list size, so later
 * changes to items do not change how many cells appear.
 */
package app.recovery.restored.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tools.fileminer.recoveryfile.photorecovery.R;

import java.util.ArrayList;

import app.restore.photo.model.AlbumPhoto;

public class PreviewAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<AlbumPhoto> items;
    /**
     * Index of this album, handed to the album screen in the intent extra named value.
     */
    public int albumIndex;
    public int shownCount;

    public PreviewAdapter(Context context, ArrayList<AlbumPhoto> items, int albumIndex) {
        this.items = items;
        this.context = context;
        this.albumIndex = albumIndex;
        // Caps the cells at four: a list of two gives two cells, and a list of nine gives four.
        if (items.size() >= 4) {
            shownCount = 4;
        } else {
            shownCount = items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_image, null);
        return new PreviewViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder v = (PreviewViewHolder) holder;
        AlbumPhoto album = items.get(position);
        try {
            Glide.with(context)
                    .load("file://" + album.path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .error(R.drawable.ic_error)
                    .into(v.imageView);
        } catch (Exception e) {
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        v.imageView.setOnClickListener(new PhotoClickListener(this));

        // Only the last of the four cells carries the overlay, counting the photos not shown: with
        // 9 photos it reads 5+. With exactly four photos no overlay appears, since none are
        // hidden.
        if (items.size() > 4 && position == 3) {
            v.countView.setVisibility(View.VISIBLE);
            v.maskView.setVisibility(View.VISIBLE);
            v.countView.setText(items.size() - 4 + "+");
        } else {
            // Hidden in every other case because holders are recycled and could keep a previous
            // overlay.
            v.countView.setVisibility(View.GONE);
            v.maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return shownCount;
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView imageView;
        public RoundedImageView maskView;
        public AppCompatTextView countView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            maskView = itemView.findViewById(R.id.iv_mask);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }

}
