/*
 * Feeds a RecyclerView with one row per vote option: a label, a progress bar filled to the
 * option's percentage, and a text holding the vote count and the percentage in two colors. setData
 * replaces the rows, stores the vote type and the options to highlight, and asks for a full
 * rebind. onBindViewHolder then reads those shared fields for every row. isOptionSelected picks
 * the highlighted bar drawable, and the judge labels replace the letter labels only when voteType
 * is 0 and there are exactly two rows.
 */
package com.obdera.live.component.popup.vote.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drawable.AppColors;
import base.core.live.app.AppDrawables;
import app.drawable.AppIds;
import app.drawable.AppLayouts;
import app.res.ids.StringIds;
import base.core.live.app.callback.vote.model.VoteStatistic;
import app.common.util.ListUtils;

import java.util.ArrayList;

/**
 * 投票统计Adapter
 */
public class PadVoteSummaryAdapter extends RecyclerView.Adapter<PadVoteSummaryAdapter.PadVoteSummaryViewHolder> {

	public Context context;
	public LayoutInflater inflater;
	public ArrayList<VoteStatistic> items;
	/**
	 * Indexed directly by the option number from VoteStatistic.getOption(), so option 2 shows
	 * "C：".
	 */
	public String[] optionLabels = {"A：", "B：", "C：", "D：", "E："};
	/**
	 * Indexed by option number as well, so option 0 shows "√：" and option 1 shows "X：".
	 */
	public String[] judgeLabels = {"√：", "X："};
	public int voteType;// 为0且只有两项时显示判断题标签
	/**
	 * Entries are compared as strings with String.valueOf(option), so "1" matches option 1.
	 */
	public String[] selectedOptions;// 高亮显示的选项

	public PadVoteSummaryAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The same list instance is kept for the adapter's life and is refilled in place, so
		// getItemCount is 0 until setData supplies rows.
		this.items = new ArrayList<VoteStatistic>();
	}

	@Override
	public PadVoteSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(AppLayouts.pad_qs_summary_single, parent, false);
		PadVoteSummaryViewHolder padVoteSummaryViewHolder = new PadVoteSummaryViewHolder(view);
		return padVoteSummaryViewHolder;
	}

	@Override
	public int getItemCount() {
		return ListUtils.size(this.items);
	}

	/**
	 * 设置投票统计
	 * 
	 * @param voteType 投票类型
	 * @param data 统计数据
	 * @param selectedOptions 高亮显示的选项
	 */
	public void setData(int voteType, ArrayList<VoteStatistic> data, String[] selectedOptions) {
		this.voteType = voteType;
		// Clearing first means null or empty data leaves the adapter with no rows instead of stale
		// ones.
		this.items.clear();
		if (!ListUtils.isEmpty(data)) {
			this.items.addAll(data);
		}
		// The array is stored as passed and is read on every later bind.
		this.selectedOptions = selectedOptions;
		// A full refresh is needed because voteType and the row count decide which label set every
		// row uses, not just the changed rows.
		notifyDataSetChanged();
	}

	/**
	 * 选项有人投票且在高亮选项中
	 */
	public final boolean isOptionSelected(VoteStatistic voteStatistic) {
		boolean result = false;
		// An option with zero votes is never highlighted, even when it is listed in
		// selectedOptions.
		if (voteStatistic != null && voteStatistic.getCount() > 0 && this.selectedOptions != null) {
			for (int i = 0; i < selectedOptions.length; i++) {
				// The loop does not stop early, and result stays true once any entry matches; for
				// example, option 2 with count 5 and selectedOptions {"0","2"} gives true.
				if (String.valueOf(voteStatistic.getOption()).equals(selectedOptions[i])) {
					result = true;
				}
			}

		}
		return result;
	}

	@Override
	public void onBindViewHolder(PadVoteSummaryViewHolder padVoteSummaryViewHolder, int i) {
		if (i > ListUtils.size(this.items)) {
			return;
		}
		VoteStatistic vs = items.get(i);
		
		// The maximum of 100 lets the percentage be used directly as progress.
		padVoteSummaryViewHolder.progressBar.setMax(100);
		try {
			// The percent string is parsed and truncated, so "66.7" gives 66. If parsing throws,
			// the drawable choice below is skipped for this row as well.
			padVoteSummaryViewHolder.progressBar.setProgress((int) ((Float.parseFloat(vs.getPercent()))));
			if (isOptionSelected(vs)) {
				padVoteSummaryViewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(AppDrawables.pad_qs_progress_right_bg));
			} else {
				padVoteSummaryViewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(AppDrawables.pad_qs_progress_bg));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// With voteType 0 and two rows, options 0 and 1 show √ and X. With three rows the same
		// options show A and B.
		if (voteType == 0 && 2 == ListUtils.size(this.items)) {
			padVoteSummaryViewHolder.orderView.setText(judgeLabels[vs.getOption()]);
		} else {
			padVoteSummaryViewHolder.orderView.setText(optionLabels[vs.getOption()]);
		}
		String countText = String.format(context.getString(StringIds.live_vote_single_count), vs.getCount());
		String rateText = String.format(context.getString(StringIds.live_vote_single_percent), vs.getPercent());
		// The count part comes first, so its length is the boundary between the two color spans
		// below.
		String allText = countText + rateText;
		SpannableString spannableString = new SpannableString(allText);
		// If countText is 5 characters long, characters 0–4 get the count color and the rest get
		// the percent color.
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppColors.live_answer_single_count_color)), 0, countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppColors.live_answer_single_percent_color)), countText.length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		padVoteSummaryViewHolder.countView.setText(spannableString);
	}

	/**
	 * Looks up the three row views once per inflated row, so binding does not search the view tree
	 * again.
	 */
	public final class PadVoteSummaryViewHolder extends RecyclerView.ViewHolder {
		public TextView orderView;//选项文字
		public ProgressBar progressBar;//进度条
		public TextView countView;//人数和百分比

		public PadVoteSummaryViewHolder(View itemView) {
			super(itemView);
			orderView = (TextView) itemView.findViewById(AppIds.qs_summary_order);
			progressBar = (ProgressBar) itemView.findViewById(AppIds.qs_summary_progressBar);
			countView = (TextView) itemView.findViewById(AppIds.qs_summary_count);
		}
	}
}
