/*
 * Pull-to-refresh header whose visible height the caller drives: it starts at zero height, and
 * setVisiableHeight grows or shrinks it while the content stays bottom-aligned. setState moves
 * between normal, ready and refreshing, swapping the arrow and progress bar, rotating the arrow
 * and changing the hint text.
 */
package app.ui.dialog4;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.res.StringRes2;

public class RefreshHeader extends LinearLayout {

	public LinearLayout headerContainer;
	public ImageView arrowImage;
	public ProgressBar progressBar;
	public TextView hintText;
	public TextView userInfoText;
	public Animation rotateUp;
	public Animation rotateDown;
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;
	/**
	 * Last state applied by setState, used to choose which arrow animation to run.
	 */
	public int state = STATE_NORMAL;
	/**
	 * Duration in milliseconds of both arrow rotations.
	 */
	public final int animDuration = 180;

	public RefreshHeader(Context context) {
		super(context);
		initView(context);
	}

	public final void initView(Context context) {

		// 设置顶部刷新区域的高度，默认为0
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		LinearLayout header = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes2.xlistview_header, null);
		addView(header, lp);
		headerContainer = header;

		// 内容靠底部对齐
		setGravity(Gravity.BOTTOM);

		// 查找顶部刷新区域子类，并赋予成员变量
		arrowImage = (ImageView) findViewById(IdRes2.xlistview_header_arrow);
		hintText = (TextView) findViewById(IdRes2.xlistview_header_hint_textview);
		progressBar = (ProgressBar) findViewById(IdRes2.xlistview_header_progressbar);
		userInfoText = (TextView) findViewById(IdRes2.xlistview_header_userinfo);

		// Rotates by half a turn about the image center; fill-after keeps the arrow in its end
		// position once the animation finishes.
		rotateUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(animDuration);
		rotateUp.setFillAfter(true);

		rotateDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(animDuration);
		rotateDown.setFillAfter(true);
	}

	public void setHeaderWrapContent() {
		LayoutParams lp = (LayoutParams) headerContainer.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		headerContainer.setLayoutParams(lp);
	}

	public TextView getUserInfoTextView() {
		return userInfoText;
	}

	/**
	 * Reports the last laid-out height, so it can lag behind a value just passed to
	 * setVisiableHeight until the next layout pass.
	 */
	public int getVisiableHeight() {
		return headerContainer.getHeight();
	}

	public void setState(int newState) {
		// Repeating the current state does nothing, so no animation restarts.
		if (newState == state)
			return;

		if (newState == STATE_REFRESHING) { // 显示进度
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else { // 显示箭头图片
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (newState) {
		// Coming back from ready, the arrow turns down again; coming from refreshing, any leftover
		// rotation is cleared.
		case STATE_NORMAL:
			if (state == STATE_READY) {
				arrowImage.startAnimation(rotateDown);
			}
			if (state == STATE_REFRESHING) {
				arrowImage.clearAnimation();
			}
			hintText.setText(StringRes2.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (state != STATE_READY) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUp);
				hintText.setText(StringRes2.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			hintText.setText(StringRes2.xlistview_header_hint_loading);
			break;
		default:
		}

		state = newState;
	}

	public void setVisiableHeight(int height) {
		// Negative heights are clamped to 0, so -20 leaves the header collapsed.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) headerContainer.getLayoutParams();
		lp.height = height;
		headerContainer.setLayoutParams(lp);
	}

}
