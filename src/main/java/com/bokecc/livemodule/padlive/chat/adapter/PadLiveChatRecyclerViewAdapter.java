/*
 * Shows chat messages as rows, each with an avatar, a user name, and either emoji-formatted text
 * or an image. Callers grow the public messages list with addAllMessages, which redraws
 * everything, or with insertMessages, which notifies only the appended range. A row tap passes
 * that row's bound position to the optional IndexCallback.
 */
package com.bokecc.livemodule.padlive.chat.adapter;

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
import app.image.load.ImageLoader;
import app.core.util.StringUtils;

import java.util.ArrayList;

public class PadLiveChatRecyclerViewAdapter extends RecyclerView.Adapter<PadLiveChatRecyclerViewAdapter.ViewHolder> {
    /**
     * This class only appends to this list. It never removes or clears entries, so existing
     * positions stay the same when new messages arrive.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    public IndexCallback clickListener;
    public Context context;

    public PadLiveChatRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the RecyclerView is not used as the parent, so the item
        // layout's root layout parameters from XML are not applied here.
        View view = View.inflate(parent.getContext(), LayoutIds.pad_live_chat_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ImageLoader.loadAvatar(holder.avatarView, messages.get(position).getAvatar(), DrawableIds.zhibo_avatar);
        holder.nameView.setText(messages.get(position).getUserName());
        // Content branch: image messages hide the text view and load the extracted URL into the
        // image view, while other messages do the reverse. Both visibilities are set on every bind
        // because holders are recycled, and a row that last showed an image must have it hidden
        // again.
        if (StringUtils.isImageMessage(messages.get(position).getMessage())) {
            holder.contentView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            String url = StringUtils.getImageUrl(messages.get(position).getMessage());
            ImageLoader.loadWithPlaceholder(holder.imageView, url, DrawableIds.image_default);
        } else {
            SpannableString m = new SpannableString(messages.get(position).getMessage());
            holder.contentView.setText(EmojiUtils.replaceEmojiSpans(context, m));
            holder.contentView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind. It reports the position captured when this
        // holder was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onIndexChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.sizeOf(messages);
    }

    /**
     * Appends the whole batch and then redraws every row. Use insertMessages when only the new
     * rows need to animate in.
     */
    public void addAllMessages(ArrayList<ChatMessage> chatMessages) {
        messages.addAll(chatMessages);
        notifyDataSetChanged();
    }

    public void insertMessages(ArrayList<ChatMessage> chatMessages) {
        // The old size must be read before addAll. With 10 existing messages and 3 new ones, start
        // is 10 and positions 10 to 12 are reported as inserted.
        int start = messages.size();
        messages.addAll(chatMessages);
        notifyItemRangeInserted(start, chatMessages.size());
    }

    /**
     * Looks up the four child views once per inflated row, so later binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView contentView;
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(ResourceIds.new_live_chat_head_iv);
            nameView = (TextView) view.findViewById(ResourceIds.new_live_chat_name_tv);
            contentView = (TextView) view.findViewById(ResourceIds.new_live_chat_content_tv);
            imageView = (ImageView) view.findViewById(ResourceIds.new_live_chat_iv);
        }
    }
}
