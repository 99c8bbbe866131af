/*
 * Drives a two-level expandable list in which each group row is a chapter, showing its name and a
 * count, and each child row is a point in that chapter, showing its name and a count. The chapter
 * list comes from setChapters and is read by index on every bind, and the group and child counts
 * come straight from it. Tapping a group's count text opens the error-or-store points screen for
 * that chapter. It passes a mode number chosen from sourceType, together with the courseId,
 * paperId and fromHistory given to the constructor. The expand state swaps the group icon and
 * toggles its divider line.
 */
package app.exam.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.ixvelix.newexam.entity.ErroesOfPointsBean;

import app.common.resource.DensityUtil;
import app.common.resource.ResourceUtils;
import app.briderix.resource.DimenRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.core.util.ListUtil;
import ixvelix.navigation.ExamLauncher;

import java.util.List;

public class ErrorPointsAdapter extends BaseExpandableListAdapter {
    public boolean checked = false;
    public Context context;
    /**
     * Null until setChapters runs. getGroupCount treats null as no groups, so nothing is bound
     * before data arrives.
     */
    public List<ErroesOfPointsBean.ListBean> chapters;
    public String paperId;
    public String courseId;
    /**
     * Chooses the launch mode when a group's count is tapped. A value of 0 sends mode 13, 1 sends
     * mode 14, and any other value makes the tap do nothing.
     */
    public int sourceType;

    /**
     * Group and child rows each get their own inflater, and both are built from the same context.
     */
    public LayoutInflater groupInflater;
    public LayoutInflater childInflater;
    public boolean fromHistory;


    public ErrorPointsAdapter(Context context, String courseId, String paperId, int quesType, boolean fromHistory) {
        this.context = context;
        this.paperId = paperId;
        this.courseId = courseId;
        this.sourceType = quesType;
        this.fromHistory = fromHistory;
        groupInflater = LayoutInflater.from(context);
        childInflater = LayoutInflater.from(context);
    }


    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the list redraws only
     * when the caller triggers it.
     */
    public void setChapters(List<ErroesOfPointsBean.ListBean> chapters) {
        this.chapters = chapters;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter whose point list is null counts as having zero children. The chapter entry
        // itself is dereferenced here without a null check.
        return chapters.get(groupPosition).getPointList() == null ? 0 : chapters.get(groupPosition).getPointList().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows are bound by index in getChildView, so no child object is exposed. The constant ids
        // below go with hasStableIds returning false.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        final ErroesOfPointsBean.ListBean.PointListBean child;
        // The bounds and null checks turn an out-of-range position into a null child. In that case
        // the row's text is not set, and a recycled row keeps whatever it showed before.
        if (ListUtil.isValidIndex(chapters, groupPosition) &&
                chapters.get(groupPosition) != null &&
                ListUtil.isValidIndex(chapters.get(groupPosition).getPointList(), childPosition)) {
            child = chapters.get(groupPosition).getPointList().get(childPosition);
        } else {
            child = null;
        }
        // On first inflation the view lookups are cached in the row's tag, and recycled rows read
        // them back instead of searching again.
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false lets the row's root layout
            // attributes take effect without adding it to the parent.
            convertView = childInflater.inflate(LayoutRes2.ixvelix_pad_error_collection_diff_point_item_child, parent, false);
            holder = new ChildViewHolder();
            holder.titleView = convertView.findViewById(ViewIdRes.title);
            holder.countView = convertView.findViewById(ViewIdRes.tv_num);
            holder.lineView = convertView.findViewById(ViewIdRes.line);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        if (child != null) {
            holder.titleView.setText(child.getPointName());
            holder.countView.setText(String.valueOf(child.getPcount()));
        }
        // The cast requires the line view to sit directly in a ConstraintLayout. The last point of
        // a chapter gets a 0 dp left margin so its divider spans the row, and every other point is
        // indented by 30 dp. The bottom margin is the px_1 dimension in both cases.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.lineView.getLayoutParams();
        if (isLastChild) {
            params.setMargins(DensityUtil.dp2px(context, 0), 0, 0,
                    ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.px_1));
        } else {
            params.setMargins(DensityUtil.dp2px(context, 30), 0, 0,
                    ResourceUtils.getDimensionPixelSizeFromApp(DimenRes2.px_1));
        }

        // Setting the params back is what applies the new margins, including on a recycled row
        // that held the other margin.
        holder.lineView.setLayoutParams(params);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition,
                             boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final GroupViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout attributes from the XML are not
            // turned into layout params here.
            convertView = groupInflater.inflate(LayoutRes2.ixvelix_pad_error_collection_diff_point_item_group, null);
            holder = new GroupViewHolder();
            holder.iconView = convertView.findViewById(ViewIdRes.fav_group_iv);
            holder.titleView = convertView.findViewById(ViewIdRes.fav_group_tv);
            holder.countView = convertView.findViewById(ViewIdRes.fav_group_tv_count);
            holder.lineView = convertView.findViewById(ViewIdRes.line);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The group position is read without the bounds checks that child rows use.
        holder.titleView.setText(chapters.get(groupPosition).getChapterName());
        // The count is padded with five leading spaces. For example, a cpcount of 7 shows as "
        // 7".
        holder.countView.setText("     " + chapters.get(groupPosition).getCpcount());
        // A new listener is installed on every bind, so a recycled row always launches for the
        // groupPosition it currently shows. For example, with sourceType 1 and chapter id 42, the
        // call passes "42" and mode 14.
        holder.countView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (sourceType) {
                    case 0:
                        ExamLauncher.startErrorOrStorePoints(context, courseId, paperId + "", String.valueOf(chapters.get(groupPosition).getChapterID()),
                                null, true, 13, fromHistory);
                        break;
                    case 1:
                        ExamLauncher.startErrorOrStorePoints(context, courseId, paperId + "", String.valueOf(chapters.get(groupPosition).getChapterID()),
                                null, true, 14, fromHistory);
                        break;
                    default:
                        break;
                }
            }
        });
        // Expanded and collapsed states each get their own icon. When expanded, the divider is
        // made INVISIBLE, so it keeps its space in the layout.
        if (isExpanded) {
            holder.iconView.setImageResource(DrawableIds.ixvelix_pad_sc_icon_zk);
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setImageResource(DrawableIds.ixvelix_pad_sc_icon_sq);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getGroupCount() {
        // A null chapter list yields zero groups, which keeps the list empty before setChapters is
        // called.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Caches the views of one chapter row so rebinding avoids repeated lookups.
     */
    public static class GroupViewHolder {
        /**
         * 图标
         */
        public ImageView iconView;
        /**
         * 内容
         */
        public TextView titleView;
        /**
         * 数量
         */
        public TextView countView;

        /**
         * Divider under the chapter row, hidden while the chapter is expanded.
         */
        public View lineView;


    }


    /**
     * Caches the views of one point row.
     */
    public static class ChildViewHolder {
        /**
         * 内容
         */
        public TextView titleView;
        /**
         * 数量
         */
        public TextView countView;
        /**
         * Divider under the point row, whose left margin depends on whether the point is the last
         * in its chapter.
         */
        public View lineView;
    }


}
