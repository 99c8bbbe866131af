/*
 * Shows a list of questions, each row rendering the question through a SimpleQuesView along with
 * its type name and a formatted last time. Rows are inflated with the context field, and
 * getItemCount is zero while questions is null. A row click passes the bound position to
 * itemClickListener. formatLastTime is static and usable on its own: it turns a "yyyy-MM-dd
 * HH:mm:ss" timestamp into minutes:seconds when it is under one day old, and into year/month/day
 * otherwise.
 */
package com.obdera.ixvelix.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.view.SimpleQuesView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ErrorOrStoreRecyclerAdapter extends RecyclerView.Adapter<ErrorOrStoreRecyclerAdapter.ViewHolder> {

    public Context context;
    /** 题列表*/
    public List<Question> questions;
    public OnItemClickListener itemClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView quesTypeName;
        public TextView lastTime;
        public LinearLayout rootLayout;
        public final SimpleQuesView quesView;

        public ViewHolder(View convertView) {
            super(convertView);
            quesTypeName = convertView.findViewById(ViewIdRes.tv_ques_type_name);
            lastTime = convertView.findViewById(ViewIdRes.tv_last_time);
            rootLayout = convertView.findViewById(ViewIdRes.ll_root_layout);
            quesView = convertView.findViewById(ViewIdRes.simpleQuesView);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row takes no layout params from the RecyclerView.
        View convertView = View.inflate(context, LayoutRes2.error_or_store_ques_list_item, null);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Question question = questions.get(position);
        holder.quesView.loadData(question);
        holder.quesView.setTag(question.getId());
        holder.quesTypeName.setText(question.getViewTypeName());
        holder.lastTime.setText(formatLastTime(question.getLastTime()));
        // The listener is set again on every bind and captures the position of that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);

            }
        });

    }

    public static String formatLastTime(String lastTime) {

        String returnTime = "";
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formate = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat formTime = new SimpleDateFormat("mm:ss");

        Date date = null;
        try {
            // Any string that does not match the pattern makes parse throw, and the method then
            // returns the empty string.
            date = form.parse(lastTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return returnTime;
        }
        Date currentDate = new Date();
        long oneSecond = 1000;
        // Counts whole days elapsed, truncated. A time 10 hours ago gives 0 and is shown through
        // formTime as minutes:seconds, while a time 30 hours ago gives 1 and is shown as
        // year/month/day. The division truncates toward zero, so a time up to a day in the future
        // also gives 0.
        int different = (int) ((currentDate.getTime() - date.getTime()) / oneSecond / 60 / 60 / 24);
        if (different == 0) {
            returnTime = formTime.format(date);
        } else {
            returnTime = formate.format(date);
        }
        return returnTime;
    }

    @Override
    public int getItemCount() {

        if (questions == null) {
            return 0;
        } else {
            return questions.size();
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
