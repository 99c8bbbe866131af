/*
 * Compact loading screen: initView inflates the short layout, binds the inherited titleView to its
 * text and starts the spinner animation on the circle image right away.
 */
package app.ui.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.widget.HeaderTitleView;
import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import app.common.resource.LoadingAnimator;

/**
 * 简单短的提示界面（加载界面）
 */

public class ShortLoadingView extends HeaderTitleView {

	/**
	 * The image the spinner animation runs on.
	 */
	public ImageView circleView;

	public ShortLoadingView(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(_context, LayoutIds.phone_loading_short_view, null);
		titleView = (TextView) view.findViewById(ViewIds.phone_loading_textview);
		circleView = (ImageView) view.findViewById(ViewIds.iv_refresh_circle);
		LoadingAnimator.show(_context, circleView);
		return view;
	}
}
