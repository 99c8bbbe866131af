/*
 * Public chat adapter that turns EmojiInfo records into three kinds of rows: system broadcast, the
 * current user's messages, and other users' messages. getItemViewType classifies each item by
 * comparing getId with currentUserId and by a fixed combination of empty fields.
 * onCreateViewHolder inflates a layout for that type, and onBindViewHolder fills it. System rows
 * show getThumbnail as plain text. Chat rows show getTitle as a coloured name, followed by either
 * an image or text whose first URL match becomes a link, plus a head icon. Taps on other users'
 * rows go to OnItemClickListener, and taps on images or links go to OnContentClickListener with a
 * Bundle holding type and url.
 */
package com.bokecc.livemodule.padlive.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.view.HeadView;

import app.res.ids.DrawableIds;
import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import app.resource.StringRes2;
import ui.emoji.model.EmojiInfo;
import ui.emoji.util.EmojiUtils;
import app.live.module.util.ChatMessageUtils;
import app.image.load.ImageLoader;
import app.core.util.StringUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公聊Adapter
 */
public class PadLivePublicChatAdapter extends RecyclerView.Adapter<PadLivePublicChatAdapter.PublicChatViewHolder> {

    /**
     * The inflater, items, the type codes, currentUserId and urlPattern are all used without null
     * checks, so they must be assigned before the first bind.
     */
    public LayoutInflater inflater;
    public ArrayList<EmojiInfo> items;
    public Context context;
    /**
     * Type codes returned by getItemViewType and compared in both create and bind. They need
     * distinct values; if two are equal, a row is treated as whichever type is checked first.
     */
    public int selfViewType;
    public int otherViewType;
    public int systemViewType;
    public String currentUserId;
    public OnItemClickListener itemClickListener;
    public OnContentClickListener contentClickListener;
    //正则表达式，匹配URL
    public Pattern urlPattern;

    @Override
    public PublicChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Self and other rows inflate the same layout and differ only in binding, where other rows
        // get an item click. Any other type code falls through to the broadcast layout.
        if (viewType == selfViewType) {
            View view = inflater.inflate(LayoutIds.pad_live_portrait_chat_single, parent, false);
            return new PublicChatViewHolder(view, viewType);
        } else if (viewType == otherViewType) {
            View view = inflater.inflate(LayoutIds.pad_live_portrait_chat_single, parent, false);
            return new PublicChatViewHolder(view, viewType);
        } else {
            View view = inflater.inflate(LayoutIds.pad_live_protrait_system_broadcast, parent, false);
            return new PublicChatViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PadLivePublicChatAdapter.PublicChatViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        EmojiInfo emojiInfo = items.get(position);
        // A holder keeps the viewType it was created with, and RecyclerView reuses holders only
        // within the same type. Self rows therefore never inherit this item-click listener.
        if (holder.viewType == otherViewType) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
        // System broadcast test: id, title, icon URL and url are all empty, the item is not
        // enabled, and it is selected. This must match the test in getItemViewType, and all four
        // strings must be non-null because isEmpty is called on them.
        if (emojiInfo.getId().isEmpty()
                && emojiInfo.getTitle().isEmpty()
                && !emojiInfo.isEnabled()
                && emojiInfo.isSelected()
                && emojiInfo.getIconUrl().isEmpty()
                && emojiInfo.getUrl().isEmpty()
        ) {
            holder.systemView.setText(emojiInfo.getThumbnail());
        } else {
            // Own messages are always shown. Other users' messages are hidden when cover is "1"
            // and shown when it is "0". Any other cover value leaves whatever visibility the
            // recycled holder already had.
            if (currentUserId.equals(emojiInfo.getId())) {
                holder.itemLayout.setVisibility(View.VISIBLE);
            } else if ("1".equals(emojiInfo.getCover())) {
                holder.itemLayout.setVisibility(View.GONE);
            } else if ("0".equals(emojiInfo.getCover())) {
                holder.itemLayout.setVisibility(View.VISIBLE);
            }
            // For an image message the text is only the name prefix. With title "Ann" it is "Ann:
            // ", and the name span covers indices 0 to 4, which is "Ann:".
            if (StringUtils.isImageMessage(emojiInfo.getThumbnail())) {
                String s = emojiInfo.getTitle() + ": ";
                SpannableString m = new SpannableString(s);
                m.setSpan(createNameSpan(emojiInfo), 0, (emojiInfo.getTitle() + ":").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.messageView.setText(EmojiUtils.replaceEmojiSpans(context, m));
                holder.messageView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.VISIBLE);
                ImageLoader.load(holder.imageView, StringUtils.getImageUrl(emojiInfo.getThumbnail()));
                // The lambda captures this bind's emojiInfo, so a tap reports the image URL of the
                // item currently shown in the holder.
                holder.imageView.setOnClickListener((v) -> {
                    if (contentClickListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "content_image");
                        bundle.putString("url", StringUtils.getImageUrl(emojiInfo.getThumbnail()));
                        contentClickListener.onContentClick(holder.imageView, bundle);
                    }
                });
            } else {
                // Text message layout: with title "Ann", the name span covers 0 to 4, and the dark
                // content colour starts at 5, just after the space, and runs to the end. The URL
                // search runs over this whole combined string.
                String s = emojiInfo.getTitle() + ": " + emojiInfo.getThumbnail();
                String url = null;
                int s1 = -1;
                int e1 = -1;
                Matcher matcher = urlPattern.matcher(s);
                if (matcher.find()) {
                    s1 = matcher.start();
                    e1 = matcher.end();
                    url = matcher.group();
                }
                SpannableString m = new SpannableString(s);
                m.setSpan(createNameSpan(emojiInfo), 0, (emojiInfo.getTitle() + ":").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                m.setSpan(new ForegroundColorSpan(Color.parseColor("#1E1F21")), (emojiInfo.getTitle() + ":").length() + 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 解析url
                if (url != null) {
                    // Copied into a final local so the anonymous ClickableSpan can capture it.
                    String finalUrl = url;
                    m.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (contentClickListener != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "content_url");
                                bundle.putString("url", finalUrl);
                                contentClickListener.onContentClick(widget, bundle);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Turns off the default underline. The link colour comes from the
                            // separate blue ForegroundColorSpan applied over the same range.
                            ds.setUnderlineText(false);
                        }
                    }, s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    m.setSpan(new ForegroundColorSpan(Color.parseColor("#2292DD")), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod, touches on the TextView never reach the
                    // ClickableSpan's onClick.
                    holder.messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Emoji replacement runs on the already styled SpannableString, after the name,
                // content and link spans are in place.
                holder.messageView.setText(EmojiUtils.replaceEmojiSpans(context, m));
                holder.messageView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }
            // With no avatar URL, a bundled icon is chosen from getDescription through
            // ChatMessageUtils. Otherwise the URL is loaded, showing the default head icon as a
            // placeholder.
            if (TextUtils.isEmpty(emojiInfo.getUrl())) {
                holder.headView.setImageResource(ChatMessageUtils.getHeadIconRes(emojiInfo.getDescription()));
            } else {
                ImageLoader.loadWithPlaceholder(holder.headView, emojiInfo.getUrl(), DrawableIds.user_head_icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        EmojiInfo emojiInfo = items.get(position);
        // Same system-broadcast test as in onBindViewHolder. If the two drift apart, rows would be
        // bound against a layout of the wrong type.
        if (emojiInfo.getId().isEmpty()
                && emojiInfo.getTitle().isEmpty()
                && !emojiInfo.isEnabled()
                && emojiInfo.isSelected()
                && emojiInfo.getIconUrl().isEmpty()
                && emojiInfo.getUrl().isEmpty()
        ) {
            return systemViewType;
        } else if (emojiInfo.getId().equals(currentUserId)) {
            return selfViewType;
        } else {
            return otherViewType;
        }
    }

    /**
     * 获取公聊昵称颜色
     *
     * @param emoji 表情信息类
     * @return 颜色
     */
    public final ForegroundColorSpan createNameSpan(EmojiInfo emoji) {
        // This compares ids ignoring case, while getItemViewType uses equals. The current user's
        // name takes a colour parsed from a string resource, and everyone else's colour is derived
        // from getDescription.
        if (emoji.getId().equalsIgnoreCase(currentUserId)) {
            return new ForegroundColorSpan(Color.parseColor(context.getString(StringRes2.color_ff6633)));
        } else {
            return ChatMessageUtils.getNameColorSpan(emoji.getDescription());
        }
    }

    /**
     * Holds all five views for every row type. findViewById returns null for ids missing from the
     * inflated layout, and the system branch of the bind touches only systemView.
     */
    public final class PublicChatViewHolder extends RecyclerView.ViewHolder {

        public TextView messageView;
        public HeadView headView;
        public TextView systemView;
        public ImageView imageView;
        public LinearLayout itemLayout;
        public int viewType;

        public PublicChatViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            messageView = (TextView) itemView.findViewById(ResourceIds.pc_chat_single_msg);
            systemView = (TextView) itemView.findViewById(ResourceIds.pc_chat_system_broadcast);
            headView = (HeadView) itemView.findViewById(ResourceIds.id_private_head);
            imageView = (ImageView) itemView.findViewById(ResourceIds.pc_chat_img);
            itemLayout = (LinearLayout) itemView.findViewById(ResourceIds.chat_item_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * 某个item被点击
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }

    public interface OnContentClickListener {
        /**
         * 聊天内容点击事件
         *
         * @param view   被点击View
         * @param bundle 参数（type-被点击内容类型，如：content_url：链接，content_image：图片；url：被点击内容地址）
         */
        void onContentClick(View view, Bundle bundle);
    }
}
