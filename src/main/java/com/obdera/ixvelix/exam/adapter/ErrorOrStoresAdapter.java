/*
 * Lists points with their counts, one row per PointWithCount showing the point name and
 * getPointErrorQuesCnt as text. Rows are inflated with the context field, and the item count is
 * zero while points is null. A row click passes the bound position to itemClickListener.
 */
package com.obdera.ixvelix.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.exam.entity.PointWithCount;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.List;

public class ErrorOrStoresAdapter extends RecyclerView.Adapter<ErrorOrStoresAdapter.ViewHolder> {

    public Context context;
    public List<PointWithCount> points;
    public OnItemClickListener itemClickListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(context, LayoutRes2.error_or_store_pager_item, null);
        final  ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.pointName.setText(points.get(position).getPointName());
        // Appending "" makes the argument a String, so setText shows the value as text whatever
        // its numeric type.
        holder.pointCount.setText(points.get(position).getPointErrorQuesCnt() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener is read at click time, so it can be assigned after binding;
                // the position is the one captured at bind.
                itemClickListener.onItemClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        if (points == null) {
            return 0;
        } else {
            return points.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pointName;
        public TextView pointCount;

        public ViewHolder(View convertView) {
            super(convertView);
            pointName = convertView.findViewById(ViewIdRes.tv_point);
            pointCount = convertView.findViewById(ViewIdRes.tv_point_count);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
