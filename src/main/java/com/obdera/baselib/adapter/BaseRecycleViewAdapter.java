/*
 * Base RecyclerView adapter over a list of items. Subclasses inflate the row view, wrap it in a
 * holder, then fill that holder for each position; the overridden callbacks only route
 * RecyclerView's calls to those abstract steps.
 */
package com.obdera.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.resource.NullChecks;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> dataList = new ArrayList<>();
    public Context context;

    public BaseRecycleViewAdapter(Context context, List<T> dataList) {
        this.context = NullChecks.requireNonNull(context);
        this.dataList = NullChecks.requireNonNull(dataList);
    }

    public abstract View createItemView(ViewGroup parent, int viewType, LayoutInflater inflater);

    public abstract VH createViewHolder(View itemView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the context given at construction, not from parent.
        View itemView = createItemView(parent, viewType, LayoutInflater.from(context));
        VH viewHolder = createViewHolder(itemView, viewType);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // dataList is a public field and can be reassigned after construction, so a null list
        // counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids identify positions, not items: after an insert at index 0, every later row's id
        // shifts by one.
        return position;
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        bindItemView(viewHolder, position);
    }

    public abstract void bindItemView(VH viewHolder, int position);


}
