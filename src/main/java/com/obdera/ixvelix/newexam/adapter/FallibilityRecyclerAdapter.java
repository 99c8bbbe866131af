/*
 * Shows error-prone chapters as rows, each with a chapter name and a count from getCpcount. Row
 * taps are passed with the row position to a FallibilityItemClickListener. setChapters only stores
 * the list, so the caller refreshes the RecyclerView after setting it. getItemCount treats a null
 * list as zero rows.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import com.obdera.ixvelix.newexam.entity.FallibilityBean;

import java.util.List;

/**
 * 易错章节的adapter
 */
public class FallibilityRecyclerAdapter extends RecyclerView.Adapter<FallibilityRecyclerAdapter.ViewHolder> {

    public List<FallibilityBean.ListBean> chapters;
    public FallibilityItemClickListener itemClickListener;

    /**
     * Stores the reference without notifying the RecyclerView. Either call a notify method
     * afterwards or set the list before the adapter is attached.
     */
    public void setChapters(List<FallibilityBean.ListBean> chapters) {
        this.chapters = chapters;
    }

    public void setItemClickListener(FallibilityItemClickListener l) {
        this.itemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //title
        holder.title.setText(chapters.get(position).getChapterName());

        //count
        holder.count.setText(String.valueOf(chapters.get(position).getCpcount()));

        // The callback gets the position captured at bind time. It is called without a null check,
        // so the listener must be set before a tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    @NonNull
    @Override
    public FallibilityRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so it gets layout params
        // from the RecyclerView.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.new_exam_fallibilityadapter_item_layout, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * 回调接口
     */
    public interface FallibilityItemClickListener {
        public void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView count;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ViewIdRes.fallibility_tv_title);
            count = (TextView) itemView.findViewById(ViewIdRes.fallibility_tv_count);
        }
    }
}
