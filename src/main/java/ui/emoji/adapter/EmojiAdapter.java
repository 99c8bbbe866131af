/*
 * Base list adapter over a settable array: count and items come from the array, and getView gets a
 * row holder, reusing the one tagged on a recycled view, then lets the subclass bind it.
 * Subclasses supply the row layout id and the binding; a null array reads as an empty list.
 */
package ui.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ui.emoji.util.EmojiViewHolder;

/**
 * Base adapter that shows an array of items through an {@link EmojiViewHolder}
 */
public abstract class EmojiAdapter<T> extends BaseAdapter {

    public Context context;
    public T[] items;

    public EmojiAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces only the array reference; it does not call notifyDataSetChanged.
     */
    public void setItems(T[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return (items == null) ? null : items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final EmojiViewHolder holder = EmojiViewHolder.obtain(context, convertView, parent, getLayoutId());

        bindView(holder, position);

        return holder.getItemView();
    }

    public abstract int getLayoutId();

    public abstract void bindView(EmojiViewHolder holder, int position);
}
