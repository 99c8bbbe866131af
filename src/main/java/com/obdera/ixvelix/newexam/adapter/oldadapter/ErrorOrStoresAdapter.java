/*
 * Lists knowledge points, each row showing the point's name and its question count, and reports
 * clicks by position to a listener. Callers fill the public items, context and listener fields
 * directly; context must be set before rows are inflated.
 */
package com.obdera.ixvelix.newexam.adapter.oldadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.base.exam.module.entity.PointStat;

import java.util.List;

/**
 * desc   : 错题本或者收藏错题列表的adapter
 */
public class ErrorOrStoresAdapter extends RecyclerView.Adapter<ErrorOrStoresAdapter.ViewHolder> {
    public List<PointStat> items;
    public Context context;
    public ErrorOrStoresItemClickListener listener;

    public interface ErrorOrStoresItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null item list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.pointView.setText(items.get(position).getPointName());
        // Appending an empty string turns the count into text, so setText gets a string and not an
        // int, which TextView would read as a resource id.
        holder.pointCountView.setText(items.get(position).getQuesCount() + "");
        // Each bind sets a fresh listener holding that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, LayoutRes2.error_or_store_pager_item, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pointView;
        public TextView pointCountView;

        public ViewHolder(View itemView) {
            super(itemView);
            pointView = itemView.findViewById(ViewIdRes.tv_point);
            pointCountView = itemView.findViewById(ViewIdRes.tv_point_count);
        }
    }
}
