/*
 * Lists per-chapter answer report entries as groups of an expandable list that has no children, so
 * each entry appears as a single row. Each row shows the chapter name and the total and correct
 * question counts, both parsed from strings. It also shows an accuracy percentage computed from
 * those two counts. Child views are inflated and cached when requested, but getChildrenCount
 * returns 0 for every group.
 */
package app.exam.practice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.core.util.StringUtils2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import com.obdera.ixvelix.newexam.entity.QustionReportBean;
import com.obdera.ixvelix.newexam.widget.ExpandRelativLayout;

import java.util.List;

public class FaultReportAdapter extends BaseExpandableListAdapter {

    /**
     * One entry per row; null gives zero groups.
     */
    public List<QustionReportBean.ReportDataBean.PointsErrorNumReportBean> points;//数据
    /**
     * Overwritten on every bind, so each field holds the holder of the row bound last.
     */
    public GroupHolder groupHolder;
    public ChildHolder childHolder;
    public Context context;

    public FaultReportAdapter(Context context, List<QustionReportBean.ReportDataBean.PointsErrorNumReportBean> childValues) {
        this.context = context;
        this.points = childValues;
    }

    @Override
    public int getGroupCount() {
        return points == null ? 0 : points.size();
    }

    /**
     * Zero children for every group, so normal expansion never requests a child row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return points.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, LayoutRes2.newexam_answer_fault_group, null);
            groupHolder = new GroupHolder();
            groupHolder.layout = (ExpandRelativLayout) convertView.findViewById(ViewIdRes.rl);
            groupHolder.chapterNameView = (TextView) convertView.findViewById(ViewIdRes.chapter_name);
            groupHolder.questionCountView = (TextView) convertView.findViewById(ViewIdRes.question_Count);
            groupHolder.questionSuccessView = (TextView) convertView.findViewById(ViewIdRes.question_SucCount);
            groupHolder.accuracyView = (TextView) convertView.findViewById(ViewIdRes.question_Accuracy);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Syncs the custom layout's open state with the group's expanded flag.
        groupHolder.layout.setOpen(isExpanded);
        // Empty count strings count as 0; other text is parsed as a double and throws
        // NumberFormatException if it is not numeric.
        Double totalNum = StringUtils2.isEmpty(points.get(groupPosition).getTotalQuesNum())?0:Double.parseDouble(points.get(groupPosition).getTotalQuesNum());
        Double doNum =StringUtils2.isEmpty(points.get(groupPosition).getAnswerQuesNum())?0:Double.parseDouble(points.get(groupPosition).getAnswerQuesNum());
        groupHolder.chapterNameView.setText(points.get(groupPosition).getChapterName());
        // The counts are Double, so concatenation prints a decimal: a total of 20 shows as
        // "共20.0道".
        groupHolder.questionCountView.setText("共"+totalNum+"道");
        groupHolder.questionSuccessView.setText("，答对"+doNum+"道");
        // Correct divided by total times 100, truncated by the int cast: 15 of 20 gives 75, and 2
        // of 3 gives 66. With both counts 0, 0.0/0.0 is NaN, and casting NaN to int gives 0.
        groupHolder.accuracyView.setText("，正确率"+(int)(doNum/totalNum * 100)+"%");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, LayoutRes2.newexam_answer_fault_child, null);
            childHolder = new ChildHolder();
            childHolder.nameView = (TextView) convertView.findViewById(ViewIdRes.point_name);
            childHolder.countView = (TextView) convertView.findViewById(ViewIdRes.point_Count);
            childHolder.successCountView = (TextView) convertView.findViewById(ViewIdRes.point_SucCount);
            childHolder.accuracyView = (TextView) convertView.findViewById(ViewIdRes.point_Accuracy);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable.
        return false;
    }

    public static class GroupHolder {
        public ExpandRelativLayout layout;
        public TextView chapterNameView;
        public TextView questionCountView;
        public TextView questionSuccessView;
        public TextView accuracyView;
    }

    public static class ChildHolder {
        public TextView nameView;
        public TextView countView;
        public TextView successCountView;
        public TextView accuracyView;
    }
}
