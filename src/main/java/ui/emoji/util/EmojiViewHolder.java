/*
 * Inflates a row layout once and stores itself in the row's tag so obtain can return the same
 * holder for a recycled view. findView caches child lookups by id so repeated binds skip
 * findViewById.
 */
package ui.emoji.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EmojiViewHolder {

    public View itemView;

    public final SparseArray<View> views = new SparseArray<>();

    public EmojiViewHolder(final Context context, final ViewGroup parentView,
                              final int layoutId) {
        // false applies the parent's layout params without adding the view, leaving attachment to
        // the list.
        itemView = LayoutInflater.from(context).inflate(layoutId, parentView, false);
        itemView.setTag(this);
    }

    public static EmojiViewHolder obtain(final Context context, final View convertView,
                                           final ViewGroup parent, final int layoutId) {
        if (convertView == null)
            return new EmojiViewHolder(context, parent, layoutId);

        return (EmojiViewHolder) convertView.getTag();
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(final int viewId) {
        View view = views.get(viewId);

        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // Unchecked cast: the caller's target type must match the view with that id.
        return (T) view;
    }
}
