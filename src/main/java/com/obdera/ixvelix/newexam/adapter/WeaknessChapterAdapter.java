/*
 * Drives a two-level expandable list. Each group is a chapter showing its name and an expand icon,
 * and each child is one of the chapter's points showing its name, accuracy rate and done/total
 * progress. setChapters refills the internal list and redraws; the count and bind methods read
 * that list and skip null or missing entries. Taps on a chapter or a point go to the
 * ChapterClickListener if one is set. Because onCheckCanExpandOrCollapseGroup returns false, the
 * library does not expand or collapse a group by itself when the group is tapped.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.WeaknessChapterBean;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import exam.highfrequency.constants.HighFrequencyStrings;
import app.core.util.DisplayUtil;
import app.core.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class WeaknessChapterAdapter extends AbstractExpandableItemAdapter<WeaknessChapterAdapter.ParentHolder, WeaknessChapterAdapter.ChildHolder> {
    public Context context;
    /**
     * The adapter owns this list and never replaces it; it is only cleared and refilled. A
     * reference returned by getChapters therefore stays live.
     */
    public List<WeaknessChapterBean.ResultEntity> chapters = new ArrayList<>();//note 一级目录数据
    public ChapterClickListener listener;

    public WeaknessChapterAdapter(Context context) {
        // Stable ids are enabled; getGroupId and getChildId derive them from positions.
        setHasStableIds(true);//这里把ID关联上true
        this.context = context;
    }


    public void setChapters(List<WeaknessChapterBean.ResultEntity> chapters) {
        // Clearing first means a null or empty argument leaves no chapters. The caller's items are
        // copied into the internal list, so later changes to the caller's list do not reach the
        // adapter.
        this.chapters.clear();
        if (!ListUtil.isEmpty(chapters)) this.chapters.addAll(chapters);
        notifyDataSetChanged();
    }

    public void setListener(ChapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return ListUtil.size(chapters);
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Returns 0 when the index is out of range, the chapter is null, or its point list is null
        // or empty. For example, a chapter with 3 points gives 3.
        return ListUtil.isValidIndex(chapters,groupPosition)
                && chapters.get(groupPosition) != null
                && !ListUtil.isEmpty(chapters.get(groupPosition).getPointList())
                ? chapters.get(groupPosition).getPointList().size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they stay tied to an item only while the list order does not
        // change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Returns the internal list itself, typed as a raw List.
     */
    public List getChapters() {
        return chapters;
    }

    @Override
    public ParentHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes2.newexam_item_weak_chapter, parent, false);
        ParentHolder parentHolder = new ParentHolder(view);
        return parentHolder;
    }
    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes2.newexam_item_weak_chapter_point, parent, false);
        ChildHolder childHolder = new ChildHolder(view);
        return childHolder;
    }

    @Override
    public void onBindGroupViewHolder(ParentHolder holder, final int groupPosition, int viewType) {
        // The group row stays unchanged when the position no longer fits the list.
        if (!ListUtil.isValidIndex(chapters,groupPosition)) return;
        final WeaknessChapterBean.ResultEntity j = chapters.get(groupPosition);
        if (j == null || context == null) return;
        holder.nameText.setText(j.getChapterName());
        try {
            final int expandState = holder.getExpandStateFlags();
            // 4: 已展开状态标志位
            if ((expandState & 4) != 0) {
                // An expanded group shows fgk_stop and hides its line.
                holder.plusIcon.setImageResource(DrawableIds.fgk_stop);
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                // A collapsed group with points shows fgk_add and its line. A collapsed group with
                // no points looks the same as an expanded one, so an empty chapter never shows the
                // add icon.
                if (getChildCount(groupPosition) > 0) {
                    holder.plusIcon.setImageResource(DrawableIds.fgk_add);
                    holder.line.setVisibility(View.VISIBLE);
                } else {
                    holder.plusIcon.setImageResource(DrawableIds.fgk_stop);
                    holder.line.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // If an exception occurs while setting the icon, it is printed and binding goes on to
            // attach the click listener.
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Passes the chapter bean captured at bind time together with its group position.
                if (listener != null) listener.onChapterClick(j, groupPosition);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, final int groupPosition, final int childPosition, int viewType) {
        // Returns early and leaves the holder's previous content when the context, chapter, point
        // list or point is missing.
        if (context == null || chapters.get(groupPosition) == null
                || ListUtil.isEmpty(chapters.get(groupPosition).getPointList())
                || chapters.get(groupPosition).getPointList().get(childPosition) == null)
            return;
        final WeaknessChapterBean.ResultEntity.PointListEntity j = chapters.get(groupPosition).getPointList().get(childPosition);
        final List<WeaknessChapterBean.ResultEntity.PointListEntity>childList = chapters.get(groupPosition).getPointList();
        // Only the last point in a group shows its line. For example, with 3 points, child 2 shows
        // it and children 0 and 1 hide it.
        if (childPosition == childList.size()-1){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.INVISIBLE);
        }
        holder.titleText.setText(j.getPointName());
        if (!TextUtils.isEmpty(j.getRightRate())) {
            // The rate string is shown as is with scoreUnit appended. A missing or empty rate
            // shows zeroPercentText.
            holder.accuracyText.setText(j.getRightRate() + HighFrequencyStrings.scoreUnit);
        } else {
            holder.accuracyText.setText(HighFrequencyStrings.zeroPercentText);
        }

        // With both values present, shows doNum, slashText and totalNum joined. With only a total,
        // uses zeroSlashPrefix. With no total, the text is cleared.
        if (!TextUtils.isEmpty(j.getTotalNum()) && !TextUtils.isEmpty(j.getDoNum())) {
            holder.progressText.setText(j.getDoNum() + HighFrequencyStrings.slashText + j.getTotalNum());
        } else if (!TextUtils.isEmpty(j.getTotalNum())) {
            holder.progressText.setText(HighFrequencyStrings.zeroSlashPrefix + j.getTotalNum());
        } else {
            holder.progressText.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only childPosition is reported, not the group, so a listener must use the bean
                // to tell which chapter the point belongs to.
                if (listener != null) listener.onPointClick(j, childPosition);
            }
        });
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(ParentHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false stops the library from toggling expansion when the group row is tapped.
        return false;
    }

    public class ParentHolder extends AbstractExpandableItemViewHolder {
        public ImageView plusIcon;
        public TextView nameText;
        public View line;

        public ParentHolder(View view) {
            super(view);
            plusIcon = (ImageView) view.findViewById(ViewIdRes.iv_plus);
            // Widens the plus icon's touch area by 100 on each side.
            DisplayUtil.expandTouchArea(plusIcon,100,100,100,100);
            nameText = (TextView) view.findViewById(ViewIdRes.parent_name);
            line = view.findViewById(ViewIdRes.line);
        }
    }

    /**
     * Child rows extend the expandable holder as well, which the library requires for items in the
     * child level.
     */
    public class ChildHolder  extends AbstractExpandableItemViewHolder {
        public TextView titleText;
        public TextView accuracyText;
        public TextView progressText;
        public View line;

        public ChildHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(ViewIdRes.title);
            accuracyText = (TextView) view.findViewById(ViewIdRes.tv_accuracy);
            progressText = (TextView) view.findViewById(ViewIdRes.tv_progress);
            line = view.findViewById(ViewIdRes.line);
        }
    }

    public interface ChapterClickListener {
        void onChapterClick(WeaknessChapterBean.ResultEntity bean, int position);
        void onPointClick(WeaknessChapterBean.ResultEntity.PointListEntity bean, int position);
    }
}
