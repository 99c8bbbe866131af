/*
 * Lists chapter-list types as single-line text rows and reports a tapped row's name and id to a
 * TypeClickListener if one is set. The list passed to the constructor is stored by reference, so a
 * caller that changes it must notify the adapter.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.WeaknessChapterTypeBean;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.core.util.ListUtil;

import java.util.List;

public class WeaknessChapterTypeAdapter extends RecyclerView.Adapter<WeaknessChapterTypeAdapter.ViewHolder> {
    public Context context;
    public List<WeaknessChapterTypeBean.ResultEntity> types;
    public TypeClickListener listener;

    public WeaknessChapterTypeAdapter(Context context, List<WeaknessChapterTypeBean.ResultEntity> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes2.newexam_item_weak_chapter_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setListener(TypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListUtil.size(types);
    }

    /**
     * The position is captured for the click handler, which the RecyclerView lint warns about;
     * that warning is suppressed here.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Returns early, keeping the recycled row's old content, when the position is out of range
        // or the entry is null.
        if (!ListUtil.isValidIndex(types,position) || types.get(position) == null) return;
        holder.titleText.setText(types.get(position).getChapterListName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The name and id are read from the list when the row is clicked rather than when
                // it is bound, so they reflect whatever the list holds at that index at click
                // time.
                if (listener != null)  listener.onTypeClick(types.get(position).getChapterListName(),types.get(position).getChapterListID());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View line;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the title is bound; the row's line view is looked up but not changed by this
            // adapter.
            titleText = (TextView) itemView.findViewById(ViewIdRes.type_title);
            line = itemView.findViewById(ViewIdRes.line);
        }
    }

    public interface TypeClickListener {
        void onTypeClick(String typeName,int id );
    }
}
