/*
 * Binds a list of chat messages into rows that show the avatar, the user name and either an image
 * or emoji-decorated text, and reports the tapped row's position through a callback. The list,
 * context and listener are public fields that the caller fills in. chatMessages must be set before
 * any row is bound, and context must be set before a text message is bound, because the emoji
 * spans are built from it.
 */
package com.bokecc.livemodule.live.chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import app.common.util.ListUtils;
import popup.IndexCallback;
import app.live.module.R;
import ui.emoji.util.EmojiUtils;
import app.image.load.ImageLoader;
import app.core.util.StringUtils;

import java.util.ArrayList;

public class LiveChatRecyclerViewAdapter extends RecyclerView.Adapter<LiveChatRecyclerViewAdapter.ViewHolder> {

    public ArrayList<ChatMessage> chatMessages;
    public Context context;

    public IndexCallback onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.live_chat_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //头像
        ImageLoader.loadAvatar(holder.headImageView, chatMessages.get(position).getAvatar(), R.drawable.zhibo_avatar);
        holder.nameTextView.setText(chatMessages.get(position).getUserName());

        //图片消息
        if (StringUtils.isImageMessage(chatMessages.get(position).getMessage())) {
            // Both branches set both visibilities because holders are reused, so a holder that
            // last showed an image must hide it when it is rebound to text.
            holder.contentTextView.setVisibility(View.GONE);
            holder.contentImageView.setVisibility(View.VISIBLE);
            //有图片
            String imageUrl = StringUtils.getImageUrl(chatMessages.get(position).getMessage());
            ImageLoader.loadImage(holder.contentImageView, imageUrl, R.drawable.image_default);
        } else {//文字聊天
            SpannableString spannableMessage = new SpannableString(chatMessages.get(position).getMessage());
            // The text is wrapped in a SpannableString so that EmojiUtils can put emoji images in
            // place of their codes.
            holder.contentTextView.setText(EmojiUtils.replaceEmojiSpans(context, spannableMessage));
            holder.contentTextView.setVisibility(View.VISIBLE);
            holder.contentImageView.setVisibility(View.GONE);
        }

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) return;
                // Reports the position captured when the row was bound. With no listener set, the
                // tap does nothing.
                onItemClickListener.onIndexChanged(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return ListUtils.size(chatMessages);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameTextView;
        public final TextView contentTextView;
        public final ImageView contentImageView;
        public final ImageView headImageView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, so binding does no findViewById work.
            headImageView = itemView.findViewById(R.id.new_live_chat_head_iv);
            nameTextView = itemView.findViewById(R.id.new_live_chat_name_tv);
            contentTextView = itemView.findViewById(R.id.new_live_chat_content_tv);
            contentImageView = itemView.findViewById(R.id.new_live_chat_iv);
        }
    }

}
