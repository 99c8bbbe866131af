/*
 * Stand-in (not part of the app) for LRecyclerView's adapter (com.github.jdsjlzx, not served by
 * Maven Central): wraps the app's adapter and shows header views before and footer views after its
 * items.
 */
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views first, then the wrapped adapter's rows, then footer views; unlike the
 * library's adapter, it adds no pull-to-refresh header row and has no item-click listeners.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER_BASE = 10002;
    private static final int TYPE_FOOTER_BASE = 20002;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footers.clear();
        notifyDataSetChanged();
    }

    /** An inner adapter's position as this adapter's (isCallback false), or back (true). */
    public int getAdapterPosition(boolean isCallback, int position) {
        // The offset counts only the header views, while the library's adapter also counts its
        // refresh header: with one header view, inner row 0 is position 1 here but 2 there.
        return isCallback ? position - headers.size() : position + headers.size();
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int inner = position - headers.size();
        if (inner < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(inner);
        }
        return TYPE_FOOTER_BASE + inner - innerAdapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE && viewType - TYPE_FOOTER_BASE < footers.size()) {
            return new RecyclerView.ViewHolder(footers.get(viewType - TYPE_FOOTER_BASE)) { };
        }
        if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(viewType - TYPE_HEADER_BASE)) { };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - headers.size();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }
}
