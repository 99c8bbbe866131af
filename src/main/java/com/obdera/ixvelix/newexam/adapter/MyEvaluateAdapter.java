/*
 * Shows evaluation entries with a name, a level text and two texts in which the part before the
 * first colon is drawn in sky blue and can be tapped, showing a toast. The context saved in
 * onCreateViewHolder supplies both the color and the toast, so it must be set before binding,
 * which RecyclerView's call order ensures. A LinkMovementMethod is set on both texts so their
 * ClickableSpans receive taps.
 */
package com.obdera.ixvelix.newexam.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.ixvelix.newexam.entity.EvaluateBean;

import app.common.util.ToastUtils;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

import java.util.ArrayList;

public class MyEvaluateAdapter extends RecyclerView.Adapter<MyEvaluateAdapter.ViewHoder> {
	/**
	 * Held by reference from the constructor, and never replaced.
	 */
	private ArrayList<EvaluateBean> evaluates;
	private Context context;

	public MyEvaluateAdapter(ArrayList<EvaluateBean> evaluates) {
		this.evaluates = evaluates;
	}

	@Override
	public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
		this.context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(LayoutRes2.newexam_myevaluate_adapter, parent, false);
		ViewHoder hoder = new ViewHoder(view);
		return hoder;
	}

	@Override
	public void onBindViewHolder(ViewHoder holder, int position) {
		holder.getNameView().setText(evaluates.get(position).getName());
		holder.getLevelView().setText(evaluates.get(position).getVip());
		//热点文字, 显示"回复 xxx:"
		String evaTitle = evaluates.get(position).getEvaTitle();
		//热点文字,显示"@ 回复:"
		String peopleName = evaluates.get(position).getContent();
		// indexOf returns -1 when the text has no colon, and the checks below then leave that text
		// unstyled. A null title or content throws here.
		int indexOfEvaTitle = evaTitle.indexOf(":");
		int indexOfpeopleName = peopleName.indexOf(":");
		SpannableStringBuilder builderEvaTitle = new SpannableStringBuilder(evaTitle);
		SpannableStringBuilder builderpeopleName = new SpannableStringBuilder(peopleName);
		// One color span object is applied to both builders for the same row.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(ColorRes2.colorSkyBule));
		ClickableSpan spanEvaTitle = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(context, "点击了回复的名字!");
			}
		};
		ClickableSpan spanpeopleName = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				ToastUtils.show(context, "点击了@回复的名字!");
			}
		};
		// The title span starts at index 2, so the first two characters stay plain. For example,
		// in "回复 abc:" the colon is at 6 and the span covers indices 2 to 5, the space and "abc".
		// A colon at index 2 gives an empty span, and a colon before index 2 would give an invalid
		// range, which is why it is skipped.
		if (indexOfEvaTitle >= 2) {
			builderEvaTitle.setSpan(spanEvaTitle, 2, indexOfEvaTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builderEvaTitle.setSpan(colorSpan, 2, indexOfEvaTitle, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// The content span runs from the start up to the colon. For example, in "abc:hi" it covers
		// indices 0 to 2, and a colon at index 0 gives an empty span.
		if (indexOfpeopleName >= 0) {
			builderpeopleName.setSpan(spanpeopleName, 0, indexOfpeopleName, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builderpeopleName.setSpan(colorSpan, 0, indexOfpeopleName, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		holder.getTitleView().setText(builderEvaTitle);
		holder.getByView().setText(builderpeopleName);
		// Without LinkMovementMethod the ClickableSpans would only be drawn and would never
		// receive taps.
		holder.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
		holder.getByView().setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public int getItemCount() {
		return evaluates == null ? 0 : evaluates.size();
	}

	/**
	 * Looks up six child views, but only four getters are exposed. The header and date views are
	 * found and not used by the adapter.
	 */
	public class ViewHoder extends RecyclerView.ViewHolder {
		private final ImageView headerView;
		private final TextView nameView;
		private final TextView titleView;
		private final TextView byView;
		private final TextView levelView;
		private final TextView dateView;

		public ViewHoder(View root) {
			super(root);
			headerView = (ImageView) root.findViewById(ViewIdRes.iv_praise_header);
			nameView = (TextView) root.findViewById(ViewIdRes.tv_praise_name);
			titleView = (TextView) root.findViewById(ViewIdRes.tv_praise_title);
			byView = (TextView) root.findViewById(ViewIdRes.tv_praise_by);
			levelView = (TextView) root.findViewById(ViewIdRes.level_tv);
			dateView = (TextView) root.findViewById(ViewIdRes.tv_praise_date);
		}

		public TextView getNameView() {
			return nameView;
		}

		public TextView getLevelView() {
			return levelView;
		}

		public TextView getTitleView() {
			return titleView;
		}

		public TextView getByView() {
			return byView;
		}
	}
}
