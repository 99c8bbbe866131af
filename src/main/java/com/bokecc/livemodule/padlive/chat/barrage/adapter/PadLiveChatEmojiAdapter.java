/*
 * Shows one grid cell per entry of EmojiUtils.emojiResIds and reports taps to an IndexCallback by
 * adapter position. Each cell's image is loaded with Glide, and the click handler reads the
 * listener field when the tap happens, so a listener set after binding still receives clicks.
 */
package com.bokecc.livemodule.padlive.chat.barrage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import popup.IndexCallback;
import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import ui.emoji.util.EmojiUtils;
import com.bumptech.glide.Glide;

public class PadLiveChatEmojiAdapter extends RecyclerView.Adapter<PadLiveChatEmojiAdapter.ViewHolder> {
    public IndexCallback listener;
    public Context context;

    public PadLiveChatEmojiAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null array yields zero items, so onBindViewHolder never indexes into it.
        return EmojiUtils.emojiResIds == null ? 0 : EmojiUtils.emojiResIds.length;
    }

    @Override
    public void onBindViewHolder(PadLiveChatEmojiAdapter.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        // Glide is given the application context, so the load is not tied to the lifecycle of the
        // hosting screen.
        Glide.with(context.getApplicationContext()).load(EmojiUtils.emojiResIds[position]).into(holder.getEmojiIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIndexChanged(position);
                }
            }
        });
    }

    @Override
    public PadLiveChatEmojiAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root means the item's own root layout parameters are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, LayoutIds.pad_live_item_emoji, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView emojiIcon;

        public ViewHolder(View view) {
            super(view);
            emojiIcon = (ImageView) view.findViewById(ResourceIds.id_item_emoji);
        }

        public ImageView getEmojiIcon() {
            return emojiIcon;
        }
    }
}
