/*
 * Feeds a RecyclerView with one row per vote option, built from the qs_summary_single layout. Each
 * row has an option label, a progress bar filled to the option's percentage, and a
 * count-plus-percentage text in two colors. onBindViewHolder reads the public fields items,
 * voteType and selectedOptions on every bind. isOptionSelected decides whether the highlighted bar
 * drawable is used, and the judge labels are used only when voteType is 0 and exactly two rows
 * exist.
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
public class VoteSummaryAdapter extends RecyclerView.Adapter<VoteSummaryAdapter.VoteSummaryViewHolder> {

	public Context context;
	public LayoutInflater inflater;
	public ArrayList<VoteStatistic> items;
	/**
	 * Indexed directly by the option number, so option 0 shows "A：" and option 4 shows "E：".
	 */
	public String[] optionLabels = {"A：", "B：", "C：", "D：", "E："};
	/**
	 * Option 0 maps to "√：" and option 1 to "X：".
	 */
	public String[] judgeLabels = {"√：", "X："};
	public int voteType;// 为0且只有两项时显示判断题标签
	/**
	 * Entries are matched against String.valueOf(option), for example "3" for option 3.
	 */
	public String[] selectedOptions;// 高亮显示的选项

	@Override
	public VoteSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(AppLayouts.qs_summary_single, parent, false);
		VoteSummaryViewHolder voteSummaryViewHolder = new VoteSummaryViewHolder(view);
		return voteSummaryViewHolder;
	}

	@Override
	public int getItemCount() {
		return ListUtils.size(this.items);
	}

	/**
	 * 选项有人投票且在高亮选项中
	 */
	public final boolean isOptionSelected(VoteStatistic voteStatistic) {
		boolean result = false;
		// A zero-vote option is never highlighted, whatever selectedOptions holds.
		if (voteStatistic != null && voteStatistic.getCount() > 0 && this.selectedOptions != null) {
			for (int i = 0; i < selectedOptions.length; i++) {
				// Any single matching entry makes the result true, and later entries cannot reset
				// it.
				if (String.valueOf(voteStatistic.getOption()).equals(selectedOptions[i])) {
					result = true;
				}
			}

		}
		return result;
	}

	@Override
	public void onBindViewHolder(VoteSummaryViewHolder voteSummaryViewHolder, int i) {
		if (i > ListUtils.size(this.items)) {
			return;
		}

		VoteStatistic vs = items.get(i);
		// With a maximum of 100, the parsed percentage is the progress value as it stands.
		voteSummaryViewHolder.progressBar.setMax(100);
		try {
			// Percent arrives as a string and is truncated, so "40.9" gives 40. A parse failure
			// also skips the drawable choice for this row.
			voteSummaryViewHolder.progressBar.setProgress((int) ((Float.parseFloat(vs.getPercent()))));
			if (isOptionSelected(vs)) {
				voteSummaryViewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(AppDrawables.qs_progress_right_bg));
			} else {
				voteSummaryViewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(AppDrawables.qs_progress_bg));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The judge labels depend on the total row count, not on the row itself, so every row
		// switches together when the list has two entries and voteType is 0.
		if (voteType == 0 && 2 == ListUtils.size(this.items)) {
			voteSummaryViewHolder.orderView.setText(judgeLabels[vs.getOption()]);
		} else {
			voteSummaryViewHolder.orderView.setText(optionLabels[vs.getOption()]);
		}
		String countText = String.format(context.getString(StringIds.live_vote_single_count), vs.getCount());
		String rateText = String.format(context.getString(StringIds.live_vote_single_percent), vs.getPercent());
		// The count comes before the percentage, and countText.length() marks where the second
		// color starts.
		String allText = countText + rateText;
		SpannableString spannableString = new SpannableString(allText);
		// If countText is 4 characters, characters 0–3 take the count color and characters from 4
		// onward take the percent color.
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppColors.live_answer_single_count_color)), 0, countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(AppColors.live_answer_single_percent_color)), countText.length(), allText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		voteSummaryViewHolder.countView.setText(spannableString);
	}

	public VoteSummaryAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Starts empty, so getItemCount returns 0 until rows are added to this list.
		this.items = new ArrayList<VoteStatistic>();
	}

	public final class VoteSummaryViewHolder extends RecyclerView.ViewHolder {
		public TextView orderView;//选项文字
		public ProgressBar progressBar;//进度条
		public TextView countView;//人数和百分比

		/**
		 * Finds the three row views once, when the row is inflated.
		 */
		public VoteSummaryViewHolder(View itemView) {
			super(itemView);
			orderView = (TextView) itemView.findViewById(AppIds.qs_summary_order);
			progressBar = (ProgressBar) itemView.findViewById(AppIds.qs_summary_progressBar);
			countView = (TextView) itemView.findViewById(AppIds.qs_summary_count);
		}
	}
}
