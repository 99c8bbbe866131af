/*
 * Shows an array of drawable resource ids, one item_emoji row each, setting each row's ImageView
 * from the id at that row's position.
 */
package ui.emoji.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import ui.emoji.util.EmojiViewHolder;

/**
 * Custom Emoji Adapter for res id
 */
public class EmojiImageAdapter extends EmojiAdapter<Integer> {

    public EmojiImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_emoji;
    }

    @Override
    public void bindView(EmojiViewHolder holder, int position) {
        ImageView imageView = holder.findView(ResourceIds.id_item_emoji);

        // A null element throws on unboxing to int.
        int resId = items[position];
        imageView.setImageResource(resId);
    }
}
