/*
 * Feeds an expandable list whose group rows show a chapter name with its point count, and whose
 * child rows show a point's name, star level, progress and accuracy. The constructor or setData
 * supplies two separate lists. Every group expands to the whole point list, because child lookups
 * use only childPosition. Each row is inflated once and then reused through a view holder stored
 * as its tag. Progress and accuracy text is built from the HighFrequencyStrings pieces.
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

import com.obdera.ixvelix.newexam.entity.HighFrequencyItemBean;
import com.obdera.ixvelix.newexam.entity.HighFrequencyPointItemBean;
import com.obdera.ixvelix.newexam.widget.ExpandRelativLayout;

import app.core.util.StringUtils2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import exam.highfrequency.constants.HighFrequencyStrings;

import java.util.List;

public class HighFrequencyAdapter extends BaseExpandableListAdapter {
	public LayoutInflater groupInflater;
	public LayoutInflater childInflater;
	public Context context;
	public List<HighFrequencyItemBean> chapterList;
	public List<HighFrequencyPointItemBean> pointList;
	public String titleText;
	public String subtitleText;

	public HighFrequencyAdapter(Context context,
			List<HighFrequencyItemBean> group,List<HighFrequencyPointItemBean> child, String title, String subtitle) {
		this.context = context;
		this.chapterList = group;
		this.pointList=child;
		this.subtitleText=subtitle;
		this.titleText=title;
		groupInflater = LayoutInflater.from(context);
		childInflater = LayoutInflater.from(context);
	}

	/**
	 * Both lists are held by reference. notifyDataSetChanged makes the list view ask for counts
	 * again and rebind the visible rows.
	 */
	public void setData(List<HighFrequencyItemBean> group,List<HighFrequencyPointItemBean> child) {
		this.chapterList = group;
		this.pointList=child;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// An empty point list gives null rather than an IndexOutOfBoundsException; groupPosition
		// plays no part in the lookup.
		if (pointList.size()==0) {
			return null;
		}
		return pointList.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child and group id is 0. With hasStableIds returning false, the list view does not
		// rely on these ids.
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// The child layout is inflated only when no recycled row is offered. The looked-up views
		// are cached in a holder set as the row's tag, and recycled rows take that holder back
		// instead of searching again.
		if (convertView == null) {
			convertView = childInflater.inflate(
					LayoutRes2.newexam_item_chapter_child, null);
			holder = new ChildViewHolder();
			holder.pointNameView = (TextView) convertView
					.findViewById(ViewIdRes.point_main_name);
			holder.progressView = (TextView) convertView
					.findViewById(ViewIdRes.tv_progress);
			holder.accuracyView = (TextView) convertView
					.findViewById(ViewIdRes.tv_accuracy);
			holder.pointStarView = (RatingBar) convertView
					.findViewById(ViewIdRes.point_star);
			holder.pointRightIconView = (ImageView) convertView
					.findViewById(ViewIdRes.point_right_icon);
			
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Text is rebound only when points exist. With an empty list, a recycled row keeps
		// whatever it showed before.
		if (pointList.size()>0) {
			HighFrequencyPointItemBean bean=pointList.get(childPosition);
			holder.pointNameView.setText(bean.getPointName());
			// A missing level, an empty string or the literal text "null" gives zero stars.
			// Anything else is parsed as a float, so "3" gives 3.0 stars, and a non-numeric value
			// throws NumberFormatException.
			if(bean.getPointLevel()==null||"".equals(bean.getPointLevel())||"null".equals(bean.getPointLevel())){
				holder.pointStarView.setRating(0);
			}else{
				holder.pointStarView.setRating(Float.parseFloat(bean.getPointLevel()));
			}
			// Progress reads doNum, a slash, then totalNum: doNum "4" with totalNum "20" shows
			// "4/20". With only totalNum it shows "0/20". Without totalNum it is blank, even if
			// doNum is set.
			if(!StringUtils2.isEmpty(bean.getTotalNum())&&!StringUtils2.isEmpty(bean.getDoNum())){
				holder.progressView.setText(bean.getDoNum()+HighFrequencyStrings.slashText+bean.getTotalNum());
			}else if(!StringUtils2.isEmpty(bean.getTotalNum())&&StringUtils2.isEmpty(bean.getDoNum())){
				holder.progressView.setText(HighFrequencyStrings.zeroSlashPrefix+bean.getTotalNum());
			}else{
				holder.progressView.setText(HighFrequencyStrings.emptyText);
			}
			// The rate gets a percent sign appended, so "85" shows "85%"; an empty rate falls back
			// to "0%".
			if(!StringUtils2.isEmpty(bean.getRightRate())){
				holder.accuracyView.setText(bean.getRightRate()+HighFrequencyStrings.percentSign);
			}else{
				holder.accuracyView.setText(HighFrequencyStrings.zeroPercentText);
			}
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports the full point list size, whatever groupPosition is; a null list
		// counts as zero.
		return pointList==null?0:pointList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		if (chapterList.size()==0) {
			return null;
		}
		return chapterList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return chapterList == null ? 0 : chapterList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = groupInflater.inflate(
					LayoutRes2.newexam_item_chapter_group, null);
			holder = new GroupViewHolder();
			holder.expandLayout=(ExpandRelativLayout) convertView.findViewById(ViewIdRes.expand_list);
			holder.chapterNameView = (TextView) convertView
					.findViewById(ViewIdRes.chapter_main_name);
			holder.chapterSubNameView = (TextView) convertView
					.findViewById(ViewIdRes.chapter_sub_name);
			holder.chapterRightIconView = (ImageView) convertView
					.findViewById(ViewIdRes.chapter_right_icon);
			holder.subTextView1=(TextView) convertView.findViewById(ViewIdRes.sub_text_1);
			
			holder.subTextView2=(TextView) convertView.findViewById(ViewIdRes.sub_text_2);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		 // Unlike the child view, this reads the chapter without an emptiness check; it relies on
		 // getGroupCount keeping positions in range.
		 HighFrequencyItemBean bean=chapterList.get(groupPosition);
		 holder.chapterNameView.setText(bean.getChapterName());
		// The point-count labels are filled only for a non-empty count other than "0" or "null",
		// so "12" fills all three. Otherwise all three are cleared, so a recycled row shows
		// nothing left over.
		if(!StringUtils2.isEmpty(bean.getPointCount())&&!bean.getPointCount().equals("0")&&!bean.getPointCount().equals("null")){
			holder.subTextView1.setText("考点");
			holder.chapterSubNameView.setText(bean.getPointCount());
			holder.subTextView2.setText("个");
		}else{
			holder.subTextView1.setText("");
			holder.chapterSubNameView.setText("");
			holder.subTextView2.setText("");
		}

		// The right icon is hidden on every bind; its tag still records the group position.
		holder.chapterRightIconView.setVisibility(View.GONE);
		holder.chapterRightIconView.setTag(groupPosition);
		holder.chapterRightIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// The list's expanded state is passed to the custom layout on every bind, so a reused row
		// takes the state of the group it now shows.
		holder.expandLayout.setOpen(isExpanded);
		return convertView;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child clicks reach the expandable list's child-click listener.
		return true;
	}

	/**
	 * 二级列表的viewholder
	 */
	public static class ChildViewHolder {
		public TextView pointNameView;
		public TextView progressView;
		public TextView accuracyView;
		public RatingBar pointStarView;
		public ImageView pointRightIconView;

	}

	/**
	 * 一级列表的ViewHolder
	 */
	public static class GroupViewHolder {
		public ExpandRelativLayout expandLayout;
		public TextView chapterNameView;
		public TextView chapterSubNameView;
		public ImageView chapterRightIconView;
		public TextView subTextView1;
		public TextView subTextView2;

	}
}
