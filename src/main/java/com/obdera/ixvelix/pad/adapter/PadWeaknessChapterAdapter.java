/*
 * Shows weak chapters as expandable groups, with each chapter's knowledge points as its children,
 * on top of the advrecyclerview expandable item adapter. Both group and child rows read from
 * chapters, which setChapters clears and refills. The group row's icon and divider depend on the
 * holder's expand-state flags and on whether the chapter has children. Child rows show the point
 * name, an accuracy percentage and a done/total progress text. onCheckCanExpandOrCollapseGroup
 * returns false, so group and child clicks are passed to the listener along with the bound entity.
 */
package com.obdera.ixvelix.pad.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.ixvelix.newexam.entity.WeaknessChapterBean;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import app.core.util.DisplayUtil;
import app.common.resource.DensityUtil;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import exam.highfrequency.constants.HighFrequencyStrings;

import java.util.ArrayList;
import java.util.List;

import static app.core.util.ListUtil.isEmpty;
import static app.core.util.ListUtil.isIndexValid;
import static app.core.util.ListUtil.size;

/**
 * 弱点章节列表适配器
 */
public class PadWeaknessChapterAdapter extends AbstractExpandableItemAdapter<PadWeaknessChapterAdapter.ParentHolder, PadWeaknessChapterAdapter.ChildHolder> {

    private WeaknessClickListener listener;
    private List<WeaknessChapterBean.ResultEntity> chapters = new ArrayList<>();
    private Context context;

    /**
     * The constructor's context is the only one used, both for inflating rows and as the non-null
     * guard in binding. Stable ids are enabled, with ids coming from getGroupId and getChildId.
     */
    public PadWeaknessChapterAdapter(Context context) {
        setHasStableIds(true);
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return size(chapters);
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Returns zero when the index is out of range, the chapter is null, or isEmpty reports its
        // point list empty, so such chapters show as groups with no children.
        if (isIndexValid(chapters, groupPosition) && chapters.get(groupPosition) != null && !isEmpty(chapters.get(groupPosition).getPointList())) {
            return chapters.get(groupPosition).getPointList().size();
        } else {
            return 0;
        }
    }

    /**
     * Returns the live backing list as a raw List, not a copy.
     */
    public List getChapters() {
        return chapters;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; for example, child 0 of
        // every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public void onBindGroupViewHolder(ParentHolder holder, int groupPosition, int viewType) {
        if (!isIndexValid(chapters, groupPosition)) {
            return;
        }
        final WeaknessChapterBean.ResultEntity group = chapters.get(groupPosition);
        if (group == null || context == null) {
            return;
        }
        holder.nameView.setText(group.getChapterName());
        // Any exception while reading flags or setting the icon is printed, and the click listener
        // below is still attached.
        try {
            // 4 为展开状态标志位
            if ((holder.getExpandStateFlags() & 4) != 0) {
                holder.plusIcon.setImageResource(DrawableIds.ixvelix_pad_sc_icon_zk);
                holder.lineView.setVisibility(View.INVISIBLE);
            } else if (getChildCount(groupPosition) > 0) {
                holder.plusIcon.setImageResource(DrawableIds.ixvelix_pad_sc_icon_sq);
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.plusIcon.setImageResource(DrawableIds.ixvelix_pad_sc_icon_zk);
                holder.lineView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The group entity and groupPosition are captured at bind time.
                listener.onGroupClick(group, groupPosition, v);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, int groupPosition, int childPosition, int viewType) {
        if (context == null) {
            return;
        }
        // The chapter, its point list and the point at childPosition must all be present for the
        // row to be filled; otherwise the recycled holder keeps what it showed before.
        if (chapters.get(groupPosition) != null && !isEmpty(chapters.get(groupPosition).getPointList()) && chapters.get(groupPosition).getPointList().get(childPosition) != null) {
            final WeaknessChapterBean.ResultEntity.PointListEntity point = chapters.get(groupPosition).getPointList().get(childPosition);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.lineView.getLayoutParams();
            // The last child's divider starts at margin 0, while every other child's divider is
            // inset by 50 dp, converted with DensityUtil.dpToPx.
            if (childPosition == chapters.get(groupPosition).getPointList().size() - 1) {
                layoutParams.setMarginStart(DensityUtil.dpToPx(context, 0));
            } else {
                layoutParams.setMarginStart(DensityUtil.dpToPx(context, 50));
            }

            // Setting the params back applies the changed margin to the view.
            holder.lineView.setLayoutParams(layoutParams);

            holder.titleView.setText(point.getPointName());
            // For example, rightRate "75" shows as "75" followed by percentSign; an empty or null
            // rate shows zeroPercentText instead.
            if (!TextUtils.isEmpty(point.getRightRate())) {
                holder.accuracyView.setText(point.getRightRate() + HighFrequencyStrings.percentSign);
            } else {
                holder.accuracyView.setText(HighFrequencyStrings.zeroPercentText);
            }
            // Shown as doNum/totalNum. When doNum is empty, the zero-slash prefix stands in for
            // it. When totalNum is empty, progressView is cleared.
            if (!TextUtils.isEmpty(point.getTotalNum()) && !TextUtils.isEmpty(point.getDoNum())) {
                holder.progressView.setText(point.getDoNum() + HighFrequencyStrings.slashText + point.getTotalNum());
            } else {
                if (!TextUtils.isEmpty(point.getTotalNum())) {
                    holder.progressView.setText(HighFrequencyStrings.zeroSlashPrefix + point.getTotalNum());
                } else {
                    holder.progressView.setText("");
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    // Only childPosition is reported; groupPosition is not passed to the listener.
                    listener.onChildClick(point, childPosition, v);
                }
            });
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(ParentHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false stops the group from being expanded or collapsed through this hook; the
        // row's own click listener reports group taps instead.
        return false;
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // Uses the constructor's context rather than the parent's to inflate.
        View v = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_item_weak_chapter_point, parent, false);
        return new ChildHolder(v);
    }

    @Override
    public ParentHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutRes2.ixvelix_pad_item_weak_chapter, parent, false);
        return new ParentHolder(v);
    }


    public void setChapters(List<WeaknessChapterBean.ResultEntity> chapters) {
        // The same list object is kept and refilled, so a list obtained earlier from getChapters
        // stays current.
        this.chapters.clear();
        if (!isEmpty(chapters)) {
            this.chapters.addAll(chapters);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(WeaknessClickListener listener) {
        this.listener = listener;
    }

    public class ParentHolder extends AbstractExpandableItemViewHolder {
        private final ImageView plusIcon;
        private final TextView nameView;
        private final View lineView;

        public ParentHolder(View itemView) {
            super(itemView);
            plusIcon = (ImageView) itemView.findViewById(ViewIdRes.iv_plus);
            // Enlarges the plus icon's touch area by 100 on each side through DisplayUtil.
            DisplayUtil.expandTouchArea(plusIcon, 100, 100, 100, 100);
            nameView = (TextView) itemView.findViewById(ViewIdRes.parent_name);
            lineView = itemView.findViewById(ViewIdRes.line);
        }
    }

    public class ChildHolder extends AbstractExpandableItemViewHolder {
        private TextView titleView;
        private TextView accuracyView;
        private TextView progressView;
        private View lineView;

        public ChildHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(ViewIdRes.title);
            accuracyView = (TextView) itemView.findViewById(ViewIdRes.tv_accuracy);
            progressView = (TextView) itemView.findViewById(ViewIdRes.tv_progress);
            lineView = itemView.findViewById(ViewIdRes.line);
        }
    }

    public interface WeaknessClickListener {
        void onGroupClick(WeaknessChapterBean.ResultEntity group, int position, View view);

        void onChildClick(WeaknessChapterBean.ResultEntity.PointListEntity point, int position, View view);
    }
}
