/*
 * Shows the playback line options as a list of names, each with a selected state. A tap on a name
 * makes that line the only selected item, redraws every row and then reports the position to
 * LineClickListener. The adapter reads the public lines list directly. Callers that change the
 * list must notify the adapter themselves.
 */
package com.obdera.live.component.popup.lines;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.AppIds;
import app.drawable.AppLayouts;
import app.common.live.module.callback.lines.LiveLineItem;
import app.common.util.ListUtils;

import java.util.List;

/**
 * @brief <b>功能详细描述:</b>线路配置适配器
 */
public class LiveLinesAdapter extends RecyclerView.Adapter<LiveLinesAdapter.LineViewHolder> {

    public List<LiveLineItem> lines;
    public LineClickListener clickListener;

    /**
     * Single-choice selection: for example, with three lines and position 1, item 1 becomes
     * selected and items 0 and 2 are cleared. Null items are skipped. An invalid position changes
     * nothing but still triggers a full redraw.
     */
    public void selectLine(int position) {
        if (ListUtils.isValidIndex(lines, position)) {
            for (int i = 0; i < lines.size(); i++) {
                LiveLineItem lineItem = lines.get(i);
                if (lineItem != null) {
                    lineItem.setSelected(i == position);
                }
            }
        }
        // A full refresh is needed because the previously selected row, wherever it is, must
        // redraw as unselected.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(lines);
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_live_lines, null);
        LineViewHolder viewHolder = new LineViewHolder(viewItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // 1.设置数据
        if (ListUtils.isValidIndex(lines, position)) {
            LiveLineItem lineItem = lines.get(position);
            // Null items keep whatever text and listener the recycled holder had from an earlier
            // bind.
            if (lineItem != null) {
                holder.nameView.setText(lineItem.getName());
                holder.nameView.setSelected(lineItem.isSelected());
                // The position captured here stays correct because each selection calls
                // notifyDataSetChanged, which rebinds every row with fresh positions.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is updated before the callback, so the listener sees the new
                        // state in lines.
                        selectLine(position);
                        if (getItemClickListener() != null) {
                            getItemClickListener().onLineClick(position);
                        }
                    }
                });
            }
        }
    }

    private LineClickListener getItemClickListener() {
        return clickListener;
    }

    public interface LineClickListener {
        void onLineClick(int position);
    }

    public class LineViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(AppIds.tv_line_name);
        }
    }
}
