/*
 * Shows one row per knowledge point, displaying the point's name, and reports a tap on the row's
 * background view to a single registered listener along with that point's bean. refresh replaces
 * the list and adjustFontSize changes the text size, and both rebind every row. During each bind,
 * onBindViewHolder applies the stored size and the skin colour to the row's name. A row whose
 * position is not valid for the current list, or whose entry is null, is not bound at all.
 */
package com.obdera.ixvelix.pad.widget.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;

import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import skin.manager.SkinManager;
import ixvelix.navigation.CommonUtils;
import app.core.util.ListUtil;
import app.base.exam.common.res.ErrorCodeUtil;

import java.util.List;

public class MiveNoAnalysisPointVideoAdapter extends RecyclerView.Adapter<MiveNoAnalysisPointVideoAdapter.WatchQuestionAnalysisVideoHolder> {
    /**
     * refresh stores the caller's list reference itself, not a copy, so later changes to that list
     * appear only after a notify call.
     */
    private List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointList;
    private OnPointVideoClickListener listener;
    /**
     * Text size in pixels. The default of zero means rows keep the layout's own size and colour,
     * because onBindViewHolder restyles only when this is positive.
     */
    private int fontSize;

    public MiveNoAnalysisPointVideoAdapter(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointList) {
        this.pointList = pointList;
    }

    /**
     * Stores the size and rebinds all rows. Setting zero or less stops restyling, but it does not
     * restore the size of rows that were already restyled.
     */
    public void adjustFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    /**
     * Chooses one of two content colours depending on whether the skin manager reports a custom
     * skin, then applies it to each non-null view.
     */
    private void changeSkin(TextView... tvs) {
        boolean nightMode = SkinManager.getInstance().isCustomSkin();
        for (TextView tv : tvs) {
            if (tv == null) {
                continue;
            }
            tv.setTextColor(ErrorCodeUtil.getColor(nightMode ? ColorRes2.new_analysis_content_night : ColorRes2.new_analysis_content));
        }
    }

    /**
     * Sizes are in raw pixels (COMPLEX_UNIT_PX), so 24 means 24 px whatever the screen density.
     * The spacing is added as extra pixels with a multiplier of 1.
     */
    private void updateTextSize(int fontSize, TextView... tvs) {
        float TextSize = fontSize;
        // line spacing derived from the text size
        float LineSpac = CommonUtils.scaleDialogWidth(TextSize);
        for (TextView tv : tvs) {
            if (tv == null) {
                continue;
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSize);
            tv.setLineSpacing(LineSpac, 1);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.size(pointList);
    }

    public void refresh(List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> pointBeans) {
        this.pointList = pointBeans;
        notifyDataSetChanged();
    }

    public void setOnPointVideoClickListener(OnPointVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull WatchQuestionAnalysisVideoHolder holder, int position) {
        if (ListUtil.isValidIndex(pointList, position)) {
            NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean pointBean = pointList.get(position);
            if (pointBean != null) {
                holder.tvPointName.setText(pointBean.getPointName());
                // Size and colour are applied together and only when a positive font size has been
                // set; otherwise the layout's own styling stays.
                if (fontSize > 0) {
                    updateTextSize(fontSize, holder.tvPointName);
                    changeSkin(holder.tvPointName);
                }
                // The tap target is the background view rather than the text. The lambda captures
                // this row's bean and reads the listener at tap time, so a listener set after
                // binding still receives taps.
                holder.pointBg.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(pointBean);
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public WatchQuestionAnalysisVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = from.inflate(LayoutRes2.ixvelix_pad_item_question_analysis_video, parent, false);
        return new WatchQuestionAnalysisVideoHolder(inflate);
    }

    public interface OnPointVideoClickListener {
        void onClick(NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean pointBean);
    }

    public static class WatchQuestionAnalysisVideoHolder extends RecyclerView.ViewHolder {
        private final TextView tvPointName;
        private final View pointBg;

        public WatchQuestionAnalysisVideoHolder(@NonNull View itemView) {
            super(itemView);
            tvPointName = itemView.findViewById(ViewIdRes.tv_point_name);
            pointBg = itemView.findViewById(ViewIdRes.iv_bg);
        }
    }
}
