/*
 * Shows chapter names in a RecyclerView, one row per entry of the public chapters list, and
 * reports row taps with the row's position to an OnItemClickListener. The list is read directly at
 * bind time, so a caller that assigns chapters must notify the adapter itself.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.PointSection;

import app.base.exam.R;

import java.util.List;

public class PointSectionRecyclerAdapter extends RecyclerView.Adapter<PointSectionRecyclerAdapter.ViewHolder> {
    /**
     * Assigned directly by callers; a null list yields zero rows, so no row is bound while it is
     * null.
     */
    public List<PointSection.GetFreeChapterListBean> chapters;
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout parameters from XML are not
        // applied.
        @SuppressLint("InflateParams") View view = View.inflate(parent.getContext(), R.layout.point_section_recycler_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.chapterNameView.setText(chapters.get(position).getChapterName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is held.
                if (listener != null) {
                    // The position is the one captured when the row was last bound.
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView chapterNameView;

        public ViewHolder(View itemView) {
            super(itemView);
            chapterNameView =  itemView.findViewById(R.id.point_section_recycler_chapterName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
