/*
 * Fills a grid from an ImageBean array, with an optional camera cell at position 0 that asks the
 * presenter to take a picture. Every other cell shows its picture and, when its path is in the
 * picked list, that entry's index as a number. A tap passes the picked list, the path and the
 * cell's position to the presenter's toggle and then redraws every cell, since one toggle can
 * change several numbers.
 */
package com.obdera.modules.pad.livepadmodule.localimage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdera.accmobile.pad.R;
import com.obdera.modules.pad.livepadmodule.localimage.bean.ImageBean;
import com.obdera.modules.pad.livepadmodule.localimage.bean.PickedImageBean;

import java.io.File;
import java.util.ArrayList;

import app.core.livepad.module.res.localimage.presenter.PickerPresenter;

/** The picker's grid: the camera cell first when offered, then the album's pictures, each picked one showing its number. */
public class PickerGridAdapter extends RecyclerView.Adapter<PickerGridAdapter.Holder> {
    private ImageBean[] thumbnails;
    private ArrayList<PickedImageBean> pickedImages;
    private final PickerPresenter presenter;
    private boolean camera;

    public PickerGridAdapter(ImageBean[] thumbnails, ArrayList<PickedImageBean> pickedImages, PickerPresenter presenter, boolean camera) {
        // A null array becomes empty, so getItemCount gives 0 or 1 instead of failing.
        this.thumbnails = thumbnails == null ? new ImageBean[0] : thumbnails;
        this.pickedImages = pickedImages;
        this.presenter = presenter;
        this.camera = camera;
    }

    /**
     * Replaces all three inputs together and redraws the whole grid.
     */
    public void setData(ImageBean[] thumbnails, ArrayList<PickedImageBean> pickedImages, boolean camera) {
        this.thumbnails = thumbnails;
        this.pickedImages = pickedImages;
        this.camera = camera;
        notifyDataSetChanged();
    }

    /** A picture just taken comes first among the pictures. */
    public void addTakenImage(String path) {
        // Example: 3 pictures become 4, with the new path at index 0 and the old ones shifted up
        // by one; with the camera cell shown, it lands at position 1.
        ImageBean[] grown = new ImageBean[thumbnails.length + 1];
        grown[0] = new ImageBean(path);
        System.arraycopy(thumbnails, 0, grown, 1, thumbnails.length);
        thumbnails = grown;
        notifyDataSetChanged();
    }

    public ImageBean[] getThumbnails() {
        return thumbnails;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The camera cell has a fixed icon and no number.
        if (camera && position == 0) {
            holder.image.setImageResource(android.R.drawable.ic_menu_camera);
            holder.number.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> presenter.takePicture());
            return;
        }
        // With the camera cell, position p maps to picture p - 1: 4 pictures give 5 cells, and
        // position 3 shows thumbnails[2].
        String path = thumbnails[camera ? position - 1 : position].imgPath;
        Glide.with(holder.image).load(new File(path)).into(holder.image);
        // Hidden first, so a reused cell does not keep the number of the picture it showed before.
        holder.number.setVisibility(View.GONE);
        for (PickedImageBean picked : pickedImages) {
            // Matched by path string; if several entries share a path, the last one's index is
            // shown.
            if (picked.imgPath.equals(path)) {
                holder.number.setText(String.valueOf(picked.index));
                holder.number.setVisibility(View.VISIBLE);
            }
        }
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the cell's position at tap time, which can differ from the
            // position it was bound at.
            presenter.toggle(pickedImages, path, holder.getAdapterPosition());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // One extra cell when the camera is offered.
        return thumbnails.length + (camera ? 1 : 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView number;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_thum);
            number = view.findViewById(R.id.tv_thum_count);
        }
    }
}
