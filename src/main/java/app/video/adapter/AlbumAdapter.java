/*
 * Binds each video album to a card that shows its video count and a horizontal strip of up to five
 * thumbnails through ImagePreviewAdapter. Tapping the card's see-all view or its header calls
 * openVideos. openVideos either goes through an interstitial ad first or opens VideoActivity at
 * once, and in both cases puts the album position in the "value" extra. VideoActivity is started
 * through the launcher passed in, so the hosting screen receives its result.
 */
package app.video.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.AlbumVideoActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryvideo.VideoActivity;

import app.ads2.AdSettingsManager;
import app.ads3.RemoteFlags;
import app.video.model.AlbumData;
import app.video.model.VideoItem;

import java.util.ArrayList;
import java.util.Objects;

public class AlbumAdapter extends RecyclerView.Adapter {
    public ArrayList<AlbumData> albums = new ArrayList<>();
    public Context context;

    public AlbumListener albumListener;
    public ActivityResultLauncher<Intent> launcher;


    public interface AlbumListener {
    }

    /**
     * The same activity serves as the context and as the AlbumListener; openVideos uses the
     * launcher to start VideoActivity.
     */
    public AlbumAdapter(AlbumVideoActivity albumVideoActivity, ArrayList<AlbumData> albums, AlbumVideoActivity listener, ActivityResultLauncher<Intent> activityResultLauncher) {
        this.context = albumVideoActivity;
        this.albums = albums;
        this.albumListener = listener;
        this.launcher = activityResultLauncher;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_album_2, parent, false);
        return new AlbumViewHolder(view, albumListener);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        // The title counts the album's items, not its total size; an album of 3 videos shows "3
        // Videos".
        viewHolder.titleView.setText(albums.get(i).items.size() + " Videos");

        final ArrayList<VideoItem> videoItems = albums.get(i).items;
        // A new preview adapter and layout manager are made on every bind, so a recycled card
        // shows the strip for the album now at position i.
        final ImagePreviewAdapter previewAdapter = new ImagePreviewAdapter(context, videoItems, i);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.recyclerView.setAdapter(previewAdapter);

        // Both click targets capture the bind position i and lead to the same openVideos call.
        viewHolder.coverView.setOnClickListener(new SeeAllClickListener(this, i));
        viewHolder.headerLayout.setOnClickListener(new AlbumItemClickListener(this, i));
    }

    /**
     * With the recover flag on, it installs a show callback as the manager's single stateListener,
     * replacing any earlier one, and shows the ad at once if the manager is already initialized;
     * otherwise nothing opens until that listener is called. With the flag off, it opens the album
     * directly.
     */
    public static void openVideos(AlbumAdapter owner, int index) {
        final AdInterstitialCallback callback = new AdInterstitialCallback(owner, index);

        if (RemoteFlags.isInterRecoverEnabled()) {
            AdSettingsManager adSettingsManager = AdSettingsManager.getInstance();
            AdShowCallback showCallback = new AdShowCallback(owner, callback);
            adSettingsManager.stateListener = showCallback;
            // show right away when the ad manager is already ready
            if (adSettingsManager.initialized) {
                showCallback.onReady();
            }
        } else {
            // With no ad, VideoActivity opens with the same "value" extra that the ad path would
            // send.
            Intent intent = new Intent(owner.context, VideoActivity.class);
            intent.putExtra("value", index);
            owner.launcher.launch(intent, null);
        }
    }

    @Override
    public int getItemCount() {
        // One card per album, so the count follows the size of the albums list.
        return albums.size();
    }

    /**
     * Holds the views of one album card and registers itself as the click listener of the card's
     * root view.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView coverView;
        public RecyclerView recyclerView;
        public TextView titleView;
        public RelativeLayout headerLayout;

        public AlbumListener listener;

        public AlbumViewHolder(View view, AlbumListener listener) {
            super(view);
            // The see-all view, the header layout and the nested strip are found by id in the
            // card_album_2 layout.
            this.recyclerView = view.findViewById(R.id.recycler_view_list);
            this.titleView = view.findViewById(R.id.tv_album_name);
            this.coverView = view.findViewById(R.id.tv_see_all);
            this.headerLayout = view.findViewById(R.id.root);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final AlbumListener listener = this.listener;
            getAdapterPosition();
            Objects.requireNonNull((AlbumVideoActivity) listener);
        }
    }

}
