/*
 * Shows a list of lines and marks a row as selected when its FlaggedText flag is set. The tapped
 * index is passed to an IndexCallback. A row's highlight comes only from the selected state, and
 * its label comes from getText.
 */
package com.bokecc.livemodule.live.chat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import popup.IndexCallback;
import app.live.module.R;
import app.vote.model.FlaggedText;

import java.util.ArrayList;

public class LivePlayLineCutRecyclerAdapter extends RecyclerView.Adapter<LivePlayLineCutRecyclerAdapter.ViewHolder> {

    public ArrayList<FlaggedText> lines;
    public IndexCallback onItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.line_cut_recycler_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Selected is set in both branches so that a recycled row never keeps the highlight of the
        // line it showed before.
        if (lines.get(position).getFlag()) {
            holder.lineTextView.setSelected(true);
        } else {
            holder.lineTextView.setSelected(false);
        }
        holder.lineTextView.setText(lines.get(position).getText());
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) return;
                // Passes the position captured at bind time. With no listener set, nothing
                // happens.
                onItemClickListener.onIndexChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an exception.
        return lines == null ? 0 : lines.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView lineTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            lineTextView = itemView.findViewById(R.id.tv_line_cut_item);

        }
    }

}
