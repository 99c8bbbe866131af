/*
 * Shows offline exam results as expandable cards grouped by date, using the same item layout and
 * view ids as the answered-paper list. setResults supplies the list. onBindViewHolder fills the
 * header, title and subtitle and restores expansion from each bean's stateFlag. fillDetails then
 * rebuilds the detail rows with calcPercent and addDetailRow and adds a footer that reports the
 * position to the listener. Clicking the header area toggles the content and writes the state back
 * into the bean. fillDetails reads string resources through the context captured in
 * onCreateViewHolder, so it relies on creation having run before binding.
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

import com.obdera.ixvelix.newexam.entity.NewExamResultBean;

import app.common.resource.ImageLoader;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.base.exam.kit.helper.TimeFormatter;
import app.core.util.StringUtils2;

import java.util.List;

public class AccomplshOffLineAdapter extends RecyclerView.Adapter<AccomplshOffLineAdapter.ViewHoder> {

    /**
     * Captured from the parent in onCreateViewHolder and used by fillDetails to load string
     * resources.
     */
    public Context context;
    /**
     * A null list makes getItemCount return 0; headers collapse only for adjacent entries with
     * equal time.
     */
    public List<NewExamResultBean> results;
    /**
     * Must be set before a footer is tapped, because the click handler calls it directly.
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

        //时间
        holder.getDateText().setText(results.get(position).getTime());

        //控制显示影藏日期标题
        if (position == 0) {
            // Item 0 always gets a header, and later items hide it when the previous time text is
            // equal, so A, A, B show headers on items 0 and 2.
            holder.getDateLayout().setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(results.get(position-1).getTime(),results.get(position).getTime())) {
            holder.getDateLayout().setVisibility(View.GONE);
        } else {
            holder.getDateLayout().setVisibility(View.VISIBLE);
        }

        //试卷名称
        holder.getTitleText().setText(results.get(position).getTitle());

        //中心名称
        holder.getSubtitleText().setText(results.get(position).getSubtitle());

        //控制显示影藏内容
        if (results.get(position).isStateFlag()) {
            // Restores expansion from stateFlag, because the recycled holder may still show
            // another item's state.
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
                // Toggles based on the current visibility and records the result in the bean, so
                // the next bind shows the same state.
                if (holder.getContentLayout().getVisibility() == View.VISIBLE) {
                    holder.getContentLayout().setVisibility(View.GONE);
                    ImageLoader.loadWithScaleType(holder.getArrowIcon(), DrawableIds.newexam_icon_add, 0, ImageView.ScaleType.CENTER_INSIDE);
                    results.get(position).setStateFlag(false);
                } else {
                    holder.getContentLayout().setVisibility(View.VISIBLE);
                    ImageLoader.loadWithScaleType(holder.getArrowIcon(), DrawableIds.newexam_icon_open, 0, ImageView.ScaleType.CENTER_INSIDE);
                    results.get(position).setStateFlag(true);
                }
            }
        });

    }

    /**
     * Rebuilds the content area as counts, accuracy, time and score rows, then the footer.
     */
    public final void fillDetails(ViewHoder holder, final int position) {
        // Clears rows left by a previous bind of this recycled holder; otherwise they would
        // accumulate.
        if (holder.getContentLayout().getChildCount()>0) {
            holder.getContentLayout().removeAllViews();
        }

        //总共题数、已做的数目、未做
        int totalNum = !StringUtils2.isEmpty(results.get(position).getTotalNum()) ? Integer.parseInt(results.get(position).getTotalNum()) : 0;
        // totalNum arrives as text: empty text gives 0, and any other text must parse as an
        // integer or Integer.parseInt throws. The counts row prints the raw text, while
        // calcPercent receives the parsed value, so an empty total shows 0.0% accuracy.
        StringBuilder builder = new StringBuilder("共");
        builder.append(results.get(position).getTotalNum()).append("题,").append("已做").append(results.get(position).getToDoNum()).append("道,")
                .append("未做").append(results.get(position).getNotToDoNum()).append("道");
        addDetailRow(holder, 0, builder.toString());

        //客观题答对，正确率
        double percent = calcPercent(totalNum, results.get(position).getCorrectNum());
        // For example, 7 correct out of 20 gives 35.0 from calcPercent, printed as "35.0%".
        StringBuilder builder2 = new StringBuilder("客观题答对");
        builder2.append(results.get(position).getCorrectNum()).append("题,").append("正确率").append(percent).append("%");
        addDetailRow(holder, 1, builder2.toString());

        //做题时长
        String mTime = "";
        // spendTime is an int here. A value of 0 shows a bare "00:00:00" with no label; any other
        // value goes through TimeFormatter.formatTime.
        if ( results.get(position).getSpendTime() != 0) {

            int spendTime = results.get(position).getSpendTime();
            StringBuilder builder1 = new StringBuilder("做题时长：");
            mTime = builder1.append(TimeFormatter.formatTime(spendTime)).toString();


        } else {
            mTime = "00:00:00";
        }

        addDetailRow(holder, 1, mTime);

        //得分：只校验分数格式，显示的是固定文案
        if (!StringUtils2.isEmpty(results.get(position).getTotalScore())) {
            Float.parseFloat(results.get(position).getTotalScore());
        }
        // The score row always shows the same two string resources joined together, whatever the
        // score value.
        addDetailRow(holder, 3, context.getString(StringResources.do_question_score) + context.getString(StringResources.submit_has_score));

        // The footer is added after the detail rows and carries the click that opens the details.
        View view = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_look_details_layout, null);
        TextView tvLookDetails = view.findViewById(ViewIdRes.accomplish_tv_look_details);
        tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailsClick(v,position);
            }
        });
        holder.getContentLayout().addView(view);
    }

    //进行获得详情的返回数据
    public interface DetailsClickListener {
        /**
         * Receives the tapped footer view and the position bound to that card.
         */
        void onDetailsClick(View v, int position);
    }

    public void setResults(List<NewExamResultBean> results ){
        // Stores the reference as given; the caller must refresh the adapter after replacing or
        // changing the list.
        this.results = results;
    }

    //返回接口监听
    public void setListener(DetailsClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    /**
     * Adds one detail row per call: flag 0 hides accomplish_v_up, flag 3 hides accomplish_v_down,
     * and other flags show both.
     */
    public final void addDetailRow(ViewHoder holder,int flag, String mText) {
        View view = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_content_root_details_layout, null);
        TextView tvContent = view.findViewById(ViewIdRes.accomplish_tv_content);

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
     * Returns the percentage of correct answers rounded to two decimals; a non-positive total
     * yields 0.0.
     */
    public final double calcPercent(int totalNum, int corrNum) {// 求做题正确率
        double percent = 0;
        if (totalNum > 0) {
            // Floating-point division, then Math.round on the value times 100: 1 of 3 gives
            // 33.333..., which rounds to 3333 and returns 33.33.
            percent = ((corrNum * 100.00) / totalNum );
        }
        //格式化显示的数据
        return (int) Math.round(percent *100 ) /100.0;
    }

    /**
     * Caches the card's views; titleText and subtitleText are bound to the same ids the answered
     * list uses for paper and center names.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {


        public final LinearLayout dateLayout;
        public final TextView dateText;
        public final RelativeLayout clickLayout;
        public final ImageView arrowIcon;
        public final TextView titleText;
        public final TextView subtitleText;
        public final LinearLayout contentLayout;

        public ViewHoder(View itemView) {
            super(itemView);

            dateLayout = itemView.findViewById(ViewIdRes.accomplish_ll_date);
            dateText = itemView.findViewById(ViewIdRes.accomplish_tv_date);
            clickLayout = itemView.findViewById(ViewIdRes.accomplish_rl_click);
            arrowIcon = itemView.findViewById(ViewIdRes.accomplish_iv);
            titleText = itemView.findViewById(ViewIdRes.accomplish_tv_paper_name);
            subtitleText = itemView.findViewById(ViewIdRes.accomplish_tv_center_name);
            contentLayout = itemView.findViewById(ViewIdRes.accomplish_ll_content_root);

        }

        public TextView getDateText() {
            return dateText;
        }

        public LinearLayout getDateLayout() {
            return dateLayout;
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
