/*
 * Feeds an ExpandableListView with chapters as groups and exam points as children. Each row is
 * bound through a view holder kept in the row's tag, so recycled rows skip the findViewById
 * lookups. Group rows show the chapter name, an optional point count and an icon that follows the
 * expanded state. Child rows show point name, star rating, progress and accuracy, each with a
 * fallback for empty values. Both lists are held as given and are swapped together by updateData,
 * and every group is served from the one points list whatever its position.
 */
package app.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdera.ixvelix.newexam.entity.HighFrequencyItemBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointItemBean;

import app.common.resource.DensityUtil;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.core.util.StringUtils2;
import exam.highfrequency.constants.HighFrequencyStrings;

import java.util.List;

public class ChapterExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Group data; a null list counts as zero groups in getGroupCount.
     */
    public List<HighFrequencyItemBean> chapters;
    /**
     * Child data shared by all groups: getChildrenCount returns its full size for any group, and
     * getChild and getChildView index it by childPosition alone.
     */
    public List<HighFrequencyPointItemBean> points;
    /**
     * Both inflaters come from the same context; group and child rows simply use separate fields.
     */
    public LayoutInflater groupInflater;
    public LayoutInflater childInflater;
    public Context context;
    public String paperId;
    public String subjectName;
    
    public ChapterExpandableAdapter(Context context, List<HighFrequencyItemBean> chapters, List<HighFrequencyPointItemBean> points, String subjectName, String paperId) {
        this.context = context;
        this.chapters = chapters;
        this.points = points;
        this.paperId = paperId;
        this.subjectName = subjectName;
        groupInflater = LayoutInflater.from(context);
        childInflater = LayoutInflater.from(context);
    }
    
    /**
     * 更新全部子父数据
     *
     */
    public void updateData(List<HighFrequencyItemBean> chapters, List<HighFrequencyPointItemBean> points) {
        // Replaces both lists at once before asking the list to redraw, so groups and children
        // always come from the same update.
        this.chapters = chapters;
        this.points = points;
        notifyDataSetChanged();
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the list is empty; groupPosition plays no part in the lookup.
        if (points.size() == 0) {
            return null;
        }
        return points.get(childPosition);
    }
    
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are all 0 and hasStableIds reports false, so the list cannot tell rows apart by id.
        return 0;
    }
    
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A fresh row builds a ChildViewHolder and stores it as the tag; a recycled row reads it
        // back, so the tag of this layout must hold a ChildViewHolder.
        if (convertView == null) {
            convertView = childInflater.inflate(LayoutRes2.ixvelix_pad_item_chapter_child, null);
            holder = new ChildViewHolder();
            holder.pointName = convertView.findViewById(ViewIdRes.point_main_name);
            holder.progressText = convertView.findViewById(ViewIdRes.tv_progress);
            holder.accuracyText = convertView.findViewById(ViewIdRes.tv_accuracy);
            holder.pointRating = convertView.findViewById(ViewIdRes.point_star);
            holder.rightIcon = convertView.findViewById(ViewIdRes.point_right_icon);
            holder.divider = convertView.findViewById(ViewIdRes.line);
            
            convertView.setTag(holder);
        }
        else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        
        // The divider margin is set on every bind because recycled rows keep the margin of the
        // item they last showed. The last child of a group gets a 0 dp start margin so its line
        // runs full width; the others are indented by 30 dp.
        ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
        if (isLastChild) {
            marginLayoutParams.setMarginStart(DensityUtil.dp2px(context, 0));
        }
        else {
            marginLayoutParams.setMarginStart(DensityUtil.dp2px(context, 30));
        }
        holder.divider.setLayoutParams(marginLayoutParams);
        
        //子布局数据绑定
        if (points.size() > 0) {
            HighFrequencyPointItemBean pointItem = points.get(childPosition);
            holder.pointName.setText(pointItem.getPointName());
            
            //星星
            String pointLevel = pointItem.getPointLevel();
            // The literal text "null" is treated like a missing level and shows zero stars. Any
            // other value goes through Float.parseFloat, so "3.5" gives three and a half stars.
            if (pointLevel != null && !"".equals(pointLevel) && !"null".equals(pointLevel)) {
                holder.pointRating.setRating(Float.parseFloat(pointLevel));
            }
            else {
                holder.pointRating.setRating(0);
            }
            
            //进度
            if (!StringUtils2.isEmpty(pointItem.getTotalNum()) && !StringUtils2.isEmpty(pointItem.getDoNum())) {
                // There are three cases. With both counts present, "4" done of "20" shows 4,
                // slashText, 20. With only the total present, zeroSlashPrefix is placed before it.
                // Anything else falls back to emptyText.
                holder.progressText.setText(pointItem.getDoNum() + HighFrequencyStrings.slashText
                        + pointItem.getTotalNum());
            }
            else {
                if (!StringUtils2.isEmpty(pointItem.getTotalNum()) && StringUtils2.isEmpty(pointItem.getDoNum())) {
                    holder.progressText.setText(HighFrequencyStrings.zeroSlashPrefix + pointItem.getTotalNum());
                }
                else {
                    holder.progressText.setText(HighFrequencyStrings.emptyText);
                }
            }
            
            //正确率
            if (!StringUtils2.isEmpty(pointItem.getRightRate())) {
                // A rate such as "85" becomes 85 followed by percentSign; an empty rate shows
                // zeroPercentText instead.
                holder.accuracyText.setText(pointItem.getRightRate() + HighFrequencyStrings.percentSign);
            }
            else {
                holder.accuracyText.setText(HighFrequencyStrings.zeroPercentText);
            }
        }
        
        return convertView;
    }
    
    @Override
    public int getChildrenCount(int groupPosition) {
        return points == null ? 0 : points.size();
    }
    
    @Override
    public Object getGroup(int groupPosition) {
        if (chapters.size() == 0) {
            return null;
        }
        return chapters.get(groupPosition);
    }
    
    @Override
    public int getGroupCount() {
        return chapters == null ? 0 : chapters.size();
    }
    
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Uses the same holder-in-tag scheme as getChildView, here with GroupViewHolder.
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = groupInflater.inflate(LayoutRes2.ixvelix_pad_item_chapter_group, null);
            holder = new GroupViewHolder();
            holder.plusIcon = convertView.findViewById(ViewIdRes.iv_plus);
            holder.chapterName = convertView.findViewById(ViewIdRes.chapter_main_name);
            holder.pointCountText = convertView.findViewById(ViewIdRes.chapter_sub_name);
            holder.pointLabel = convertView.findViewById(ViewIdRes.sub_text_1);
            holder.pointUnit = convertView.findViewById(ViewIdRes.sub_text_2);
            holder.divider = convertView.findViewById(ViewIdRes.line);
            
            convertView.setTag(holder);
        }
        else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        
        HighFrequencyItemBean item = chapters.get(groupPosition);
        holder.chapterName.setText(item.getChapterName());
        //考点数量
        if (StringUtils2.isEmpty(item.getPointCount()) || item.getPointCount().equals("0") || item.getPointCount().equals("null")) {
            // An empty, "0" or "null" count clears the label, number and unit so no count appears.
            // A count of "12" instead shows 考点, 12 and 个 in three separate views.
            holder.pointLabel.setText("");
            holder.pointCountText.setText("");
            holder.pointUnit.setText("");
        }
        else {
            holder.pointLabel.setText("考点");
            holder.pointCountText.setText(item.getPointCount());
            holder.pointUnit.setText("个");
        }
        
        // Every bind sets both the icon and the divider from isExpanded, since a recycled row may
        // come from a group in the other state. The divider hides while the group is open.
        if (isExpanded) {
            holder.plusIcon.setImageResource(DrawableIds.ixvelix_pad_sc_icon_zk);
            holder.divider.setVisibility(View.INVISIBLE);
        }
        else {
            holder.plusIcon.setImageResource(DrawableIds.ixvelix_pad_sc_icon_sq);
            holder.divider.setVisibility(View.VISIBLE);
        }
        
        return convertView;
    }
    
    @Override
    public boolean hasStableIds() {
        return false;
    }
    
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    
    /**
     * Views of one group row, looked up once at inflation.
     */
    public static class GroupViewHolder {
        public ImageView plusIcon;
        public TextView chapterName;
        public TextView pointCountText;
        public TextView pointLabel;
        public TextView pointUnit;
        public View divider;
    }
    
    /**
     * Views of one child row, looked up once at inflation.
     */
    public static class ChildViewHolder {
        public TextView pointName;
        public TextView progressText;
        public TextView accuracyText;
        public RatingBar pointRating;
        public TextView rightIcon;
        public View divider;
    }
    
}
