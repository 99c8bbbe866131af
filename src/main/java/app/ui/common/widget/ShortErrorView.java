/*
 * Compact error screen with only a message and a retry button: both title setters write the
 * message text, back-button visibility switches the retry button, and the action listener goes to
 * retry.
 */
package app.ui.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.base.widget.TitleBarView;
import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import app.core.util.DisplayUtil;

/**
 * 简单的短错误信息界面
 */

public class ShortErrorView extends TitleBarView {

	/**
	 * Null until initView runs; every setter below reads them.
	 */
	public TextView messageView;
	public Button retryButton;

	public ShortErrorView(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(_context, LayoutIds.app_error_short_view, null);
		messageView = (TextView) view.findViewById(ViewIds.phone_error_textview);
		retryButton = (Button) view.findViewById(ViewIds.re_btj);
		return view;
	}

	@Override
	public void setTitleText(CharSequence text) {
		messageView.setText(text);
	}

	@Override
	public void setTitleResId(int resId) {
		messageView.setText(DisplayUtil.getString(resId));
	}

	@Override
	public void setBackButtonVisible(boolean visible) {
		if(visible){//设置成可见
			retryButton.setVisibility(View.VISIBLE);
		}else{//设置成不可见
			retryButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void setOnActionClickListener(android.view.View.OnClickListener l) {
		retryButton.setOnClickListener(l);
	}
}
