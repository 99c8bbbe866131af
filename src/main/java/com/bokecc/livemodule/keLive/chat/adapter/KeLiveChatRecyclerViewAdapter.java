/*
 * Binds a list of chat messages into a RecyclerView, using a right-side row for the viewer's own
 * messages and a left-side row for everyone else. getItemViewType sorts each position with
 * ChatMessageUtils.isSelfMessage, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills in the avatar and either an image or emoji-rendered text. The caller
 * assigns the public fields messages, context and itemClickListener. context must be set before
 * text rows are bound, because the emoji helpers receive it. Tapping a row reports its position to
 * itemClickListener.
 */
package com.bokecc.livemodule.keLive.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import app.common.util.ListUtils;
import popup.IndexCallback;
import app.res.ids.DrawableIds;
import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import ui.emoji.util.EmojiUtils;
import app.live.module.util.ChatMessageUtils;
import app.image.load.ImageLoader;
import app.core.util.StringUtils;

import java.util.ArrayList;

/**
 * 直播聊天页面聊天列表适配器
 */

public class KeLiveChatRecyclerViewAdapter extends RecyclerView.Adapter<KeLiveChatRecyclerViewAdapter.ViewHolder> {
    /**
     * Chat list adapter. Own messages use view type 1 and the right-side layout; all others use 0
     * and the left-side layout. The caller sets messages, context and itemClickListener.
     */
    public Context context;
    public ArrayList<ChatMessage> messages;
    public IndexCallback itemClickListener;

    @Override
    public int getItemCount() {
        // The count reads the public messages list directly, so the caller must notify the adapter
        // after changing that list or the RecyclerView will go out of step with it.
        return ListUtils.size(messages);
    }

    @Override
    public int getItemViewType(int position) {
        // An invalid index or a null entry falls back to type 0, so such a position gets the
        // left-side layout.
        if (ListUtils.isValidIndex(messages, position)) {
            ChatMessage message = messages.get(position);
            if (message == null) {
                return 0;
            }
            return ChatMessageUtils.isSelfMessage(message) ? 1 : 0;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (ListUtils.isValidIndex(messages, position)) {
            ChatMessage message = messages.get(position);
            if (message != null) {
                //加载头像
                ImageLoader.loadAvatar(holder.headImage, message.getAvatar(), DrawableIds.ke_live_header);

                // Holders are recycled between rows, so each branch sets the visibility of both
                // contentText and photoImage. Otherwise a reused row could keep the image or text
                // from its previous message.
                if (StringUtils.isImageMessage(message.getMessage())) {
                    holder.contentText.setVisibility(View.GONE);
                    holder.photoImage.setVisibility(View.VISIBLE);
                    //获取图片的url地址
                    String url = StringUtils.getImageUrl(message.getMessage());

                    ImageLoader.loadImage(holder.photoImage, url, DrawableIds.image_default);
                } else {
                    // Own messages show only the text. Other users' messages get a "name：" prefix,
                    // and its length is passed to the helper so the leading characters can be
                    // treated apart from the message. For example, user "Ann" sending "hi" gives
                    // "Ann：hi" with a prefix length of 4.
                    if (getItemViewType(position) == 1) {//自己的消息
                        SpannableString spannableString = new SpannableString(message.getMessage());

                        holder.contentText.setText(EmojiUtils.replaceEmojiSpans(this.context, spannableString));
                    } else {//聊天用户
                        String userNamePrefix = message.getUserName() + "：";

                        SpannableString spannableString = new SpannableString(userNamePrefix + message.getMessage());

                        holder.contentText.setText(EmojiUtils.applyColorAndEmojiSpans(context, spannableString, userNamePrefix.length()));
                    }

                    holder.photoImage.setVisibility(View.GONE);
                    holder.contentText.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener captures the position it was bound with. It is attached even when the index
        // was invalid or the message null, and a later bind of the same holder replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onIndexChanged(position);
                }
            }
        });
    }

    @Override
    public KeLiveChatRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params declared on the item's root view in XML
        // are not applied.
        View view = View.inflate(parent.getContext(),
                (viewType == 1) ? LayoutIds.ke_live_chat_right_item_layout : LayoutIds.ke_live_chat_left_item_layout,
                null);
        return new ViewHolder(view);
    }

    /**
     * Each view is looked up once per holder. Both row layouts must contain all three ids, because
     * onBindViewHolder uses the views without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView headImage;
        private final TextView contentText;
        private final ImageView photoImage;

        public ViewHolder(View view) {
            super(view);

            headImage = view.findViewById(ResourceIds.iv_ke_live_head);
            contentText = view.findViewById(ResourceIds.tv_ke_live_content);
            photoImage = view.findViewById(ResourceIds.iv_ke_live_photo);
        }
    }
}
