/*
 * Loading screen built on the header-title base class: initView inflates the layout, binds the
 * inherited titleView to the loading text and starts the spinner animation on the circle image.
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
 * 简单的提示界面（加载界面）
 */

public class LoadingView extends HeaderTitleView {

	public ImageView circleView;

	public LoadingView(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(_context, LayoutIds.phone_loading_view, null);
		titleView = (TextView) view.findViewById(ViewIds.phone_loading_textview);
		circleView = (ImageView) view.findViewById(ViewIds.iv_refresh_circle);
		LoadingAnimator.show(_context, circleView);
		return view;
	}
}
