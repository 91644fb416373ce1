/*
 * Shows audio albums as cards in a RecyclerView; each card has a count title and a horizontal
 * preview list from AlbumPreviewAdapter. Clicks on a card's see-all view or its root container go
 * through openAudioActivity. That method starts AudioActivity with the album position as the
 * "value" extra, using the activity result launcher so a result can come back. When the remote
 * interstitial flag is on, the launch is wrapped in an interstitial that is requested once the ad
 * manager is initialized.
 */
package app.recovery.ui.audio.adapter;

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
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AlbumAudioActivity;
import com.tools.fileminer.recoveryfile.photorecovery.model.modul.recoveryaudio.AudioActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.ads2.AdCallbacks;
import app.ads2.AdSettingsManager;
import app.ads2.AdStateListener;
import app.ads3.RemoteFlags;
import app.recovery.ui.audio.model.AlbumData;

public class AlbumAdapter extends RecyclerView.Adapter {
    public AlbumListener listener;
    /**
     * This launcher comes from the host; AudioActivity results return to the callback it was
     * registered with.
     */
    public ActivityResultLauncher<Intent> launcher;
    /**
     * The constructor replaces this list with the caller's own list, so later changes to that list
     * show after a notify.
     */
    public ArrayList<AlbumData> albums = new ArrayList<>();
    public Context context;

    public interface AlbumListener {
    }

    public AlbumAdapter(Context context, ArrayList<AlbumData> arrayList, AlbumListener albumListener, ActivityResultLauncher<Intent> launcher) {
        this.context = context;
        this.albums = arrayList;
        this.listener = albumListener;
        this.launcher = launcher;
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    /**
     * Holds the views of one album card, looked up once per inflated card. The container and
     * see-all views get their click handlers in onBindViewHolder.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AlbumListener listener;
        public RecyclerView recyclerView;
        public RelativeLayout container;
        public ImageView seeAllView;
        public TextView title;

        public AlbumViewHolder(View view, AlbumListener albumListener) {
            super(view);
            this.recyclerView = view.findViewById(R.id.recycler_view_list);
            this.title = view.findViewById(R.id.tv_album_name);
            this.seeAllView = view.findViewById(R.id.tv_see_all);
            this.container = view.findViewById(R.id.root);
            this.listener = albumListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Objects.requireNonNull((AlbumAudioActivity) this.listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_album_audio, viewGroup, false), this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        // The title is the file count plus the localized audio string, for example a 12-file album
        // shows "12 " followed by that string.
        albumViewHolder.title.setText(this.albums.get(position).audios.size() + " " + this.context.getResources().getString(R.string.audio));
        // Horizontal, and the list is not reversed.
        albumViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        // A new preview adapter is built on every bind and carries the album position, so previews
        // open the same album.
        albumViewHolder.recyclerView.setAdapter(new AlbumPreviewAdapter(this.context, this.albums.get(position).audios, position));
        // The see-all view and the container both open the same album through openAudioActivity.
        albumViewHolder.seeAllView.setOnClickListener(new ButtonClickListener(this, position));
        albumViewHolder.container.setOnClickListener(new ItemClickListener(this, position));
    }

    /**
     * position is the album index, and it is sent as the "value" extra on both the ad path and the
     * direct path.
     */
    public void openAudioActivity(final int position) {
        // The launch is placed in the ad callback, so the screen opens only after the interstitial
        // flow completes.
        final AdCallbacks callbacks = new AdCallbacks() {
            @Override
            public void onAdComplete() {
                Intent intent = new Intent(AlbumAdapter.this.context, AudioActivity.class);
                intent.putExtra("value", position);
                AlbumAdapter.this.launcher.launch(intent, null);
            }
        };
        if (RemoteFlags.isInterRecoverEnabled()) {
            AdSettingsManager manager = AdSettingsManager.getInstance();
            AdStateListener readyListener = new AdStateListener() {
                @Override
                public void onReady() {
                    AdSettingsManager.getInstance().showInterstitial(AlbumAdapter.this.context, "ca-app-pub-0000000000000000/2222222222", 5000L, 0L, true, callbacks);
                }
            };
            // This replaces whatever stateListener the shared manager held, so only the latest
            // click's launch stays pending.
            manager.stateListener = readyListener;
            // If the manager is already initialized, the ad is requested at once. Otherwise this
            // call opens nothing itself and leaves the listener stored on the manager.
            if (manager.initialized) {
                readyListener.onReady();
                return;
            }
            return;
        }
        // With the flag off, the launch happens directly, with the same extra as the ad path.
        Intent intent = new Intent(this.context, AudioActivity.class);
        intent.putExtra("value", position);
        this.launcher.launch(intent, null);
    }
}
