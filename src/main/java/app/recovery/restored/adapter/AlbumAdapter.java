/*
 * Lists photo albums, one card per PhotoGroup, each with a nested preview list, a name taken from
 * the group's path and two click targets. Clicks on the card root and on the see-all view both go
 * through openPhotos. That method either launches PhotosActivity at once with the album position,
 * or hands the launch to an ad callback that fires it after an interstitial. Those helper objects
 * read the adapter's context and photosLauncher, so both must be set before any click.
 */
package app.recovery.restored.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.AlbumPhotoActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryphoto.PhotosActivity;

import app.ads2.AdSettingsManager;
import app.ads3.RemoteFlags;
import app.restore.photo.model.AlbumPhoto;
import app.restore.photo.model.PhotoGroup;

import org.apache.commons.io.FilenameUtils;

import java.util.ArrayList;
import java.util.Objects;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AlbumActionListener {
    }

    public Context context;
    /**
     * The constructor replaces this with the caller's own list, so the caller's later changes show
     * here once the adapter is notified.
     */
    public ArrayList<PhotoGroup> albums = new ArrayList<>();
    public AlbumActionListener listener;
    public ActivityResultLauncher<Intent> photosLauncher;

    // Opens the album's photos, behind an interstitial ad when that is enabled
    public static void openPhotos(AlbumAdapter adapter, int position) {
        PhotosAfterAdCallback cb = new PhotosAfterAdCallback(adapter, position);
        // With the flag on, this path returns without launching; the launch then happens only in
        // PhotosAfterAdCallback.onAdComplete.
        if (RemoteFlags.isInterRecoverEnabled()) {
            AdSettingsManager manager = AdSettingsManager.getInstance();
            InterstitialAdShower shower = new InterstitialAdShower(adapter, cb);
            // Assigning replaces any listener the manager held before; when the manager is not
            // initialized, this call shows nothing and leaves the shower registered.
            manager.stateListener = shower;
            if (manager.initialized) {
                shower.onReady();
            }
            return;
        }
        // Builds the same intent as PhotosAfterAdCallback, with the "value" extra holding the
        // album position, so both paths open PhotosActivity alike.
        Intent intent = new Intent(adapter.context, PhotosActivity.class);
        intent.putExtra("value", position);
        adapter.photosLauncher.launch(intent, null);
    }

    public AlbumAdapter(Context context, ArrayList<PhotoGroup> albums,
                        AlbumActionListener listener,
                        ActivityResultLauncher<Intent> photosLauncher) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
        this.photosLauncher = photosLauncher;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_album_2, parent, false);

        // The holder gets the adapter's listener, which its own onClick later casts to
        // AlbumPhotoActivity.
        return new AlbumViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        ArrayList<AlbumPhoto> listPhoto = albums.get(position).photos;
        // A new PreviewAdapter is built on each bind, so a recycled holder's preview list never
        // keeps the previous album's photos.
        PreviewAdapter adapter = new PreviewAdapter(context, listPhoto, position);
        albumViewHolder.previewList.setAdapter(adapter);
        // When the path is empty, the name is cleared, so a recycled holder shows no old name.
        if (!TextUtils.isEmpty(albums.get(position).path)) {
            // Base name first, then the full name, then the extension
            String albumName = FilenameUtils.getBaseName(albums.get(position).path);
            if (TextUtils.isEmpty(albumName)) {
                albumName = FilenameUtils.getName(albums.get(position).path);
            }
            if (TextUtils.isEmpty(albumName)) {
                albumName = FilenameUtils.getExtension(albums.get(position).path);
            }
            albumViewHolder.albumNameView.setText(albumName);
        } else {
            albumViewHolder.albumNameView.setText("");
        }

        // Both listeners capture the position at bind time, so after the albums list changes the
        // rows must be rebound or clicks open the old index.
        albumViewHolder.seeAllView.setOnClickListener(new SeeAllClickListener(this, position));
        albumViewHolder.rootView.setOnClickListener(new AlbumClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RecyclerView previewList;
        public TextView albumNameView;
        public ImageView seeAllView;
        public RelativeLayout rootView;
        public AlbumActionListener listener;

        public AlbumViewHolder(@NonNull View itemView, AlbumActionListener listener) {
            super(itemView);
            previewList = itemView.findViewById(R.id.recycler_view_list);
            albumNameView = itemView.findViewById(R.id.tv_album_name);
            seeAllView = itemView.findViewById(R.id.tv_see_all);
            rootView = itemView.findViewById(R.id.root);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Throws NullPointerException when no listener was given and ClassCastException when
            // it is not an AlbumPhotoActivity; otherwise the click only writes a debug log line.
            Objects.requireNonNull((AlbumPhotoActivity) listener);
            Log.d("JaneDoe", " AlbumPhotoActivity onClickItem1");
        }
    }
}
