/*
 * Shows a list of selectable line entries, one text row per FlaggedText, with the row marked
 * selected when its flag is true. setLineItems replaces the list and redraws it. Taps send the
 * tapped position to the IndexCallback given to setClickListener.
 */
package com.bokecc.livemodule.padlive.chat.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import popup.IndexCallback;
import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import app.vote.model.FlaggedText;

import java.util.ArrayList;

public class PadLivePlayLineCutRecyclerAdapter extends RecyclerView.Adapter<PadLivePlayLineCutRecyclerAdapter.ViewHolder> {
    /**
     * Stays null until setLineItems is called. getItemCount reports 0 for null, so no row binds
     * and reads it before then.
     */
    public ArrayList<FlaggedText> lineItems;
    public IndexCallback clickListener;

    /**
     * Stores the caller's list reference directly. Later edits to that list appear on screen only
     * after another notify call, such as calling this method again.
     */
    public void setLineItems(ArrayList<FlaggedText> items) {
        lineItems = items;
        notifyDataSetChanged();
    }

    public void setClickListener(IndexCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return lineItems == null ? 0 : lineItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The selected state is set in both directions because a recycled row may still carry the
        // selection of the item it showed before.
        if (lineItems.get(position).getFlag()) {
            holder.lineView.setSelected(true);
        } else {
            holder.lineView.setSelected(false);
        }
        holder.lineView.setText(lineItems.get(position).getText());
        // 注册点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onIndexChanged(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same null-root inflation as the chat adapter, so the RecyclerView does not
        // parent the row during inflation.
        View view = View.inflate(parent.getContext(), LayoutIds.pad_line_cut_recycler_item_layout, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView lineView;

        public ViewHolder(View view) {
            super(view);
            lineView = (TextView) view.findViewById(ResourceIds.tv_line_cut_item);
        }
    }
}
