/*
 * Lists wrong or favourited questions as RecyclerView rows. Each row is drawn through a
 * NewExamSimpleQuesView, plus a type name, a last-time label, an optional error count and an
 * optional choose icon. The caller fills the list with updateItems and sets the display flags with
 * setChooseMode and setListMode. These flags are read only when rows are bound, and none of these
 * methods refreshes the view itself. getItems exposes the same list object the adapter draws from,
 * so the choose state kept on each ListBean is shared with the caller. Taps are reported to the
 * ErrorsAndFavItemClickListener with the bean and its position.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.util.ListUtil;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.common.resource.CommonUtils;
import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean;
import com.obdera.ixvelix.newexam.widget.NewExamSimpleQuesView;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题和收藏列表的适配器
 */
public class ErrorsAndFavRcyclerAdapter extends RecyclerView.Adapter<ErrorsAndFavRcyclerAdapter.ViewHolder> {

    /**
     * Starts as an empty list rather than null. updateItems refills this same list object in place
     * instead of replacing it.
     */
    public List<ErrorsAndFavBean.ListBean> items = new ArrayList<>();
    public boolean chooseMode = false;
    /**
     * A value of 0 shows each row's error count. Any other value, including the default 1, hides
     * it.
     */
    public int listMode = 1;//列表的类型，0表示错题，此时显示错误次数
    public ErrorsAndFavItemClickListener itemClickListener;
    public Context context;

    /**
     * 更新列表
     *
     * @param items
     * @param mode  1 替换列表内容，2 追加到列表末尾
     */
    public void updateItems(List<ErrorsAndFavBean.ListBean> items, int mode) {
        // Mode 1 with an empty list leaves the current rows untouched instead of clearing them.
        // Mode 2 appends, so three calls with 20 beans each give 20, 40, then 60 rows. Any other
        // mode changes nothing. Neither branch notifies the RecyclerView, so the caller refreshes
        // it after this call.
        switch (mode) {

            case 1:
                if (items.size() > 0) {
                    if (this.items == null) {
                        this.items = new ArrayList<>();
                    }
                    this.items.clear();
                    this.items.addAll(items);
                }
                break;
            case 2:
                if (this.items == null) {
                    this.items = new ArrayList<>();
                }
                this.items.addAll(items);
                break;
        }

    }

    /**
     * 设置列表的选择模式
     */
    public void setChooseMode(boolean chooseMode) {
        // Only stores the flag. Rows pick it up on their next bind, so the caller has to trigger a
        // refresh for the change to show.
        this.chooseMode = chooseMode;
    }

    public void setItemClickListener(ErrorsAndFavItemClickListener l) {
        this.itemClickListener = l;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    @Override
    public int getItemCount() {
        return ListUtil.size(items);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Rows are filled only when ListUtil.isValidIndex accepts the position and the bean is
        // non-null. Otherwise the holder keeps what it showed before, including its earlier click
        // listener.
        if (ListUtil.isValidIndex(items, position)) {
            ErrorsAndFavBean.ListBean listBean = items.get(position);
            if (listBean != null) {
                //选择列表模式
                if (chooseMode) {
                    holder.chooseIcon.setVisibility(View.VISIBLE);
                    //设置选择图标的状态
                    if (listBean.isChoose()) {
                        holder.chooseIcon.setBackgroundResource(DrawableIds.do_question_jyxz_btn_xz);
                    } else {
                        holder.chooseIcon.setBackgroundResource(DrawableIds.do_question_jyxz_btn_wxz);
                    }
                } else {//非选择模式
                    holder.chooseIcon.setVisibility(View.GONE);
                }
                holder.quesView.loadData(listBean);

                //通用头部
                holder.quesTypeName.setText(listBean.getViewTypeName());

                if (listMode == 0) {
                    holder.errorNum.setVisibility(View.VISIBLE);
                    // The context used here is the one stored in onCreateViewHolder, which runs
                    // before a newly created holder is bound. The count is passed into the string
                    // resource as text, so an error count of 3 is inserted as "3".
                    holder.errorNum.setText(context.getString(StringResources.error_activity_error_num, String.valueOf(listBean.getErrorNum())));
                } else {
                    holder.errorNum.setVisibility(View.GONE);
                }

                // The time text is formatted and set when lastTime is non-empty, and cleared otherwise.
                if (!TextUtils.isEmpty(listBean.getLastTime())) {
                    holder.lastTime.setText(CommonUtils.formatTimeAgo(listBean.getLastTime()));
                } else {
                    // Clearing the text is needed because a recycled holder would otherwise keep
                    // the previous row's time.
                    holder.lastTime.setText("");
                }

                // On a tap, the index is checked again and the bean is read at that moment. The
                // callback therefore gets whatever sits at the bound position in the current list.
                // If no listener is set, taps are ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null && ListUtil.isValidIndex(items, position)) {
                            itemClickListener.onItemClick(v, items.get(position), position);
                        }
                    }
                });
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated without a parent, so layout params on the item layout's root are not
        // applied.
        View rootView = View.inflate(parent.getContext(), LayoutRes2.new_exam_errors_and_fav_recycler_item, null);

        context = parent.getContext();

        return new ViewHolder(rootView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final NewExamSimpleQuesView quesView;
        public final TextView quesTypeName;
        public final TextView lastTime;
        public final ImageView chooseIcon;
        public final TextView errorNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            quesView = (NewExamSimpleQuesView) itemView.findViewById(ViewIdRes.newexam_simpleQuesView);
            quesTypeName = (TextView) itemView.findViewById(ViewIdRes.newexam_tv_ques_type_name);
            lastTime = (TextView) itemView.findViewById(ViewIdRes.newexam_tv_last_time);
            chooseIcon = (ImageView) itemView.findViewById(ViewIdRes.new_exam_item_choose_iv);
            errorNum = (TextView) itemView.findViewById(ViewIdRes.newexam_tv_ques_error_num);
        }
    }


    /**
     * 请在此处设置item的回调
     */
    public interface ErrorsAndFavItemClickListener {
        /**
         * item的点击事件
         *
         * @param view
         * @param listBean 每一道题都是一个listBean
         * @param position
         */
        public void onItemClick(View view, ErrorsAndFavBean.ListBean listBean, int position);

    }

    /**
     * Returns the live list, not a copy. Changes made through it skip updateItems, so the caller
     * must refresh the view afterwards.
     */
    public List<ErrorsAndFavBean.ListBean> getItems() {
        return items;
    }
}
