/*
 * Shows a full error or empty-data screen with an icon, a message and a retry button, built on the
 * title-bar base class: both title setters write the message, and back-button visibility drives
 * the retry button. showNetError and resetState set the network-error icon and keep retry visible,
 * while showNoData and clearState set the empty icon and hide retry.
 */
package app.ui.common.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.widget.TitleBarView;
import app.res2.DrawableResIds;
import app.briderix.resource.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;
import app.core.util.DisplayUtil;
import app.core.util.StringUtils;

/**
 * 网络错误界面
 */

public class ErrorView extends TitleBarView {

	/**
	 * These stay null until initView runs, and every setter below reads them.
	 */
	public TextView messageView;
	public Button retryButton;
	public ImageView iconView;

	public ErrorView(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(_context, LayoutIds.app_error_view, null);
		messageView = (TextView) view.findViewById(ViewIds.phone_error_textview);
		retryButton = (Button) view.findViewById(ViewIds.re_btj);
		iconView = (ImageView) view.findViewById(ViewIds.iv_error_logo);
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

	/**
	 * INVISIBLE rather than GONE keeps the button's space in the layout when retry is hidden.
	 */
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

	public Button getRetryButton(){
		return retryButton;
	}

	public TextView getMessageView() {
		return messageView;
	}

	public void setMessageWidth(int w){
		messageView.setWidth(w);
		messageView.setGravity(Gravity.CENTER);
	}

	public void setIconRes(int resId) {
		iconView.setImageResource(resId);
	}

	public void clearMessageDrawables() {
		messageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
	}

	/**
	 * An empty errorInfo falls back to the network-error string resource.
	 */
	public void showNetError(String errorInfo) {
		showView();
		setBackButtonVisible(true);
		setIconRes(DrawableResIds.image_wwn);
		if (!StringUtils.isEmpty(errorInfo)) {
			messageView.setText(errorInfo);
		} else {
			messageView.setText(StringIds.no_net_info);
		}
	}

	/**
	 * An empty emptyInfo falls back to the no-data string resource, and retry stays hidden.
	 */
	public void showNoData(String emptyInfo) {
		showView();
		setBackButtonVisible(false);
		setIconRes(DrawableResIds.image_wnr);
		if (!StringUtils.isEmpty(emptyInfo)) {
			messageView.setText(emptyInfo);
		} else {
			messageView.setText(StringIds.no_data);
		}
	}

	@Override
	public void resetState() {
		showView();
		setBackButtonVisible(true);
		setIconRes(DrawableResIds.image_wwn);
		messageView.setText(StringIds.no_net_info);
	}

	@Override
	public void clearState() {
		showView();
		setBackButtonVisible(false);
		setIconRes(DrawableResIds.image_wnr);
		messageView.setText(StringIds.no_data);
	}

	/** The message under the icon. */
	public View getContentView() {
		return messageView;
	}

	/** An error offers a retry; an empty answer does not. */
	public void setErrorState(boolean isError) {
		setRetryVisible(isError);
	}
}
