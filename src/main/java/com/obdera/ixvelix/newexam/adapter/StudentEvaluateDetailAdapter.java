/*
 * Shows reply entries in a RecyclerView, each row with the author's name, time, grade and an
 * avatar loaded with a placeholder. setReplies swaps in the caller's list and redraws every row,
 * and getItemCount treats a null list as empty.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.PraiseBean;

import app.common.resource.ImageLoader;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;

import java.util.List;

public class StudentEvaluateDetailAdapter extends RecyclerView.Adapter<StudentEvaluateDetailAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so outside changes appear only after the
     * next notify call.
     */
    public List<PraiseBean.CommentReplyDetailBean.NewRepliesBean> replies;
    public Context context;

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    /**
     * Assumes replies is non-null whenever a row is bound, which getItemCount ensures by returning
     * 0 for null.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //名字
        holder.nameText.setText(replies.get(position).getFromName());
        holder.dateText.setText(replies.get(position).getLastTime());
        holder.levelText.setText(String.valueOf(replies.get(position).getGradeCur()));
        ImageLoader.loadWithPlaceholder(holder.headerImage, replies.get(position).getMemImg(), DrawableIds.p_mrt_bg2_1);

    }


    public void setReplies(List<PraiseBean.CommentReplyDetailBean.NewRepliesBean> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent and saved in the field before inflating.
        context = parent.getContext();
        // Inflated with a null root, so the layout parameters on the XML root are not applied by
        // the inflater.
        View item = View.inflate(context, LayoutRes2.newexam_studentevadetail_adapter_item, null);
        return new ViewHolder(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerImage;
        public TextView nameText;
        public TextView titleText;
        public TextView levelText;
        public TextView dateText;


        public ViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(ViewIdRes.iv_praise_header);
            nameText = itemView.findViewById(ViewIdRes.tv_praise_name);
            titleText = itemView.findViewById(ViewIdRes.tv_praise_title);
            levelText = itemView.findViewById(ViewIdRes.level_tv);
            dateText = itemView.findViewById(ViewIdRes.tv_praise_date);
        }

    }
}
