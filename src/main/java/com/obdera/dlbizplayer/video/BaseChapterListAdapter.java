/*
 * Base RecyclerView adapter for any item type. It copies the given items into its own list,
 * inflates each row from the layout that a subclass returns from getLayoutId, and wraps that row
 * in a BaseViewHolder. Binding is empty here, so a subclass overrides onBindViewHolder to fill the
 * rows.
 */
package com.obdera.dlbizplayer.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChapterListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> items;
    public Context context;

    public BaseChapterListAdapter(Context context, List<T> items) {
        this.context = context;
        // Copies into a new list, so later changes to the caller's list do not alter the adapter;
        // null items throws here.
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= items.size()) {
            return;
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public abstract int getLayoutId();

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(rootView);
    }

}
