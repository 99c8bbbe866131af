/*
 * Shows exercise points by name and reports a click with the bound point and its position.
 * setPoints keeps a reference to the caller's list itself and triggers a full rebind. The list may
 * be null, and getItemCount hands it to size() unchanged. A null entry is skipped at bind time.
 */
package com.obdera.ixvelix.pad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.exam.entity.PointTest;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.ArrayList;

import static app.core.util.ListUtil.isIndexValid;
import static app.core.util.ListUtil.size;

public class PadExercisePointAdapter extends RecyclerView.Adapter<PadExercisePointAdapter.ViewHolder> {

    private PointClickListener listener;
    private ArrayList<PointTest> points = null;
    private Context context;

    public void setPoints(ArrayList<PointTest> points) {
        this.points = points;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PointClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return size(points);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A skipped entry leaves the holder's earlier name and click listener in place, since
        // nothing is reset on this path.
        if (!isIndexValid(points, position) || points.get(position) == null) {
            return;
        }
        final PointTest point = points.get(position);
        holder.nameView.setText(point.getPointName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // point and position are captured at bind time, so the click reports what was
                // bound even if the list has since been replaced.
                listener.onItemClick(point, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // View.inflate with a null root attaches the item to no parent, so layout params from the
        // item layout's root are not applied here.
        View view = View.inflate(context, LayoutRes2.ixvelix_point_list_item, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(ViewIdRes.item_name);
        }
    }

    public interface PointClickListener {
        void onItemClick(PointTest point, int position);
    }
}
