/*
 * Shows a list of answered exam papers as expandable cards grouped under date headers. setPapers
 * supplies the list and setListener the callback. RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder: binding sets the header, splits the paper name into two labels, restores the
 * expanded state from each bean's stateFlag, and calls fillDetails to rebuild the detail rows.
 * fillDetails uses calcPercent for the accuracy figure and addDetailRow for each row, then appends
 * a footer whose click reports the item position to the listener. Toggling a card writes stateFlag
 * back into the bean, so the state survives rebinding.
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

import com.obdera.ixvelix.newexam.entity.StudyRecordBean;

import app.common.resource.ImageLoader;
import app.common.resource.RegexUtils;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.base.exam.kit.helper.TimeFormatter;
import app.core.util.StringUtils;
import app.core.util.ListUtil;

import java.util.List;

public class AccomplishFragmentAdapter extends RecyclerView.Adapter<AccomplishFragmentAdapter.ViewHoder> {

    public Context context;
    /**
     * Items to show, in display order; only adjacent entries with equal time share one header, and
     * a null list counts as empty through getItemCount.
     */
    public List<StudyRecordBean.PapersBean> papers;
    /**
     * Receives footer clicks; it must be set before any footer is tapped, because the click
     * handler calls it without a null check.
     */
    public DetailsClickListener listener;

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.accomplish_fragment_adapter_item, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHoder holder, final int position) {

        // Binding stops here when ListUtil.isValidIndex rejects the position or when the entry at
        // that position is null.
        if (!ListUtil.isValidIndex(papers,position)) {
            return;
        }
        //获取答题记录
        if (papers.get(position) == null) {
            return;
        }

        //时间
        holder.getDateText().setText(papers.get(position).getTime());

        //控制显示影藏日期标题
        if (position == 0) {
            // The first item always shows its header, and a later item hides it only when the
            // previous item has the same time text; for example, times A, A, B show headers on
            // items 0 and 2.
            holder.getDateLayout().setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(papers.get(position-1).getTime(),papers.get(position).getTime())) {
            holder.getDateLayout().setVisibility(View.GONE);
        } else {
            holder.getDateLayout().setVisibility(View.VISIBLE);
        }

        //试卷名称
        if (!StringUtils.isEmpty(papers.get(position).getPaperName())) {
            // Text before the first dash goes to the paper-name label and everything after that
            // dash to the center label, so "A-B-C" gives "A" and "B-C", and "-A" gives "" and "A".
            // A name with no dash fills both labels with the whole name. A name made only of
            // dashes, such as "--", splits to an empty array and also fills both labels with the
            // whole name.
            String paperName = papers.get(position).getPaperName();
            String[] split = paperName.split("-");
            if (split.length == 1) {
                holder.getPaperNameText().setText(split[0]);
                holder.getCenterNameText().setText(split[0]);
            } else if (split.length>=2) {
                holder.getPaperNameText().setText(split[0]);
                holder.getCenterNameText().setText(paperName.substring(split[0].length()+1));
            }else {
                holder.getPaperNameText().setText(paperName);
                holder.getCenterNameText().setText(paperName);
            }

        } else {
            // An empty or null name clears both labels, so a recycled holder shows no old text.
            holder.getPaperNameText().setText("");
            holder.getCenterNameText().setText("");
        }

        //控制显示影藏内容
        if (papers.get(position).isStateFlag()) {
            // Restores the expanded or collapsed look from the bean, because the holder may last
            // have shown another item.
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
                // Decides from the current visibility rather than from the bean, then stores the
                // new state in the bean so onBindViewHolder reproduces it after scrolling.
                if (holder.getContentLayout().getVisibility() == View.VISIBLE) {
                    holder.getContentLayout().setVisibility(View.GONE);
                    ImageLoader.loadWithScaleType(holder.getArrowIcon(), DrawableIds.newexam_icon_add, 0, ImageView.ScaleType.CENTER_INSIDE);
                    papers.get(position).setStateFlag(false);
                } else {
                    holder.getContentLayout().setVisibility(View.VISIBLE);
                    ImageLoader.loadWithScaleType(holder.getArrowIcon(), DrawableIds.newexam_icon_open, 0, ImageView.ScaleType.CENTER_INSIDE);
                    papers.get(position).setStateFlag(true);
                }
            }
        });

    }

    /**
     * Rebuilds the expandable area as four rows in fixed order (counts, objective accuracy, time
     * spent, score), followed by the footer.
     */
    public final void fillDetails(ViewHoder holder, final int position) {
        // Holders are recycled, so rows from an earlier bind are removed first; without this,
        // every bind would append another full set.
        if (holder.getContentLayout().getChildCount()>0) {
            holder.getContentLayout().removeAllViews();
        }

        //总共题数、已做的数目、未做
        int totalNum = papers.get(position).getTotalNum();
        StringBuilder builder = new StringBuilder("共");
        builder.append(totalNum).append("题,").append("已做").append(papers.get(position).getToDoNum()).append("道,")
                .append("未做").append(papers.get(position).getNotToDoNum()).append("道");
        addDetailRow(holder,0,builder.toString());


        //客观题答对，正确率
        double percent = calcPercent(totalNum, papers.get(position).getCorrectNum());
        // calcPercent divides correctNum by totalNum, so 8 correct out of 10 prints as "80.0%".
        StringBuilder builder2 = new StringBuilder("客观题答对");
        builder2.append(papers.get(position).getCorrectNum()).append("题,").append("正确率").append(percent).append("%");
        addDetailRow(holder,1,builder2.toString());

        //做题时长
        String mTime = "";
        // An empty spend time shows a bare "00:00:00" with no label. A non-empty value that
        // RegexUtils.isNumeric rejects falls back to 0 but still gets the label.
        if ( !TextUtils.isEmpty(papers.get(position).getSpendTime())) {

            int spendTime = RegexUtils.isNumeric(papers.get(position).getSpendTime()) ? Integer.parseInt(papers.get(position).getSpendTime()) : 0;
            StringBuilder builder1 = new StringBuilder("做题时长：");
            mTime = builder1.append(TimeFormatter.formatTime(spendTime)).toString();


        } else {
            mTime = "00:00:00";
        }

        addDetailRow(holder, 2, mTime);

        String mScore = "";
        //得分
        if (TextUtils.isEmpty(papers.get(position).getTotalScore())) {
            // A missing score gives a fixed zero-score row.
            mScore = "做题得分：0.0分";
        } else {
            // Spaces are stripped before the numeric check, so " 8 5" becomes "85"; text that
            // RegexUtils.isNumeric still rejects is shown as 0.0.
            String mSc = papers.get(position).getTotalScore().replaceAll(" ", "");
            float score = RegexUtils.isNumeric(mSc) ? Float.parseFloat(mSc) : 0.0f;
            StringBuilder builder3 = new StringBuilder("做题得分：");
            // score*100/100.0 widens the float to a double for printing: "85.5" yields 85.5, and a
            // whole number such as "90" prints as 90.0.
            mScore = builder3.append(score*100/100.0).append("分").toString();
        }
        addDetailRow(holder, 3, mScore);

        // The footer is inflated without a parent and added last, after the four rows.
        View view = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_look_details_layout, null);
        TextView tvLookDetails = view.findViewById(ViewIdRes.accomplish_tv_look_details);
        tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this card was bound.
                listener.onDetailsClick(v,position);
            }
        });
        holder.getContentLayout().addView(view);
    }

    //进行获得详情的返回数据
    public interface DetailsClickListener {
        void onDetailsClick(View v, int position);
    }

    public void setPapers(List<StudyRecordBean.PapersBean> papers ){
        // Stores the list reference as given and makes no notify call, so the caller must refresh
        // the adapter after setting or changing the list.
        this.papers = papers;
    }

    //返回接口监听
    public void setListener(DetailsClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return papers == null ? 0 : papers.size();
    }

    /**
     * Inflates one detail row and appends it to the content area; flag chooses which edge view is
     * hidden.
     */
    public final void addDetailRow(ViewHoder holder,int flag, String mText) {
        View view = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_content_root_details_layout, null);
        TextView tvContent = view.findViewById(ViewIdRes.accomplish_tv_content);

        // Flag 0 (first row) hides accomplish_v_up, flag 3 (last row) hides accomplish_v_down, and
        // any other flag shows both. Because each row is freshly inflated, no visibility carries
        // over from earlier rows.
        if (flag == 0) {
            view.findViewById(ViewIdRes.accomplish_v_up).setVisibility(View.INVISIBLE);
        } else if (flag == 3) {
            view.findViewById(ViewIdRes.accomplish_v_down).setVisibility(View.INVISIBLE);
        }else {
            view.findViewById(ViewIdRes.accomplish_v_up).setVisibility(View.VISIBLE);
            view.findViewById(ViewIdRes.accomplish_v_down).setVisibility(View.VISIBLE);
        }
        tvContent.setText(mText);
        holder.getContentLayout().addView(view);
    }

    /**
     * Returns the percentage of correct answers rounded to two decimals, or 0.0 when totalNum is
     * not positive.
     */
    public final double calcPercent(int totalNum, int corrNum) {// 求做题正确率
        double percent = 0;
        if (totalNum > 0) {
            // Multiplying by 100.00 makes the division floating-point: 2 of 3 gives 66.666...,
            // which becomes 6666.67, rounds to 6667, and returns 66.67.
            percent = ((corrNum * 100.00) / totalNum );
        }
        //格式化显示的数据
        return (int) Math.round(percent *100 ) /100.0;
    }

    /**
     * Looks up the card's views once per inflated item, so binding does not repeat findViewById.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {

        public final LinearLayout dateLayout;
        public final TextView dateText;
        public final RelativeLayout clickLayout;
        public final ImageView arrowIcon;
        public final TextView paperNameText;
        public final TextView centerNameText;
        /**
         * Holds the detail rows that fillDetails clears and rebuilds on every bind.
         */
        public final LinearLayout contentLayout;

        public ViewHoder(View itemView) {
            super(itemView);

            dateLayout = itemView.findViewById(ViewIdRes.accomplish_ll_date);
            dateText = itemView.findViewById(ViewIdRes.accomplish_tv_date);
            clickLayout = itemView.findViewById(ViewIdRes.accomplish_rl_click);
            arrowIcon = itemView.findViewById(ViewIdRes.accomplish_iv);
            paperNameText = itemView.findViewById(ViewIdRes.accomplish_tv_paper_name);
            centerNameText = itemView.findViewById(ViewIdRes.accomplish_tv_center_name);
            contentLayout = itemView.findViewById(ViewIdRes.accomplish_ll_content_root);

        }

        public TextView getDateText() {
            return dateText;
        }

        public LinearLayout getDateLayout() {
            return dateLayout;
        }

        public TextView getPaperNameText() {
            return paperNameText;
        }

        public TextView getCenterNameText() {
            return centerNameText;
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
