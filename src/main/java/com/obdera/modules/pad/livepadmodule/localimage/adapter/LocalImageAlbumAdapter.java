/*
 * Shows one row per Album with its name and picture count, plus a cover taken by position from a
 * separate thumbnails list that setThumbnails fills later. A tap tells a hosting
 * LocalImageAlbumActivity which row was chosen. It then starts LocalImagePickerActivity for a
 * result with that album, its position and the paths picked so far. updatePickedImages replaces
 * the picked list, which is read at tap time, so a new list takes effect on the next tap.
 */
package com.obdera.modules.pad.livepadmodule.localimage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdera.accmobile.pad.R;
import com.obdera.modules.pad.livepadmodule.localimage.activities.LocalImageAlbumActivity;
import com.obdera.modules.pad.livepadmodule.localimage.activities.LocalImagePickerActivity;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Album;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Define;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The album screen's list: each album's cover, name and count; a tap opens its pictures in the picker. */
public class LocalImageAlbumAdapter extends RecyclerView.Adapter<LocalImageAlbumAdapter.Holder> {
    private final List<Album> albums;
    private ArrayList<String> pickedImages;
    /**
     * Matches albums by index; it starts empty, so no cover loads until setThumbnails is called.
     */
    private List<String> thumbnails = new ArrayList<>();

    public LocalImageAlbumAdapter(List<Album> albums, ArrayList<String> pickedImages) {
        this.albums = albums;
        // A null list becomes empty, so the intent always carries a list.
        this.pickedImages = pickedImages == null ? new ArrayList<>() : pickedImages;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Album album = albums.get(position);
        holder.name.setText(album.bucketName);
        holder.count.setText(String.valueOf(album.counter));
        // Example: with 5 albums and 3 thumbnails, rows 3 and 4 start no image load.
        if (position < thumbnails.size()) {
            // Glide.with(view) ties the load to that view, so the load ends when the view goes
            // away.
            Glide.with(holder.cover).load(new File(thumbnails.get(position))).into(holder.cover);
        }
        holder.itemView.setOnClickListener(v -> {
            Activity activity = (Activity) v.getContext();
            // Only that activity type records the selected index; any other host still gets the
            // picker.
            if (activity instanceof LocalImageAlbumActivity) {
                ((LocalImageAlbumActivity) activity).setSelectedIndex(position);
            }
            // The lambda reads the pickedImages field when tapped, not when bound, so
            // updatePickedImages needs no rebind.
            Intent intent = new Intent(activity, LocalImagePickerActivity.class)
                    .putExtra("album", album).putExtra("position", position)
                    .putStringArrayListExtra(Define.INTENT_PATH, pickedImages);
            // Uses the same request code as the album launch, so the host receives the picker's
            // result under that code.
            activity.startActivityForResult(intent, Define.ENTER_ALBUM_REQUEST_CODE);
        });
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
        // Rebinds every row so covers load for rows that now fall within range.
        notifyDataSetChanged();
    }

    public List<String> getThumbnails() {
        return thumbnails;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public ArrayList<String> getPickedImages() {
        return pickedImages;
    }

    public void updatePickedImages(ArrayList<String> pickedImages) {
        // No notify call: rows show nothing of the picked list, and taps read this field directly.
        this.pickedImages = pickedImages;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.si_img_album);
            name = view.findViewById(R.id.tv_txt_album);
            count = view.findViewById(R.id.tv_txt_album_count);
        }
    }
}
