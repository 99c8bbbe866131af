/*
 * Shows chapters from setGroups as groups and each chapter's point list as children, with
 * per-chapter and per-point counts. Tapping a group's count opens
 * ExamLauncher.startErrorOrStorePoints for that chapter, passing a code that depends on mode. When
 * editMode is on, each child row shows a choose icon reflecting the point's isChoose flag. Data is
 * read straight from groups; getGroup and getChild return null and every id is 0.
 */
package app.exam.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.util.ListUtil;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import ixvelix.navigation.ExamLauncher;

import com.obdera.ixvelix.newexam.entity.ErroesOfPointsBean;

import java.util.List;

public class ErrorPointAdapter extends BaseExpandableListAdapter {
    /**
     * Null until setGroups is called; getGroupCount then reports zero groups.
     */
    public List<ErroesOfPointsBean.ListBean> groups;
    public LayoutInflater groupInflater;
    public LayoutInflater childInflater;
    public Context context;
    public String subjectId;
    public String paperId;
    /**
     * Chooses the launch code on a group count tap: 0 passes 13, 1 passes 14, and any other value
     * makes the tap do nothing.
     */
    public int mode;
    public boolean showAnswer;

    /**
     * Only stores the flag; the caller must refresh the list for rows to show or hide choose
     * icons.
     */
    public void setEditMode(boolean edit) {
        this.editMode = edit;
    }

    public boolean editMode = false;

    public ErrorPointAdapter(Context context, String paperId, String subjectId, int mode, boolean showAnswer) {
        this.context = context;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.mode = mode;
        this.showAnswer = showAnswer;
        groupInflater = LayoutInflater.from(context);
        childInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires groups to be non-null and the position valid; a null point list yields zero
        // children.
        return groups.get(groupPosition).getPointList() == null ? 0 : groups.get(groupPosition).getPointList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Always null, as is getChild; callers needing data read groups directly.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            convertView = groupInflater.inflate(LayoutRes2.newexam_item_group, null);
            groupHolder = new GroupHolder();
            groupHolder.icon = (ImageView) convertView.findViewById(ViewIdRes.fav_group_iv);
            groupHolder.nameView = (TextView) convertView.findViewById(ViewIdRes.fav_group_tv);
            groupHolder.countView = (TextView) convertView.findViewById(ViewIdRes.fav_group_tv_count);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.nameView.setText(groups.get(groupPosition).getChapterName());
        // Five leading spaces pad the count text inside its view.
        groupHolder.countView.setText("     " + groups.get(groupPosition).getCpcount());
        // The listener captures groupPosition as final, so a new listener is attached on each bind
        // to use this row's current chapter ID.
        groupHolder.countView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (mode) {
                    case 0:
                        ExamLauncher.startErrorOrStorePoints(context, paperId, String.valueOf(subjectId), String.valueOf(groups.get(groupPosition).getChapterID()), null, true, 13, showAnswer);
                        break;
                    case 1:
                        ExamLauncher.startErrorOrStorePoints(context, paperId, String.valueOf(subjectId), String.valueOf(groups.get(groupPosition).getChapterID()), null, true, 14, showAnswer);
                        break;
                }

            }
        });
        // The open and add icons follow the expanded flag.
        if (isExpanded) {
            groupHolder.icon.setImageResource(DrawableIds.newexam_icon_open);
        } else {
            groupHolder.icon.setImageResource(DrawableIds.newexam_icon_add);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Both the group and child positions are checked before reading, so an out-of-range
        // position leaves child null instead of throwing.
        ErroesOfPointsBean.ListBean.PointListBean child = null;
        if (ListUtil.isIndexValid(groups, groupPosition)
                && groups.get(groupPosition) != null) {
            if (ListUtil.isIndexValid(groups.get(groupPosition).getPointList(), childPosition)) {
                child = groups.get(groupPosition).getPointList().get(childPosition);
            }
        }

        ChildHolder childHolder;
        if (convertView == null) {
            convertView = childInflater.inflate(LayoutRes2.newexam_item_child, null);
            childHolder = new ChildHolder();
            childHolder.icon = (ImageView) convertView.findViewById(ViewIdRes.fav_child_iv);
            childHolder.nameView = (TextView) convertView.findViewById(ViewIdRes.fav_child_tv);
            childHolder.countView = (TextView) convertView.findViewById(ViewIdRes.fav_child_tv_count);
            childHolder.chooseIcon = (ImageView) convertView.findViewById(ViewIdRes.fav_child_item_choose_iv);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // With a null child nothing is bound, and a recycled row keeps its previous texts and icon
        // state.
        if (child != null) {
            childHolder.nameView.setText(child.getPointName());
            childHolder.countView.setText(String.valueOf(child.getPcount()));
            // The choose icon shows selected or unselected artwork from isChoose; outside edit
            // mode it is removed from the layout.
            if (editMode) {
                childHolder.chooseIcon.setVisibility(View.VISIBLE);
                if (child.isChoose()) {
                    childHolder.chooseIcon.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_xz);
                } else {
                    childHolder.chooseIcon.setBackgroundResource(DrawableIds.ixvelix_jyxz_btn_wxz);
                }
            } else {
                childHolder.chooseIcon.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds the views of one group row, stored as the row's tag.
     */
    public static class GroupHolder {
        public TextView nameView;
        public TextView countView;
        public ImageView icon;
    }

    public static class ChildHolder {
        public TextView nameView;
        public TextView countView;
        public ImageView icon;
        public ImageView chooseIcon;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Stores the reference without notifyDataSetChanged; the caller must refresh the list
     * afterwards.
     */
    public void setGroups(List<ErroesOfPointsBean.ListBean> groups) {
        this.groups = groups;
    }
}
