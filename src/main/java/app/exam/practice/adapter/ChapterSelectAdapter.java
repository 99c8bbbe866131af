/*
 * Shows chapters as groups with their own points as checkbox children, and keeps two records of
 * selection in step: each Point's checked flag and the selectedIds list of point IDs. Every
 * checkbox change, select-all or invert updates both, then sends the total selected count to the
 * handler and refreshes the list. The refresh redraws each group's per-chapter count, which is
 * computed from the flags. The select-all and invert buttons appear only on the first child row of
 * a group and act on that whole group.
 */
package app.exam.practice.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.DeviceUtils;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import com.obdera.ixvelix.newexam.entity.Chapter;
import com.obdera.ixvelix.newexam.entity.Point;

import java.util.ArrayList;
import java.util.List;

public class ChapterSelectAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<Chapter> chapters;
    public Handler handler;
    /**
     * Point IDs selected across all chapters; add paths check contains first, so an ID appears at
     * most once. getSelectedIds returns this live list, not a copy.
     */
    public List<String> selectedIds;
    /**
     * Read once at construction and compared against a single device model in getChildView.
     */
    public String deviceModel;


    public ChapterSelectAdapter(Context context, List<Chapter> chapters, Handler handler) {
        this.context = context;
        this.chapters = chapters;
        this.handler = handler;
        selectedIds = new ArrayList<String>();
        deviceModel = DeviceUtils.getModel();
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * 发送更新选择的数目的消息
     */
    public final void sendSelectedCount() {
        Message msg = new Message();
        msg.what = -100;
        msg.obj = selectedIds.size();
        handler.sendMessage(msg);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chapters.get(groupPosition).getPointList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids equal their position and group ids equal theirs, which hasStableIds declares
        // stable.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final Point point = chapters.get(groupPosition).getPointList().get(childPosition);
        String pointName = chapters.get(groupPosition).getPointList().get(childPosition).getPointName();
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(LayoutRes2.item_practice_children, null);
        }
        CheckBox cb = (CheckBox) view.findViewById(ViewIdRes.cb_child);
        // Only the matching device gets the extra left padding; the model does not change during
        // the run, so recycled rows never need it reset.
        if ("Xiaomi MI 2S".equals(deviceModel)) {
            //小米2S上把checkbox的位置向右移动一些
            cb.setPadding(45, 0, 0, 0);
        }

        cb.setText(pointName);
        // The listener is replaced before setChecked below, so when a recycled checkbox changes
        // state the callback fires for this row's point rather than the point the row showed
        // before, writing back the point's own state.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 修改数据实体的选中状态为传入的状态
                point.setIsChecked(isChecked);
                if (isChecked) {
                    // contains keeps IDs unique; on uncheck, List.remove drops the matching string
                    // and does nothing if it is absent.
                    if (!selectedIds.contains(point.getPointId())) {
                        selectedIds.add(point.getPointId());
                    }
                }

                if (!isChecked) {
                    selectedIds.remove(point.getPointId());

                }

                //发送更新选择的数目的消息
                sendSelectedCount();
                // The refresh redraws group rows so their per-chapter counts match the flags.
                notifyDataSetChanged();
            }
        });
        cb.setChecked(point.getIsChecked());

        //只在第一个孩子存在的情况下，显示“全选，反选”两个按钮
        RelativeLayout rl = (RelativeLayout) view.findViewById(ViewIdRes.rl_choose_control);
        // Hidden first because a recycled row may have been a first child; only position 0 shows
        // the control bar again.
        rl.setVisibility(View.GONE);
        if (childPosition == 0) {
            rl.setVisibility(View.VISIBLE);
            Button btSelectionAll = (Button) view.findViewById(ViewIdRes.bt_selection_all);
            // Marks every point in this group checked and adds any missing IDs; IDs from other
            // groups stay as they are.
            btSelectionAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获得组的孩子
                    List<Point> points = chapters.get(groupPosition).getPointList();
                    //全选
                    for (int i = 0; i < points.size(); i++) {
                        points.get(i).setIsChecked(true);

                        if (!selectedIds.contains(points.get(i).getPointId())) {
                            selectedIds.add(points.get(i).getPointId());
                        }
                    }

                    notifyDataSetChanged();

                    //发送更新选择的数目的消息
                    sendSelectedCount();
                }

            });

            Button btReverseSelection = (Button) view.findViewById(ViewIdRes.bt_reverse_selection);
            // Flips each point's flag and toggles its ID by its presence in selectedIds. Example:
            // A is checked and listed, B is unchecked and not listed; afterwards A is unchecked
            // and removed, and B is checked and added.
            btReverseSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获得组的孩子
                    List<Point> points = chapters.get(groupPosition).getPointList();
                    //反选
                    for (int i = 0; i < points.size(); i++) {
                        Boolean isChecked = !points.get(i).getIsChecked();
                        points.get(i).setIsChecked(isChecked);

                        if (selectedIds.contains(points.get(i).getPointId())) {
                            selectedIds.remove(points.get(i).getPointId());
                        } else {
                            selectedIds.add(points.get(i).getPointId());
                        }

                    }
                    sendSelectedCount();
                    notifyDataSetChanged();
                }
            });

        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null point list counts as no children, though getChild and getChildView read the list
        // directly.
        List<Point> points = chapters.get(groupPosition).getPointList();
        if (points == null) {
            return 0;
        }
        return points.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapters.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View v, ViewGroup parent) {
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(LayoutRes2.item_practice_parent, null);
        }
        ImageView ivIndicator = (ImageView) v.findViewById(ViewIdRes.iv_indicator);
        // The indicator image follows the expanded flag: tab_up when open, tab_down when closed.
        if (isExpanded) {
            ivIndicator.setImageResource(DrawableIds.tab_up);
        } else {
            ivIndicator.setImageResource(DrawableIds.tab_down);
        }

        TextView tvTitle = (TextView) v.findViewById(ViewIdRes.tv_chapter_title);
        TextView tvSelectedItemAcount = (TextView) v.findViewById(ViewIdRes.tv_selected_item_account);
        tvTitle.setText(chapters.get(groupPosition).getChapterName());

        showSelectedCount(tvSelectedItemAcount, groupPosition);

        return v;
    }

    /**
     * Counts checked flags in the group, not selectedIds; 3 checked of 5 shows "3", and zero shows
     * empty text instead of "0".
     */
    public final void showSelectedCount(TextView tvSelectedItemAcount, int groupPosition) {
        List<Point> points = chapters.get(groupPosition).getPointList();

        int selectCount = 0;
        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                if (points.get(i).getIsChecked()) {
                    selectCount++;
                }
            }
        }
        if (selectCount == 0) {
            tvSelectedItemAcount.setText("");
            return;
        }
        tvSelectedItemAcount.setText(String.valueOf(selectCount));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
