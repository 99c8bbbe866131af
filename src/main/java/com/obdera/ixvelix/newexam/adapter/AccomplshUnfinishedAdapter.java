/*
 * Shows unfinished exam records as expandable cards grouped by date, each with its unfinished
 * label made visible. setRecords supplies the list. onBindViewHolder sets the header, the
 * unfinished label, title and subtitle, restores expansion from stateFlag, and calls fillDetails.
 * fillDetails adds a single time-spent row and a footer whose text is replaced with a fixed label.
 * Footer taps go to an AccomplishFragmentAdapter.DetailsClickListener with the item position, and
 * toggling a card stores the new state in the bean.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.RecordUnDoneBean;

import app.common.resource.ImageLoader;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.base.exam.kit.helper.TimeFormatter;

import java.util.List;

public class AccomplshUnfinishedAdapter extends RecyclerView.Adapter<AccomplshUnfinishedAdapter.ViewHoder> {

    public Context context;
    /**
     * A null list means no items; only adjacent entries with equal time share a header.
     */
    public List<RecordUnDoneBean> records;
    /**
     * Reuses the callback type from the answered-paper list; it must be set before a footer is
     * tapped, because the click handler calls it without a check.
     */
    public AccomplishFragmentAdapter.DetailsClickListener listener;

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.accomplish_fragment_adapter_item, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHoder holder, final int position) {

        //时间
        holder.getDateText().setText(records.get(position).getTime());

        //控制显示影藏日期标题
        if (position == 0) {
            // Item 0 always shows its header, and later items hide it when the previous record's
            // time text matches, so A, A, B give headers on items 0 and 2.
            holder.getDateLayout().setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(records.get(position-1).getTime(),records.get(position).getTime())) {
            holder.getDateLayout().setVisibility(View.GONE);
        } else {
            holder.getDateLayout().setVisibility(View.VISIBLE);
        }

        //未完成
        holder.getUnfinishedText().setVisibility(View.VISIBLE);

        //试卷名称
        holder.getTitleText().setText(records.get(position).getTitle());

        //中心名称
        holder.getSubtitleText().setText(records.get(position).getSubtitle());

        //控制显示影藏内容
        if (records.get(position).isStateFlag()) {
            // Applies the bean's stored expansion, because the holder may be recycled from another
            // position.
            holder.getContentLayout().setVisibility(View.VISIBLE);
            holder.getArrowIcon().setImageResource(DrawableIds.newexam_icon_open);
        } else {
            holder.getContentLayout().setVisibility(View.GONE);
            holder.getArrowIcon().setImageResource(DrawableIds.newexam_icon_add);
        }

        //填充每个每一条数据的详情内容
        fillDetails(holder, position);

        //点击详情图片控制隐藏显示
        holder.getClickLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the view's current visibility to decide, then saves the new state in the
                // bean so rebinding after scrolling matches it.
                if (holder.getContentLayout().getVisibility() == View.VISIBLE) {
                    holder.getContentLayout().setVisibility(View.GONE);
                    ImageLoader.loadWithScaleType(holder.getArrowIcon(), DrawableIds.newexam_icon_add, 0, ImageView.ScaleType.CENTER_INSIDE);
                    records.get(position).setStateFlag(false);
                } else {
                    holder.getContentLayout().setVisibility(View.VISIBLE);
                    ImageLoader.loadWithScaleType(holder.getArrowIcon(), DrawableIds.newexam_icon_open, 0, ImageView.ScaleType.CENTER_INSIDE);
                    records.get(position).setStateFlag(true);
                }
            }
        });

    }

    /**
     * Rebuilds the content area with one time row and the relabelled footer; this list has no
     * counts or score rows.
     */
    public final void fillDetails(ViewHoder holder, final int position) {
        // Removes rows left by an earlier bind of this recycled holder; otherwise rows would pile
        // up.
        if (holder.getContentLayout().getChildCount()>0) {
            holder.getContentLayout().removeAllViews();
        }

        //做题时长
        String mTime;
        int spendTime = 0;
        // A null spend time shows a bare "00:00:00". A non-null value must be a decimal integer
        // string or Integer.parseInt throws; for example, "125" reaches TimeFormatter.formatTime
        // as 125.
        if (records.get(position).getSpendTime() != null) {
            spendTime = Integer.parseInt(records.get(position).getSpendTime());
            StringBuilder builder1 = new StringBuilder("做题时长：");
            mTime = builder1.append(TimeFormatter.formatTime(spendTime)).toString();
        } else {
            mTime = "00:00:00";
        }
        // With flag 1, this single row hides accomplish_v_down and keeps accomplish_v_up visible.
        addDetailRow(holder, 1, mTime);



        View view = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_look_details_layout, null);
        TextView tvLookDetails = view.findViewById(ViewIdRes.accomplish_tv_look_details);
        // Replaces the footer's layout text with a fixed label for this list.
        tvLookDetails.setText("继续做题");
        tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap with the position captured at bind time.
                listener.onDetailsClick(v,position);
            }
        });
        holder.getContentLayout().addView(view);
    }

    public void setRecords(List<RecordUnDoneBean> records ){
        // Keeps the given list reference; refreshing the adapter afterwards is the caller's job.
        this.records = records;
    }

    //返回接口监听
    public void setListener(AccomplishFragmentAdapter.DetailsClickListener listener){

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Appends one detail row. Here flag 1 is the last-row value: 0 hides accomplish_v_up, 1 hides
     * accomplish_v_down, and other flags show both.
     */
    public final void addDetailRow(ViewHoder holder,int flag, String mText) {
        View view = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_content_root_details_layout, null);
        TextView tvContent = view.findViewById(ViewIdRes.accomplish_tv_content);

        if (flag == 0) {
            view.findViewById(ViewIdRes.accomplish_v_up).setVisibility(View.INVISIBLE);
        } else if (flag == 1) {
            view.findViewById(ViewIdRes.accomplish_v_down).setVisibility(View.INVISIBLE);
        }else {
            view.findViewById(ViewIdRes.accomplish_v_up).setVisibility(View.VISIBLE);
            view.findViewById(ViewIdRes.accomplish_v_down).setVisibility(View.VISIBLE);
        }
        tvContent.setText(mText);
        holder.getContentLayout().addView(view);
    }

    /**
     * Finds the card's views once, including the unfinished label that only this list makes
     * visible.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {


        public final LinearLayout dateLayout;
        public final TextView dateText;
        public final RelativeLayout clickLayout;
        public final ImageView arrowIcon;
        public final TextView titleText;
        public final TextView subtitleText;
        public final LinearLayout contentLayout;
        public final TextView unfinishedText;

        public ViewHoder(View itemView) {
            super(itemView);

            dateLayout = itemView.findViewById(ViewIdRes.accomplish_ll_date);
            dateText = itemView.findViewById(ViewIdRes.accomplish_tv_date);
            clickLayout = itemView.findViewById(ViewIdRes.accomplish_rl_click);
            arrowIcon = itemView.findViewById(ViewIdRes.accomplish_iv);
            titleText = itemView.findViewById(ViewIdRes.accomplish_tv_paper_name);
            subtitleText = itemView.findViewById(ViewIdRes.accomplish_tv_center_name);
            contentLayout = itemView.findViewById(ViewIdRes.accomplish_ll_content_root);
            unfinishedText = itemView.findViewById(ViewIdRes.accomplish_tv_un_complete);

        }

        public TextView getDateText() {
            return dateText;
        }

        public LinearLayout getDateLayout() {
            return dateLayout;
        }

        public TextView getUnfinishedText() {
            return unfinishedText;
        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getSubtitleText() {
            return subtitleText;
        }

        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public ImageView getArrowIcon() {
            return arrowIcon;
        }

        public RelativeLayout getClickLayout() {
            return clickLayout;
        }
    }
}
