/*
 * Feeds an expandable list in which each entry of chapters is a group, and the same points list
 * supplies the children of every group, because the child methods ignore groupPosition. Group rows
 * show the chapter name, an optional point count, and a name color chosen from the chapter's biz
 * code and the exam mode. They also show an indicator icon whose clicks report the group position
 * to the OnIconClickListener. Child rows show a point's name, star rating, progress and accuracy
 * text. Rows are recycled through holders stored as view tags, and updateData swaps both lists and
 * refreshes the list.
 */
package app.exam.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.core.util.StringUtils2;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.user.UserSession;
import exam.highfrequency.constants.HighFrequencyStrings;

import com.obdera.ixvelix.newexam.entity.ChapterListItemBean;
import com.obdera.ixvelix.newexam.entity.ChapterPointItemBean;
import com.obdera.ixvelix.newexam.widget.ExpandRelativLayout;

import java.util.List;

public class ChapterListAdapter extends BaseExpandableListAdapter {
    /**
     * One element per group; may be null, which getGroupCount reports as zero groups.
     */
    public List<ChapterListItemBean> chapters;
    /**
     * Shared child list: every group exposes these same points, so expanding any chapter shows
     * identical rows.
     */
    public List<ChapterPointItemBean> points;
    public LayoutInflater groupInflater;
    public LayoutInflater childInflater;
    public String subjectId;
    public Context context;
    public String paperId;
    /**
     * May be null; icon clicks are then ignored.
     */
    public OnIconClickListener listener;

    public ChapterListAdapter(Context context, List<ChapterListItemBean> chapters,
                              List<ChapterPointItemBean> points, String subjectId, String paperId, OnIconClickListener listener) {
        this.context = context;
        this.chapters = chapters;
        this.points = points;
        this.subjectId = subjectId;
        this.paperId = paperId;
        this.listener = listener;
        groupInflater = LayoutInflater.from(context);
        childInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list references as they are, then notifyDataSetChanged makes the list
     * re-read counts and rebind rows; passing a null list yields zero groups or zero children.
     */
    public void updateData(List<ChapterListItemBean> chapters, List<ChapterPointItemBean> points) {
        this.chapters = chapters;
        this.points = points;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (chapters == null) {
            return 0;
        }
        return chapters.size();
    }

    /**
     * groupPosition is ignored, so each group reports points.size() children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (points == null) {
            return 0;
        }
        return points.size();
    }

    /**
     * Assumes chapters is non-null; an empty list returns null rather than letting get throw,
     * while any other out-of-range position still throws.
     */
    @Override
    public Object getGroup(int groupPosition) {
        if (chapters.size() == 0) {
            return null;
        }
        return chapters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (points.size() == 0) {
            return null;
        }
        return points.get(childPosition);
    }

    /**
     * All ids are 0 and hasStableIds returns false, so the list cannot track rows by id across
     * data changes.
     */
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A new row is inflated and its child views are looked up once; later binds of a recycled
        // row read the same holder back from the tag.
        if (convertView == null) {
            convertView = groupInflater.inflate(LayoutRes2.newexam_item_chapter_group, null);
            groupHolder = new GroupHolder();
            groupHolder.expandLayout = (ExpandRelativLayout) convertView.findViewById(ViewIdRes.expand_list);
            groupHolder.mainNameView = (TextView) convertView.findViewById(ViewIdRes.chapter_main_name);
            groupHolder.subNameView = (TextView) convertView.findViewById(ViewIdRes.chapter_sub_name);
            groupHolder.indicatorIcon = (ImageView) convertView.findViewById(ViewIdRes.chapter_right_icon);
            // Set only on inflation; no bind path hides the icon, so it stays visible on recycled
            // rows.
            groupHolder.indicatorIcon.setVisibility(View.VISIBLE);
            groupHolder.subText1View = (TextView) convertView.findViewById(ViewIdRes.sub_text_1);
            groupHolder.subText2View = (TextView) convertView.findViewById(ViewIdRes.sub_text_2);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        ChapterListItemBean bean = chapters.get(groupPosition);
        groupHolder.mainNameView.setText(bean.getChapterName());
        // Concatenation turns the count into text, and a null value becomes the string "null",
        // which the next check treats like zero. For example a count of 0 blanks all three texts,
        // while 5 shows the label, "5" and the unit text.
        String pointCount = bean.getPointCount() + "";
        if (StringUtils2.isEmpty(pointCount) || pointCount.equals("0") || pointCount.equals("null")) {
            groupHolder.subText1View.setText("");
            groupHolder.subNameView.setText("");
            groupHolder.subText2View.setText("");
        } else {
            groupHolder.subText1View.setText("考点");
            groupHolder.subNameView.setText(pointCount);
            groupHolder.subText2View.setText("个");
        }

        // Both branches set a color so a recycled row never keeps the gray of a previous chapter;
        // gray applies only when the biz code is "2" and the session is not in exam mode.
        if ("2".equals(bean.getIsBizCode()) && !UserSession.isExamMode()) {
            groupHolder.mainNameView.setTextColor(context.getResources().getColor(ColorRes2.exam_answer_text_gray));
        } else {
            groupHolder.mainNameView.setTextColor(context.getResources().getColor(ColorRes2.exam_card_text));
        }
        // Keeps the custom layout's open state in step with the list's expanded flag for this
        // group.
        groupHolder.expandLayout.setOpen(isExpanded);
        // The position is stored on the icon and read back in onClick, so the callback reports the
        // position this row was last bound to.
        groupHolder.indicatorIcon.setTag(groupPosition);
        groupHolder.indicatorIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();
                if (listener != null) {
                    listener.onIconClick(pos);
                }
            }
        });

        return convertView;
    }

    /**
     * Called with the group position of the clicked indicator icon.
     */
    public interface OnIconClickListener {
        public void onIconClick(int position);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = childInflater.inflate(LayoutRes2.newexam_item_chapter_child, null);
            childHolder = new ChildHolder();
            childHolder.nameView = (TextView) convertView.findViewById(ViewIdRes.point_main_name);
            childHolder.ratingBar = (RatingBar) convertView.findViewById(ViewIdRes.point_star);
            childHolder.icon = (ImageView) convertView.findViewById(ViewIdRes.point_right_icon);
            childHolder.accuracyView = (TextView) convertView.findViewById(ViewIdRes.tv_accuracy);
            childHolder.progressView = (TextView) convertView.findViewById(ViewIdRes.tv_progress);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // With an empty points list nothing is bound, so a recycled row keeps the texts from its
        // previous use.
        if (points.size() > 0) {
            // childPosition alone picks the point, matching getChildrenCount.
            ChapterPointItemBean bean = points.get(childPosition);
            childHolder.nameView.setText(bean.getPointName());

            if ("2".equals(bean.getIsBizCode()) && !UserSession.isExamMode()) {
                childHolder.nameView.setTextColor(context.getResources().getColor(ColorRes2.exam_answer_text_gray));
            } else {
                childHolder.nameView.setTextColor(context.getResources().getColor(ColorRes2.exam_card_text));
            }
            // The level text is parsed as a float star value; a non-numeric level throws
            // NumberFormatException, and an empty one shows zero stars.
            if (!StringUtils2.isEmpty(bean.getPointLevel())) {
                childHolder.ratingBar.setRating(Float.parseFloat(bean.getPointLevel()));
            } else {
                childHolder.ratingBar.setRating(0.0F);
            }
            // Three cases. When both counts are present it shows done, separator, total, so doNum
            // "3" and totalNum "10" give "3", slashText, "10". When only the total is present it
            // puts zeroSlashPrefix before it. Otherwise it shows emptyText.
            if (!StringUtils2.isEmpty(bean.getTotalNum()) && !StringUtils2.isEmpty(bean.getDoNum())) {
                childHolder.progressView.setText(bean.getDoNum() + HighFrequencyStrings.slashText + bean.getTotalNum());
            } else if (!StringUtils2.isEmpty(bean.getTotalNum()) && StringUtils2.isEmpty(bean.getDoNum())) {
                childHolder.progressView.setText(HighFrequencyStrings.zeroSlashPrefix + bean.getTotalNum());
            } else {
                childHolder.progressView.setText(HighFrequencyStrings.emptyText);
            }
            // A present rate is shown followed by percentSign; an empty one falls back to
            // zeroPercentText.
            if (!StringUtils2.isEmpty(bean.getRightRate())) {
                childHolder.accuracyView.setText(bean.getRightRate() + HighFrequencyStrings.percentSign);
            } else {
                childHolder.accuracyView.setText(HighFrequencyStrings.zeroPercentText);
            }

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the views of one group row so getGroupView finds them once per inflated row.
     */
    public static class GroupHolder {
        public ExpandRelativLayout expandLayout;
        public TextView mainNameView;
        public TextView subNameView;
        public ImageView indicatorIcon;
        public TextView subText1View;
        public TextView subText2View;
    }

    /**
     * Caches the views of one child row for reuse by getChildView.
     */
    public static class ChildHolder {
        public TextView nameView;
        public RatingBar ratingBar;
        public ImageView icon;
        public TextView accuracyView;
        public TextView progressView;
    }
}
