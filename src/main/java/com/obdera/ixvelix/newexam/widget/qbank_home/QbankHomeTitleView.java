/*
 * A navigation bar with a centred title, a left button, a right text button, a right close icon
 * and an arrow icon beside the title. initView inflates the layout and binds the left button and
 * title into the base-class fields, then exposes the other views through getters so callers can
 * attach listeners.
 */
package com.obdera.ixvelix.newexam.widget.qbank_home;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.widget.NavigationBarView;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.core.util.DisplayUtil;

public class QbankHomeTitleView extends NavigationBarView {

    private TextView rightTv;
    public ImageView ivClose;
    private ImageView ivTitleRight;
    private LinearLayout titleLl;




    public QbankHomeTitleView(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(_context, LayoutRes2.textview_center_titleview, null);
        left_button = view.findViewById(ViewIdRes.center_bar_left_btn);
        ivTitleRight = view.findViewById(ViewIdRes.iv_Title_right);
        titleLl = view.findViewById(ViewIdRes.title_ll);
        title_text = view.findViewById(ViewIdRes.center_bar_title);
        rightTv = view.findViewById(ViewIdRes.center_bar_right_btn);
        ivClose = view.findViewById(ViewIdRes.center_iv_right_close);
        // Marks the title selected, which a TextView needs for marquee scrolling when its layout
        // enables marquee.
        title_text.setSelected(true);

        // Enlarges the tap area of the left button and the right text by 100 on each side, beyond
        // their drawn size.
        DisplayUtil.expandTouchArea(left_button, 100, 100, 100, 100);
        DisplayUtil.expandTouchArea(rightTv, 100, 100, 100, 100);
        return view;
    }


    public void setIvTitleRight(int resID) {
        if (ivTitleRight != null) {
            ivTitleRight.setImageResource(resID);
        }
    }


    public void setTitle(String title) {
        title_text.setText(title);
        title_text.setVisibility(View.VISIBLE);
    }
    public void setTitle(int titleRs) {
        title_text.setText(titleRs);
        title_text.setVisibility(View.VISIBLE);
    }

    /**
     * Disables title clicks and removes the arrow with GONE, so it also stops taking up space.
     */
    public void setNoChangeTitle(){
        title_text.setClickable(false);
        ivTitleRight.setVisibility(View.GONE);
    }
    public Button getLeftButton() {
        return left_button;
    }

    public ImageView getIvTitleRight() {
        return ivTitleRight;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public LinearLayout getTitleLl() {
        return titleLl;
    }

    public ImageView getRightImage() {
        return ivClose;
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the title keeps its position whether or not the arrow
     * shows.
     */
    public void downArrowVisible(boolean show) {
        if (show) {
            ivTitleRight.setVisibility(View.VISIBLE);
        } else {
            ivTitleRight.setVisibility(View.INVISIBLE);
        }
    }
}
