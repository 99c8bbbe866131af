/*
 * List footer that wraps an inflated footer layout and switches between a hint text and a progress
 * indicator. The content height is collapsed to zero or restored to wrap-content to hide or show
 * it, and setState picks what is visible.
 */
package app.ui.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.res.StringRes2;

public class LoadMoreFooter extends LinearLayout {
	
	public Context context;
	public View contentView;
	public View progressBar;
	public TextView hintText;
	/**
	 * Text shown for any state other than 1 and 2; setFootText only takes effect at the next such
	 * setState call.
	 */
	public String footText = "点击查看更多";


	public LoadMoreFooter(Context context) {
		super(context);
		initView(context);
	}

	public void hideFooter() {
		// Collapses the content to zero height while the footer view itself stays in the list.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}


	public final void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(
				LayoutRes2.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(IdRes2.xlistview_footer_content);
		progressBar = moreView.findViewById(IdRes2.xlistview_footer_progressbar);
		hintText = (TextView) moreView.findViewById(IdRes2.xlistview_footer_hint_textview);
	}

	public void showFooter() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	public void setBottomMargin(int height) {
		// Negative heights are ignored and the previous margin is kept.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public void setFootText(String footText) {
		this.footText = footText;
	}

	public void setFootViewText(String text) {
		hintText.setText(text);
	}

	/**
	 * State 1 shows the ready hint resource, state 2 shows only the progress bar, and any other
	 * value shows footText; for example, 0 shows the default text.
	 */
	public void setState(int state) {
		hintText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (state == 1) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(StringRes2.xlistview_footer_hint_ready);
		} else if (state == 2) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(footText);
		}
	}



}
