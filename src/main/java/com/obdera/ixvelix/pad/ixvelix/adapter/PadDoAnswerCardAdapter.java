/*
 * Renders a test-paper answer card in a RecyclerView: square cells for questions, full-width rows
 * for section titles, and, when mode is 257, a summary header at adapter position 0 showing the
 * score ring, question count, right rate and time spent. Call setExamInfo before setItems, because
 * only setItems calls notifyDataSetChanged. In solution mode every item position is shifted by one
 * so the header does not take up a data entry. A tap on a question cell reports the bean's own
 * index to the ItemClickListener, not the adapter position.
 */
package com.obdera.ixvelix.pad.ixvelix.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.NewExamResultBean;
import com.obdera.ixvelix.pad.bean.PadDoAnswerCardItemBean;
import com.obdera.ixvelix.pad.widget.CircleProgress;

import app.common.resource.DensityUtil;
import app.core.util.ListUtil;
import app.core.util.StringUtils;
import app.briderix.resource.ColorRes2;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.module.helper.TimeUtil;
import app.base.exam.common.res.ErrorCodeUtil;

import java.util.List;

/**
 * 刷题答题卡
 */
public class PadDoAnswerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by bindItem for the dp-to-px
     * conversion, so it is null until the first holder has been created.
     */
    public Context context;

    /**
     * 答卷卡数据列表
     */
    public List<PadDoAnswerCardItemBean> items;

    /**
     * 考试结果
     */
    public NewExamResultBean examResult;

    /**
     * 试卷总得分
     */
    public String score;

    /**
     * 答卷卡模式
     */
    public int mode = 256;

    /**
     * May be null or be set later; the click handler reads it at tap time, so a listener set after
     * binding still works for rows already bound.
     */
    public ItemClickListener onItemClickListener;

    public void setExamInfo(int mode, NewExamResultBean examResult, String userScore) {
        this.mode = mode;
        this.examResult = examResult;
        this.score = userScore;
    }

    /**
     * 设置数据
     */
    public void setItems(List<PadDoAnswerCardItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 是否是解题模式
     */
    public final boolean isSolutionMode() {
        // Only 257 counts as solution mode; the default 256 and any other value all behave as do
        // mode.
        return mode == 257;
    }

    @Override
    public int getItemCount() {
        int itemCount = items == null ? 0 : items.size();
        // The header adds one row in solution mode: 10 items give 11 rows, and a null list gives 1
        // row, the header alone.
        return isSolutionMode() ? itemCount + 1 : itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means the header and type 1 means a question or title cell; onCreateViewHolder
        // picks the layout by these values.
        if (position == 0 && isSolutionMode()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so any holder that is not a ViewHolder is cast to
        // HeaderHolder.
        if (holder instanceof PadDoAnswerCardAdapter.ViewHolder) {
            bindItem((PadDoAnswerCardAdapter.ViewHolder) holder, position);
        } else {
            bindHeader((PadDoAnswerCardAdapter.HeaderHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_solution_mode_answer_card_header, parent, false);
            return new PadDoAnswerCardAdapter.HeaderHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_do_mode_answer_card, parent, false);
        return new PadDoAnswerCardAdapter.ViewHolder(view);
    }

    /**
     * 绑定头部 header
     */
    public final void bindHeader(PadDoAnswerCardAdapter.HeaderHolder holder, int position) {
        // With no score string or no result, the header shows only the no-score text and skips all
        // the other fields.
        if (StringUtils.isEmpty(score) || examResult == null) {
            holder.progressBar.setVisibility(View.INVISIBLE); // 隐藏但仍占据空间, 与 GONE 不同
            holder.noNetNoScoreText.setVisibility(View.VISIBLE);
            return;
        }
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.noNetNoScoreText.setVisibility(View.GONE);

        // 设置分数
        holder.progressBar.setMaxValue(examResult.getQuesTotalScore());
        try {
            // The score arrives as a string; an unparseable value such as "abc" draws the ring at
            // 0 instead of throwing.
            holder.progressBar.setValue(Float.parseFloat(score));
        } catch (Exception e) {
            e.printStackTrace();
            holder.progressBar.setValue(0);
        }
        holder.progressBar.setHint(ErrorCodeUtil.getString(StringResources.ixvelix_pad_answer_card_get_core));

        // 设置题数 
        holder.questionNumText.setText(examResult.getTotalNum() + ErrorCodeUtil.getString(StringResources.exam_question));

        // 设置正确率
        String rightRate = String.format("%.1f", examResult.getRightRate()) + "%";
        // Formats to one decimal in the default locale, e.g. 66.666 becomes "66.7%".
        holder.rightRateText.setText(rightRate);

        // 设置用时
        String useTime = TimeUtil.formatTime(examResult.getSpendTime());
        holder.useTimeText.setText(useTime);

        // 直播考试不显示分割线
        if (examResult.isZb()) {
            // For exams where isZb() is true, the ring's top margin is set to 0dp and the split
            // bar is hidden.
            ViewGroup.LayoutParams layoutParams = holder.progressBar.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).topMargin = ErrorCodeUtil.getDimension(DimenRes2.dp_0);
            }
            holder.splitBar.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定题目
     */
    public final void bindItem(PadDoAnswerCardAdapter.ViewHolder holder, int position) {
        if (isSolutionMode()) {
            // Turns the adapter position into a list index: in solution mode position 1 maps to
            // items[0].
            position--;
        }

        // An index outside the list, including any index when the list is null, leaves the holder
        // as it was.
        if (!ListUtil.isValidIndex(items, position)) {
            return;
        }
        final PadDoAnswerCardItemBean bean = items.get(position);

        // 1,文本
        holder.titleView.setText(bean.getName());
        // 2,背景
        if (bean.isParent()) {// 头部part 部分
            // Section-title rows stretch to full width with left-aligned text and no background;
            // the fragment's span lookup gives them all 4 grid columns.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.titleView.setLayoutParams(layoutParams);
            holder.titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            holder.titleView.setBackground(null);
            holder.titleView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_555555));
        } else { // 普通item 
            // Status codes 0 to 4 choose the background and text colour; any other status leaves
            // the colours this view already had.
            if (bean.getStatus() == 0) { // 未做 
                holder.titleView.setBackground(ErrorCodeUtil.getDrawable(DrawableIds.ixvelix_pad_do_answer_card_undone));
                holder.titleView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_777777));
            } else if (bean.getStatus() == 1) { // 已做 
                holder.titleView.setBackground(ErrorCodeUtil.getDrawable(DrawableIds.ixvelix_pad_do_answer_card_done));
                holder.titleView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.white));
            } else if (bean.getStatus() == 2) { // 选中
                holder.titleView.setBackground(ErrorCodeUtil.getDrawable(DrawableIds.ixvelix_pad_do_answer_card_select));
                holder.titleView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_07bdc7));
            } else if (bean.getStatus() == 3) { // 已做正确
                holder.titleView.setBackground(ErrorCodeUtil.getDrawable(DrawableIds.ixvelix_pad_do_answer_card_done_right));
                holder.titleView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_07c794));
            } else if (bean.getStatus() == 4) { // 已做错误
                holder.titleView.setBackground(ErrorCodeUtil.getDrawable(DrawableIds.ixvelix_pad_do_answer_card_done_wrong));
                holder.titleView.setTextColor(ErrorCodeUtil.getColor(ColorRes2.color_ff594d));
            }
            // Every question cell is a fixed 35dp square, whatever its status.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 35), DensityUtil.dp2px(context, 35));
            holder.titleView.setLayoutParams(layoutParams);
            holder.titleView.setGravity(Gravity.CENTER);
        }

        // A new listener is set on each bind, and it captures this bean, so a recycled view always
        // reports the bean it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                if (bean.isParent()) {
                    return;
                }
                // Passes the bean's index, which can differ from both the adapter position and the
                // list index.
                onItemClickListener.OnItemClick(v, bean.getIndex());
            }
        });
    }

    /**
     * Holds the views of the solution-mode header layout, looked up once per holder.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        public final CircleProgress progressBar;
        public final TextView noNetNoScoreText;
        public final TextView questionNumText;
        public final TextView rightRateText;
        public final TextView useTimeText;
        public final View splitBar;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            // 圆形分数进度
            progressBar = itemView.findViewById(ViewIdRes.circle_progress_bar);
            // 无网无分数提示
            noNetNoScoreText = itemView.findViewById(ViewIdRes.no_net_show_no_score);
            // 题数
            questionNumText = itemView.findViewById(ViewIdRes.question_num);
            // 正确率
            rightRateText = itemView.findViewById(ViewIdRes.right_percentage);
            // 用时
            useTimeText = itemView.findViewById(ViewIdRes.use_time);
            // 分割线
            splitBar = itemView.findViewById(ViewIdRes.header_split_bar);
        }
    }

    /**
     * One TextView serves both title rows and question cells; bindItem restyles it on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(ViewIdRes.title);
        }
    }


    /**
     * Receives taps on question cells, never on title rows.
     */
    public interface ItemClickListener {
        void OnItemClick(View v, int index);
    }
}
