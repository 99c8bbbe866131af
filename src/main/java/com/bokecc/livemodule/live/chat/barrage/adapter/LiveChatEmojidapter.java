/*
 * Supplies the emoji grid with one cell per entry of EmojiUtils.emojiResIds. Each cell is loaded
 * with Glide from its drawable resource id, and each tap reports the cell index to the registered
 * IndexCallback. That index is a position in the shared array, so a caller maps it back to an
 * emoji through the same array.
 */
package com.bokecc.livemodule.live.chat.barrage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import popup.IndexCallback;
import app.live.module.R;
import ui.emoji.util.EmojiUtils;

public class LiveChatEmojidapter extends RecyclerView.Adapter<LiveChatEmojidapter.ViewHolder> {

    public Context context;


    public IndexCallback onItemClickListener;


    /**
     * The context is used both to inflate cells and to reach the application context for Glide, so
     * it must not be null.
     */
    public LiveChatEmojidapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(IndexCallback onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LiveChatEmojidapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.live_item_emoji, null);
        return new LiveChatEmojidapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveChatEmojidapter.ViewHolder holder, int position) {
        // Glide is given the application context, so image loads are tied to the application
        // rather than to the screen that hosts the grid.
        Glide.with(context.getApplicationContext()).load(EmojiUtils.emojiResIds[position]).into(holder.emojiImageView);

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onIndexChanged(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The item count follows the shared array's length, so every bound position is a valid
        // index into it.
        return EmojiUtils.emojiResIds == null ? 0 : EmojiUtils.emojiResIds.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView emojiImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            emojiImageView = itemView.findViewById(R.id.id_item_emoji);
        }
    }

}
