/*
 * Shows recommended videos from a question report. Each row has a title, year, teachers, source,
 * duration and a cover image loaded with Glide. A tap reads the row index from the item view's
 * tag, looks up that recommendation and starts an activity through an implicit intent carrying its
 * courseware, video and point IDs. The list is fixed at construction. The context is captured when
 * holders are created and is reused for image loading and for starting the activity.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import com.obdera.ixvelix.newexam.entity.QustionReportBean;

import app.base.exam.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendViewAdapter extends RecyclerView.Adapter<RecommendViewAdapter.RecommendViewHolder> {
    private List<QustionReportBean.ReportDataBean.RecommendReportBean> recommendations;
    private Context context;

    public RecommendViewAdapter(List<QustionReportBean.ReportDataBean.RecommendReportBean> recommendations) {
        this.recommendations = recommendations;
    }

    @Override
    public int getItemCount() {
        return recommendations == null ? 0 : recommendations.size();
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Glide in onBindViewHolder and the click handler both read this stored context, so it
        // must be set here before any binding.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.newexam_answer_result_recommend_item, parent, false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        holder.contentView.setText(recommendations.get(position).getVideoName());
        holder.yearView.setText(recommendations.get(position).getCYearName());
        holder.teacherNameView.setText(recommendations.get(position).getTeacherList());
        holder.sourceView.setText(recommendations.get(position).getCwareHomeName());
        // Nothing is shown when the length is missing or not a number; parse failures are only
        // logged.
        String duration = "";
        try {
            // video length is given in seconds and shown in minutes
            duration = String.format("%.1f", Double.valueOf(Double.parseDouble(recommendations.get(position).getVideoLen()) / 60)) + "′";
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.durationView.setText(duration);
        // The cover image URL is loaded into the circular view with the adapter's stored context.
        Glide.with(context).load(recommendations.get(position).getCwareImg()).into(holder.teacherIcon);

        // The tag stores the bound position, so the click handler reads the index at tap time from
        // the view itself.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local position shadows the parameter and is taken from the tag set during
                // binding.
                int position = (int) v.getTag();
                QustionReportBean.ReportDataBean.RecommendReportBean recommend = recommendations.get(position);
                sendEbookIntent(context, recommend.getCwID(), recommend.getVideoID(), recommend.getPointID());
            }
        });
    }

    public final void sendEbookIntent(Context context, String cwID, String videoId, String pointId) {
        // Starts an activity for a fixed custom action. startActivity throws
        // ActivityNotFoundException if no installed activity handles it.
        Intent intent = new Intent("android.intent.action.new.chinaacc.ebook.phone");
        // The receiving side must read the IDs by index: 0 is the courseware ID, 1 the video ID
        // and 2 the point ID.
        String[] array = new String[3];
        array[0] = cwID;
        array[1] = videoId;
        array[2] = pointId;
        intent.putExtra("extra_string_array", array);
        context.startActivity(intent);
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView yearView;
        private TextView teacherNameView;
        private TextView sourceView;
        private TextView durationView;
        private CircleImageView teacherIcon;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            teacherIcon = itemView.findViewById(R.id.course_teacher_icon);
            yearView = itemView.findViewById(R.id.course_year);
            contentView = itemView.findViewById(R.id.course_content);
            teacherNameView = itemView.findViewById(R.id.teacher_name);
            sourceView = itemView.findViewById(R.id.course_source);
            durationView = itemView.findViewById(R.id.course_duration);
        }
    }
}
