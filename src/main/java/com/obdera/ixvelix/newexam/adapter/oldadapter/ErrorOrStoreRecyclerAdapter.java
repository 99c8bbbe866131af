/*
 * Shows a list of questions, each row with the question drawn by an OptionsView, its type name and
 * a formatted last time, and reports row clicks by position to a listener. The caller sets the
 * public questions, context and listener fields directly. Context must be set before rows are
 * created, because inflation uses it. formatLastTime is static, so other code can call it without
 * an adapter.
 */
package com.obdera.ixvelix.newexam.adapter.oldadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.exam.entity.oldexam.Question;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.menu.popup.OptionsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ErrorOrStoreRecyclerAdapter extends RecyclerView.Adapter<ErrorOrStoreRecyclerAdapter.ViewHolder>{
    public List<Question> questions;
    public Context context;
    public ErrorOrStoreItemClickListener listener;

    public interface ErrorOrStoreItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return questions == null?0:questions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Question question = questions.get(position);
        holder.questionView.setQuestion(question);
        // The row view carries the question id as its tag.
        holder.questionView.setTag(question.getId());
        holder.typeNameView.setText(question.getViewTypeName());
        holder.lastTimeView.setText(formatLastTime(question.getLastTime()));
        // Each bind sets a new listener that captures the bound position, so a click reports the
        // position from the row's last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Parses a time in year-month-day hour:minute:second form. A null or unparsable input is
     * caught and gives an empty string. When the time is less than a full day from now, the result
     * uses the minute:second pattern; otherwise it uses year/month/day. For example, 30 hours ago
     * gives diffDay 1 and the slash date, while 5 hours ago gives 0.
     */
    public static String formatLastTime(String lastTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("mm:ss");
        Date  date = null;
        try {
            date = simpleDateFormat.parse(lastTime);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return "";
        }
        Date curDate = new Date();
        //得到当前时间与上次答题时间的时间差
        long diffTime = curDate.getTime() - date.getTime();
        //转换为时间天数
        int diffDay = (int) (diffTime/1000/60/60/24);
        // Integer division truncates, so any difference under 24 hours counts as day 0, including
        // a time up to a day ahead.
        if (diffDay == 0) {
            return  simpleDateFormat2.format(date);
        }
        return simpleDateFormat1.format(date);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context,LayoutRes2.error_or_store_ques_list_item,null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final OptionsView questionView;
        public TextView typeNameView;
        public TextView lastTimeView;
        public LinearLayout rootLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            typeNameView = (TextView) itemView.findViewById(ViewIdRes.tv_ques_type_name);
            lastTimeView = (TextView) itemView.findViewById(ViewIdRes.tv_last_time);
            rootLayout = (LinearLayout) itemView.findViewById(ViewIdRes.ll_root_layout);
            questionView = (OptionsView) itemView.findViewById(ViewIdRes.simpleQuesView);
        }
    }
}
