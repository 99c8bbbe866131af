/*
 * Shows each FullExeBean.CenterListBean as a row holding only its centre name. Row taps are
 * forwarded to a ClickCallback with the row position. setCenters supplies the list and refreshes
 * the view, and onBindViewHolder reads the list by position.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.nav.ClickCallback;
import com.obdera.ixvelix.newexam.entity.FullExeBean;

import java.util.List;

/**
 * 课后练习的适配器
 */
public class ClassExerciseRecyclerAdapter extends RecyclerView.Adapter<ClassExerciseRecyclerAdapter.ViewHolder> {

    public List<FullExeBean.CenterListBean> centers;
    public ClickCallback itemClickListener;

    /**
     * A null argument is ignored, so the current list and the view stay as they are.
     */
    public void setCenters(List<FullExeBean.CenterListBean> centerListBeans) {
        if (centerListBeans != null) {
            this.centers = centerListBeans;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item的点击事件的监听
     */
    public void setItemClickListener(ClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 列表数量
     */
    @Override
    public int getItemCount() {
        return centers == null ? 0 : centers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //title
        holder.title.setText(centers.get(position).getCenterName());

        // Reports the holder's item view and the position captured when this row was bound. The
        // callback is called directly, so a listener has to be set before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(holder.itemView, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with no parent, so layout params declared on the layout's root are
        // not applied here.
        View rootView = View.inflate(parent.getContext(), LayoutRes2.new_exam_class_exercise_layout, null);

        return new ViewHolder(rootView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(ViewIdRes.class_exercise_titleTextView);
        }
    }
}
