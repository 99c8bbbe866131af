/*
 * Title bar for the shopping cart: initView inflates its own layout, fills the inherited left
 * button and title fields, and adds a cart icon and a selection count view. The title is set
 * selected, and the left button's touch area is widened by 100 on each side.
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
 * 购物车标题栏
 */

public class ShopTitleBarView extends NavigationBarView {
	public ImageView cartButton;
	public TextView selectNumView;

	public ShopTitleBarView(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(_context, LayoutIds.phone_view_titlebar_shop, null);
		left_button = (Button) view.findViewById(ViewIds.bar_left_btn);
		title_text = (TextView) view.findViewById(ViewIds.bar_title);
		cartButton = (ImageView) view.findViewById(ViewIds.bar_right_btn);
		selectNumView = (TextView) view.findViewById(ViewIds.select_num);
		title_text.setSelected(true);
		DisplayUtil.expandTouchArea(left_button, 100, 100, 100, 100);
		return view;
	}

	/**
	 * Shows the title view as well as setting its text.
	 */
	public void setTitle(String title){
		title_text.setText(title);
		title_text.setVisibility(View.VISIBLE);
	}


	public ImageView getCartButton() {
		return cartButton;
	}
}
