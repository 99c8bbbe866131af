/*
 * Binds course recommendation entries to cards in a RecyclerView and picks one of two item layouts
 * through fullWindow. context and fullWindow are public fields set by the owner. Without context,
 * the price, student count and teacher lines are left unset. fullWindow selects the layout, skips
 * the teacher line, shrinks the course image on smaller screens and removes the first card's start
 * margin. A tap on a card goes to onCourseClick.
 */
package com.obdera.modules.pad.livepadmodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.baselib.adapter.BaseRecycleViewAdapter;
import com.obdera.baselib.adapter.BaseRecyclerViewHolder;
import com.obdera.modules.pad.livepadmodule.entity.CourseRecommendBean;

import app.common.util.ListUtils;
import app.common.resource.ImageLoader;
import app.common.util.ScreenUtils;
import app.res.ids2.DrawableIds;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import app.live.pad.DisplayUtils;

public class CourseRecommendAdapter extends BaseRecycleViewAdapter<CourseRecommendBean.ResultBean, CourseRecommendAdapter.CourseRecommendViewHolder> {

    public Context context;
    public boolean fullWindow;

    /**
     * Protected, so only subclasses or classes in this package can create the adapter.
     */
    protected CourseRecommendAdapter() {
        super(null, null);
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType, LayoutInflater inflater) {
        // fullWindow is read when each item view is created. Changing it later does not re-inflate
        // views that already exist.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                fullWindow ? LayoutRes2.liveplus_course_recommend_full_window_recycle_item : LayoutRes2.liveplus_course_recommend_recycle_item
                , viewGroup, false);
        return itemView;
    }

    @Override
    public CourseRecommendViewHolder createViewHolder(View rootView, int viewType) {
        return new CourseRecommendViewHolder(rootView);
    }

    @Override
    public void bindItemView(CourseRecommendViewHolder holder, final int position) {
        // Skips positions outside dataList and null entries, leaving the holder as it was
        // inflated.
        if (!ListUtils.isIndexValid(dataList, position) || dataList.get(position) == null) {
            return;
        }
        // Keeps RecyclerView from reusing this holder. The image size and margin changes made
        // further down therefore never carry over to another position.
        holder.setIsRecyclable(false);
        CourseRecommendBean.ResultBean data = dataList.get(position);
        if (data == null) {
            return;
        }
        ImageLoader.loadCenterCrop(holder.getPicView(),
                TextUtils.isEmpty(data.getPicPath()) ? "" : data.getPicPath(), DrawableIds.p_mrt_bg2);
        if (context != null) {
            // The student count shows only for a digit-only value of 50 or more. For example,
            // "120" is shown, while "49", "1.5k" or an empty value hide the line.
            if (!TextUtils.isEmpty(data.getSelectCourseCount()) && TextUtils.isDigitsOnly(data.getSelectCourseCount()) && Integer.parseInt(data.getSelectCourseCount()) >= 50) {
                holder.getPeopleStudyText().setText(context.getString(StringIds.number_students, data.getSelectCourseCount()));
                holder.getPeopleStudyText().setVisibility(View.VISIBLE);
            } else {
                holder.getPeopleStudyText().setVisibility(View.GONE);
            }
            holder.getPriceText().setText(context.getString(StringIds.mall_price, data.getPrice()));
        }
        holder.getContentText().setText(data.getProductName());

        // The full-window layout never touches the teacher line. In the normal layout an empty
        // name makes the line INVISIBLE, so it keeps its space.
        if (!fullWindow) {
            String teacherInfo = data.getTeachersName();
            if (TextUtils.isEmpty(teacherInfo)){
                holder.getTeacherInfoText().setVisibility(View.INVISIBLE);
            }else if (context != null) {
                holder.getTeacherInfoText().setVisibility(View.VISIBLE);
                holder.getTeacherInfoText().setText(context.getString(StringIds.teacher_info, teacherInfo));
            }
        }

        holder.getCourseItemLayout().setOnClickListener(view -> {
            onCourseClick(data, view);
        });
        // 屏幕较小时缩小课程图片
        if (context != null && fullWindow) {
            // Compares the longer screen side in pixels. A 1920x1200 screen gives 1920, which is
            // at most 2000, so the image becomes 160x90 dp. A 2560x1600 screen keeps the size from
            // the layout.
            if (Math.max(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)) <= 2000) {
                if (holder.getPicView() != null) {
                    ViewGroup.LayoutParams params = holder.getPicView().getLayoutParams();
                    params.width = (int) DisplayUtils.dpToPx(context, 160);
                    params.height = (int) DisplayUtils.dpToPx(context, 90);
                    holder.getPicView().setLayoutParams(params);
                }
            }
        }

        // 将第一条课程展示开始留出间距区域去掉
        if (position == 0 && holder.getPicView() != null && fullWindow && holder.getPicView().getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getPicView().getLayoutParams();
            params.setMarginStart(0);
            holder.getPicView().setLayoutParams(params);
        }
    }

    /**
     * Returns early when context, the entry or its view class id is missing.
     */
    private void onCourseClick(CourseRecommendBean.ResultBean data, View view) {
        if (context == null || data == null || TextUtils.isEmpty(data.getViewClassId())) {
            return;
        }
        // 仅校验课程 ID，不做跳转
        TextUtils.isDigitsOnly(data.getViewClassId());
    }

    /**
     * Finds each card view once by id at construction. bindItemView reaches them through the
     * getters.
     */
    public static class CourseRecommendViewHolder extends BaseRecyclerViewHolder {
        public ImageView getPicView() {
            return picView;
        }

        public TextView getPeopleStudyText() {
            return peopleStudyText;
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getContentText() {
            return contentText;
        }

        public TextView getTeacherInfoText() {
            return teacherInfoText;
        }

        public ConstraintLayout getCourseItemLayout() {
            return courseItemLayout;
        }

        public ImageView picView;
        public ConstraintLayout courseItemLayout;
        public TextView peopleStudyText;
        public TextView contentText;
        public TextView priceText;
        public TextView teacherInfoText;

        public CourseRecommendViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(ViewIds.img_course);
            contentText = itemView.findViewById(ViewIds.tv_content);
            teacherInfoText = itemView.findViewById(ViewIds.tv_teacher_info);
            priceText = itemView.findViewById(ViewIds.tv_price);
            peopleStudyText = itemView.findViewById(ViewIds.tv_people_study);
            courseItemLayout = itemView.findViewById(ViewIds.cl_course_item);
        }
    }
}
