/*
 * Lists unfinished exam entries grouped under date headers, and each row can expand to show
 * progress read from a saved record file on external storage. setData stores the entries and the
 * user id, which becomes part of the record file path, and does not refresh the view itself. On
 * expand, addFooter calls loadRecord, adds two detail rows through addDetailRow and then a "继续做题"
 * button that forwards to the ItemClickListener. The expanded flag is stored on each ScoreInfo,
 * not in the holder, so it survives view recycling and is reapplied on each bind.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.exam.entity.ExamRecordEntity;
import com.obdera.ixvelix.exam.entity.ScoreInfo;

import app.common.resource.ImageLoader;
import app.user.UserSession;
import app.core.util.ConfigManager;
import app.core.util.StorageUtil;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.model.ExamRecord;
import exam.result.upload.ExamUtil;
import app.base.exam.module.helper.TimeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

public class OldUnfinishedRecordAdapter extends RecyclerView.Adapter<OldUnfinishedRecordAdapter.ViewHoder> {

	private Context context;
	private List<ScoreInfo> scores;
	private ItemClickListener listener;
	/**
	 * Used only as a path segment in loadRecord, so it has to match the folder the record files
	 * were written under.
	 */
	private String userId;

	public OldUnfinishedRecordAdapter() {

	}

	/**
	 * Stores the list by reference and does not notify the adapter, so the caller triggers any
	 * refresh.
	 */
	public void setData(List<ScoreInfo> scoreInfos, String userId) {
		this.userId = userId;
		this.scores = scoreInfos;
	}

	public void setListener(ItemClickListener itemListener) {
		this.listener = itemListener;
	}

	@Override
	public int getItemCount() {
		return scores == null ? 0 : scores.size();
	}

	@Override
	public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.accomplish_fragment_adapter_item, parent, false);
		ViewHoder viewHoder = new ViewHoder(view);
		return viewHoder;
	}

	@Override
	public void onBindViewHolder(ViewHoder holder, final int position) {
		//加载时间
		holder.getDateView().setText(scores.get(position).getCreateTime());
		// The date header shows on the first row and wherever the create time differs from the
		// previous row. For example, the times A, A, B show headers on rows 0 and 2. This grouping
		// only works if entries with equal dates are next to each other. TextUtils.equals treats
		// two null times as equal.
		if (position == 0) {
			holder.getDateLayout().setVisibility(View.VISIBLE);
		} else {
			if (TextUtils.equals(scores.get(position - 1).getCreateTime(), scores.get(position).getCreateTime())) {
				holder.getDateLayout().setVisibility(View.GONE);
			} else {
				holder.getDateLayout().setVisibility(View.VISIBLE);
			}
		}
		holder.getUncompleteView().setVisibility(View.VISIBLE);
		holder.getPaperNameView().setText(scores.get(position).getPaperName());
		holder.getCenterNameView().setText(scores.get(position).getCenterName());
		// The content is cleared before addFooter rebuilds it, so a recycled holder never keeps
		// the detail rows of a different entry. If no record loads, the area stays visible but
		// empty.
		if (scores.get(position).isExpandable()) {
			holder.getContentRoot().setVisibility(View.VISIBLE);
			holder.getExpandIcon().setImageResource(DrawableIds.newexam_icon_open);
			holder.getContentRoot().removeAllViews();
			addFooter(holder, position);
		} else {
			holder.getContentRoot().setVisibility(View.GONE);
			holder.getExpandIcon().setImageResource(DrawableIds.newexam_icon_add);
		}
		// The toggle reads the holder's current visibility, flips it together with the icon and
		// the stored flag, and then rebuilds the content in both directions, also when collapsing.
		holder.getClickLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (holder.getContentRoot().getVisibility() == View.VISIBLE) {
					holder.getContentRoot().setVisibility(View.GONE);
					ImageLoader.loadWithScaleType(holder.getExpandIcon(), DrawableIds.newexam_icon_add, 0, ImageView.ScaleType.CENTER_INSIDE);
					scores.get(position).setExpandable(false);
				} else {

					holder.getContentRoot().setVisibility(View.VISIBLE);
					ImageLoader.loadWithScaleType(holder.getExpandIcon(), DrawableIds.newexam_icon_open, 0, ImageView.ScaleType.CENTER_INSIDE);

					scores.get(position).setExpandable(true);
				}
				addFooter(holder, position);
			}
		});
	}

	/**
	 * 给item动态添加做题详情和继续做题的布局
	 */
	private void addFooter(final ViewHoder holder, final int position) {
		// Returns early on a null entry or when no record loads, without touching the existing
		// child views.
		ScoreInfo scoreInfo = scores.get(position);
		if (scoreInfo == null) {
			return;
		}
		ExamRecordEntity examRecordEntity = loadRecord(scoreInfo, userId);
		if (examRecordEntity == null) {
			return;
		}
		// Clears old children so that repeated toggles do not stack duplicate detail rows.
		if (holder.getContentRoot().getChildCount() > 0) {
			holder.getContentRoot().removeAllViews();
		}
		// The unanswered count is derived from the totals. For example, 50 total and 20 answered
		// gives "共50题,已做20道,未做30道".
		addDetailRow(holder, 0, "共" + examRecordEntity.getQuesTotalNum() + "题,已做" + examRecordEntity.getQuesAnswerNum() + "道,未做" +
				(examRecordEntity.getQuesTotalNum() - examRecordEntity.getQuesAnswerNum()) + "道");
		// When formatTime returns null, the row shows a bare "00:00:00" without the "做题时长：" label.
		addDetailRow(holder, 1, TimeUtil.formatTime(examRecordEntity.getTotalTime()) != null ? "做题时长：" + TimeUtil.formatTime(examRecordEntity.getTotalTime()) : "00:00:00");
		View inflate = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_look_details_layout, null);
		TextView tvLookDetails = (TextView) inflate.findViewById(ViewIdRes.accomplish_tv_look_details);
		tvLookDetails.setText("继续做题");
		// Reports the tap and then marks the entry collapsed. The visible row changes only when it
		// is next bound. The listener is called without a null check, so it must be set first.
		tvLookDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(v, position);
				scores.get(position).setExpandable(false);
			}
		});
		holder.getContentRoot().addView(inflate);
	}


	public class ViewHoder extends RecyclerView.ViewHolder {
		private final LinearLayout dateLayout;
		private final TextView dateView;
		private final RelativeLayout clickLayout;
		private final ImageView expandIcon;
		private final TextView paperNameView;
		private final TextView centerNameView;
		private final LinearLayout contentRoot;
		private final TextView uncompleteView;

		public ViewHoder(View root) {
			super(root);
			dateLayout = (LinearLayout) root.findViewById(ViewIdRes.accomplish_ll_date);
			dateView = (TextView) root.findViewById(ViewIdRes.accomplish_tv_date);
			clickLayout = (RelativeLayout) root.findViewById(ViewIdRes.accomplish_rl_click);
			expandIcon = (ImageView) root.findViewById(ViewIdRes.accomplish_iv);
			paperNameView = (TextView) root.findViewById(ViewIdRes.accomplish_tv_paper_name);
			centerNameView = (TextView) root.findViewById(ViewIdRes.accomplish_tv_center_name);
			contentRoot = (LinearLayout) root.findViewById(ViewIdRes.accomplish_ll_content_root);
			uncompleteView = (TextView) root.findViewById(ViewIdRes.accomplish_tv_un_complete);
		}

		public TextView getDateView() {
			return dateView;
		}

		public LinearLayout getDateLayout() {
			return dateLayout;
		}

		public TextView getUncompleteView() {
			return uncompleteView;
		}

		public TextView getPaperNameView() {
			return paperNameView;
		}

		public TextView getCenterNameView() {
			return centerNameView;
		}

		public LinearLayout getContentRoot() {
			return contentRoot;
		}

		public ImageView getExpandIcon() {
			return expandIcon;
		}

		public RelativeLayout getClickLayout() {
			return clickLayout;
		}
	}

	/**
	 * 添加下拉item中的每一行内容
	 *
	 * @param position 代表下拉item的行数
	 * @param content  代表该行的内容
	 */
	private void addDetailRow(OldUnfinishedRecordAdapter.ViewHoder holder, int position, String content) {
		// Row 0 hides the accomplish_v_up view and row 1 hides accomplish_v_down. Any other index
		// shows both. Each call appends one inflated row to the content root.
		View inflate = View.inflate(holder.itemView.getContext(), LayoutRes2.accomplish_content_root_details_layout, null);
		if (position == 0) {
			inflate.findViewById(ViewIdRes.accomplish_v_up).setVisibility(View.INVISIBLE);
		} else if (position == 1) {
			inflate.findViewById(ViewIdRes.accomplish_v_down).setVisibility(View.INVISIBLE);
		} else {
			inflate.findViewById(ViewIdRes.accomplish_v_up).setVisibility(View.VISIBLE);
			inflate.findViewById(ViewIdRes.accomplish_v_down).setVisibility(View.VISIBLE);
		}
		((TextView) inflate.findViewById(ViewIdRes.accomplish_tv_content)).setText(content);
		holder.getContentRoot().addView(inflate);
	}

	public interface ItemClickListener {
		void onItemClick(View v, int position);
	}

	/**
	 * Builds the path as storage root, then the "downloadpath" property, then "/exam_temp/_", the
	 * session uusid, "/" and the userId, then a file name that joins the paper name (with each "/"
	 * doubled, so "a/b" becomes "a//b"), paper view id, paper id, center name, center id and site
	 * course id with "_". Returns null when external storage is unavailable, when the file is
	 * missing, or on any failure.
	 */
	public static ExamRecordEntity loadRecord(ScoreInfo score, String userId) {
		ExamRecordEntity examRecordEntity = null;
		try {
			File recordFile = null;
			if (StorageUtil.isExternalStorageAvailable()) {
				String examPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/";
				String tempPath = examPath
						+ ConfigManager.getInstance().getProperties().getProperty("downloadpath") + "/"
						+ "exam_temp";

				String userIdTempPath = tempPath + "/_"
						+ UserSession.getUusid() + "/" + userId;
				recordFile = new File(userIdTempPath + "/"
						+ score.getPaperName().replace("/", "//") + "_"
						+ score.getPaperViewID() + "_" + score.getPaperID() + "_"
						+ score.getCenterName() + "_"
						+ score.getCenterID() + "_"
						+ score.getSiteCourseID());
			}
			if (recordFile != null && recordFile.exists()) {
				// Reads one ExamRecord object through ExamUtil.openRecordInput and copies three
				// values from it: total question count, answered count and leave use time.
				// Try-with-resources closes both streams.
				try (FileInputStream recordFileStream = new FileInputStream(recordFile);
					 ObjectInputStream recordFileInput = ExamUtil.openRecordInput(recordFileStream)) {
				examRecordEntity = new ExamRecordEntity();
				ExamRecord examRecord = (ExamRecord) recordFileInput
						.readObject();
				examRecordEntity.setQuesTotalNum(examRecord.getTotalQuesCount());
				examRecordEntity.setQuesAnswerNum(examRecord.getUserAnswerSize());
				examRecordEntity.setTotalTime(examRecord.getLeaveUseTime());
				recordFileInput.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			examRecordEntity = null;
		}
		return examRecordEntity;
	}
}
