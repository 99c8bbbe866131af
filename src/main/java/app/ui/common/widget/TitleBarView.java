/*
 * Standard title bar: initView inflates the layout once, fills the inherited left button, title
 * and right button fields, and binds the extra close button, left text, right icon, panel and
 * divider line. The title is set selected, and both side buttons get their touch area widened by
 * 100 on each side.
 */
package app.ui.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.widget.NavigationBarView;
import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import app.core.util.DisplayUtil;

/**
 * 标题栏
 */

public class TitleBarView extends NavigationBarView {
	/**
	 * Root of the inflated layout, also returned from initView.
	 */
	public View titleBarRoot;
	public View panelView;
	/**
	 * Bound in initView and null before it runs.
	 */
	public ImageView closeButton;
	public TextView leftTextView;
	public ImageView rightIconView;
	public View dividerLine;

	public TitleBarView(Context context) {
		super(context);
	}

	public void setDividerVisible(boolean visible) {
		if(visible){//隐藏分割线
			dividerLine.setVisibility(View.GONE);
		}else{//显示分割线
			dividerLine.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View initView() {
		titleBarRoot = View.inflate(_context, LayoutIds.phone_view_titlebar, null);
		panelView = titleBarRoot.findViewById(ViewIds.bar_panel);
		left_button = (Button) titleBarRoot.findViewById(ViewIds.bar_left_btn);
		closeButton = (ImageView) titleBarRoot.findViewById(ViewIds.iv_close_btn);
		title_text = (TextView) titleBarRoot.findViewById(ViewIds.bar_title);
		right_button = (Button) titleBarRoot.findViewById(ViewIds.bar_right_btn);
		rightIconView = (ImageView) titleBarRoot.findViewById(ViewIds.iv_right_btn);
		leftTextView = (TextView) titleBarRoot.findViewById(ViewIds.tv_left_text);
		dividerLine = titleBarRoot.findViewById(ViewIds.line);
		title_text.setSelected(true);
		DisplayUtil.expandTouchArea(left_button, 100, 100, 100, 100);
		DisplayUtil.expandTouchArea(right_button, 100, 100, 100, 100);
		return titleBarRoot;
	}

}
