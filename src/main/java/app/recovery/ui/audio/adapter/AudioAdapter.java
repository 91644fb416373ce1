/*
 * Lists the audio files of one album with date, size, name and a checkbox. The checkbox toggles
 * the item's checked flag through ItemCheckClickListener, which also refreshes AudioActivity's
 * picked list. Tapping the card opens the file in an external player. getCheckedItems collects the
 * checked items, and both the restore button and the picked list read from it.
 */
package app.recovery.ui.audio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.fileminer.recoveryfile.photorecovery.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;

import app.recovery.ui.audio.model.AudioItem;
import app.recovery.FileUtils;

public class AudioAdapter extends RecyclerView.Adapter {
    /**
     * Nothing in this class sets this field. ItemCheckClickListener casts it to AudioActivity, so
     * the owner must assign it before any checkbox is tapped.
     */
    public AdapterListener listener;
    public Context context;
    /**
     * The checked flags live on the AudioItem objects, so a toggle is seen by every list that
     * holds the same items.
     */
    public ArrayList<AudioItem> items = new ArrayList<>();

    public interface AdapterListener {
    }

    public AudioAdapter(Context context, ArrayList<AudioItem> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox checkBox;
        public TextView titleView;

        public TextView typeView;
        public TextView sizeView;
        public RelativeLayout cardLayout;

        public AudioViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvTitle);
            this.sizeView = view.findViewById(R.id.tvSize);
            this.typeView = view.findViewById(R.id.tvType);
            this.checkBox = view.findViewById(R.id.cbSelect);
            this.cardLayout = view.findViewById(R.id.album_card);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AudioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
        AudioItem audioItem = this.items.get(position);
        // The item's date goes into typeView, formatted in the default locale's date style.
        audioViewHolder.typeView.setText(DateFormat.getDateInstance().format(audioItem.date));
        audioViewHolder.sizeView.setText(FileUtils.formatSize(audioItem.size));
        audioViewHolder.titleView.setText(FileUtils.getFileName(audioItem.path));
        // This is set from the model on every bind, so a recycled row does not keep the previous
        // item's tick.
        audioViewHolder.checkBox.setChecked(audioItem.checked);
        audioViewHolder.checkBox.setOnClickListener(new ItemCheckClickListener(this, audioItem, audioViewHolder));
        audioViewHolder.cardLayout.setOnClickListener(new DeleteClickListener(this, audioItem));
    }

    /**
     * Nothing happens when the file does not exist, and the caller gets no sign of it.
     */
    public void openFile(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (file.exists()) {
            // Below Android N a file URI is used. From N on, the file is shared through the
            // FileProvider, whose authority is the package name plus ".provider".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(file), "audio/*");
            } else {
                Uri uriForFile = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
                // The grant covers this app's own package. The flag on the intent passes read
                // access to whichever app handles it.
                this.context.grantUriPermission(this.context.getPackageName(), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriForFile, "audio/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The chooser lets the user pick the player each time.
            this.context.startActivity(Intent.createChooser(intent, "Complete action using"));
        }
    }

    /**
     * Returns a fresh list in adapter order on each call; the list is empty when nothing is
     * checked or items is null.
     */
    public ArrayList<AudioItem> getCheckedItems() {
        ArrayList<AudioItem> arrayList = new ArrayList<>();
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).checked) {
                    arrayList.add(this.items.get(i));
                }
            }
        }
        return arrayList;
    }
}
