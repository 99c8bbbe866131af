/*
 * Top title bar. initView inflates the layout, binds the inherited left button, right button and
 * title fields along with this class's extra views, and widens the buttons' touch areas. setTitle
 * later writes and reveals the title text.
 */
package app.state.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.widget.NavigationBarView;
import app.core.util.DisplayUtil;
import app.res3.IdRes2;
import app.res3.LayoutRes2;

/**
 * Description: 顶部标题
 */
public class TitleBarView extends NavigationBarView {

    public View titleBarRoot;

    public View titleBarPanel;

    public TextView leftText;

    public ImageView closeIcon;

    public ImageView rightIcon;
    public View divider;

    public TitleBarView(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        titleBarRoot = View.inflate(_context, LayoutRes2.pad_base_phone_view_titlebar, null);
        titleBarPanel = titleBarRoot.findViewById(IdRes2.bar_panel);
        left_button = titleBarRoot.findViewById(IdRes2.bar_left_btn);
        closeIcon = titleBarRoot.findViewById(IdRes2.iv_close_btn);
        title_text = titleBarRoot.findViewById(IdRes2.bar_title);
        right_button = titleBarRoot.findViewById(IdRes2.bar_right_btn);
        rightIcon = titleBarRoot.findViewById(IdRes2.iv_right_btn);
        leftText = titleBarRoot.findViewById(IdRes2.tv_left_text);
        divider = titleBarRoot.findViewById(IdRes2.line);
        // A TextView only scrolls a marquee while it is selected, so this lets a long title scroll
        // if the layout uses marquee ellipsizing.
        title_text.setSelected(true);
        // Enlarges the touchable region around each side button by 100 on every side, making the
        // small icons easier to hit.
        DisplayUtil.expandTouchArea(left_button, 100, 100, 100, 100);
        DisplayUtil.expandTouchArea(right_button, 100, 100, 100, 100);
        return titleBarRoot;
    }

    public void setTitle(String text) {
        // Returns without effect when initView has not yet bound the title view.
        if (title_text == null) {
            return;
        }
        // Selection is set again on each update so the marquee state holds for the new text.
        title_text.setSelected(true);
        title_text.setText(text);
        title_text.setVisibility(View.VISIBLE);
    }
}
