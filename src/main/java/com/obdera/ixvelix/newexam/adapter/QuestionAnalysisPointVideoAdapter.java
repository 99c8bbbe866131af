/*
 * Lists the knowledge points of a question analysis. Each row shows the point name and a video
 * label, and tapping the row background hands that point's bean to an OnPointClickListener. Font
 * size and skin colour are applied during binding. adjustFontSize stores a pixel size and rebinds
 * all rows, and every bind recolours both text views for the current skin. refresh swaps the list.
 * Rows whose index fails ListUtil.isValidIndex, or whose bean is null, are left as they were last
 * bound.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;

import app.base.exam.R;
import app.base.exam.common.res.ErrorCodeUtil;
import skin.manager.SkinManager;
import ixvelix.navigation.CommonUtils;
import app.core.util.ListUtil;

import java.util.List;

public class QuestionAnalysisPointVideoAdapter extends RecyclerView.Adapter<QuestionAnalysisPointVideoAdapter.PointViewHolder> {

    private List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points;
    /**
     * Pixel size from adjustFontSize; while it is 0, the default, the layout's own text size is
     * kept.
     */
    private int textSize;
    private OnPointClickListener listener;

    public QuestionAnalysisPointVideoAdapter(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points) {
        this.points = points;
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes every visible row rebind and pick up the new size.
     */
    public void adjustFontSize(int textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtil.size(points);
    }

    public void refresh(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points){
        this.points = points;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question_analysis_video, parent, false);
        return new PointViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull PointViewHolder holder, int position) {
        if (!ListUtil.isValidIndex(points, position)) {
            // Returning early leaves a recycled holder showing the text and click handler of
            // whatever row it held before.
            return;
        }
        final NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean bean = points.get(position);
        if (bean == null) {
            return;
        }
        holder.pointNameView.setText(bean.getPointName());
        // Only a positive size is applied, so 0 means the size is left unchanged.
        if (textSize > 0) {
            updateTextSize(textSize, holder.pointNameView, holder.speakView);
        }
        // The lambda captures the bean rather than the position, so the listener receives the
        // object that was displayed.
        holder.bgView.setOnClickListener(v -> {
            if (listener != null){
                listener.onClick(bean);
            }
        });

        // Colours are reapplied on every bind, so rows follow a skin switch on the next refresh.
        changeSkin(holder.pointNameView, holder.speakView);
    }

    public final void changeSkin(TextView... views) {
        boolean isCustomSkin = SkinManager.getInstance().isCustomSkin();
        for (TextView v : views) {
            if (v != null){
                // Uses the night colour while a custom skin is active and the normal colour
                // otherwise.
                v.setTextColor(ErrorCodeUtil.getColor(isCustomSkin ? R.color.new_analysis_content_night : R.color.new_analysis_content));
            }
        }
    }


    public final void updateTextSize(int textSize, TextView... views) {
        float size = textSize;
        // Extra line spacing is derived from the text size through CommonUtils.scaleDialogWidth.
        // With a multiplier of 1, only that extra is added.
        float scaledLineSpacing = CommonUtils.scaleDialogWidth(size);
        for (TextView it : views) {
            if (it != null) {
                // COMPLEX_UNIT_PX treats the value as raw pixels rather than sp, so a value of 42
                // renders 42 pixels high.
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                it.setLineSpacing(scaledLineSpacing, 1f);
            }
        }
    }

    public interface OnPointClickListener {
        void onClick(NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean bean);
    }

    public static class PointViewHolder extends RecyclerView.ViewHolder {

        final TextView pointNameView;
        final TextView speakView;
        final View bgView;

        public PointViewHolder(@NonNull View itemView) {
            super(itemView);
            pointNameView = itemView.findViewById(R.id.tv_point_name);
            speakView = itemView.findViewById(R.id.tv_point_speak_video);
            bgView = itemView.findViewById(R.id.iv_bg);
        }
    }
}
