/*
 * Centered custom dialog built on LoadingDialog2 whose views are inflated into a ViewHolder during
 * onCreate. onCreate sizes the window to three quarters of the screen width and wires the left
 * text to dismiss the dialog, while the ViewHolder wires the close icon to do the same. The public
 * setters then change texts, click listeners and title visibility. Because views is only assigned
 * in onCreate, the setters must run after the dialog is created, for example after show().
 */
package app.ui.dialog4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import exam.result.upload.DialogUtils;
import app.res3.DimenRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.core.util.DisplayUtil;

public class ExitDialog extends LoadingDialog2 {

	/**
	 * Null until onCreate runs, and every setter below dereferences it.
	 */
	public ViewHolder views;

	public ExitDialog(Context context) {
		super(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		views = new ViewHolder(getContext());
		this.setContentView(views.getRootView(views));  
		Window window = this.getWindow();
		int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
		// With a 1080-pixel-wide display this gives 1080 * 3 / 4 = 810 pixels, since integer
		// division rounds down.
		this.applyWindowLayout(screenWidth * 3 / 4, Gravity.CENTER);

		// Default left action; setLeftClickListener replaces this listener.
		views.leftText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	/**
	 * Inflates the dialog layout once and keeps typed references to its parts; being an inner
	 * class, it can reach the outer dialog for the close action.
	 */
	@SuppressLint("InflateParams")
	public class ViewHolder {

		public View rootView;
		public LayoutInflater inflater;
		public LinearLayout titleZone;
		public TextView titleText;
		public TextView btnRight;
		public TextView messageText;
		public LinearLayout bottomZone;
		public TextView leftText;
		public TextView rightText;
		public View lineView;
		public View btnLine;
		public LinearLayout buttonPortrait;
		public TextView greatButton;
		public TextView complaintsButton;
		public TextView againButton;
		public ImageView titleIcon;
		public ImageView closeIcon;

		public ViewHolder(Context context) {
			inflater = LayoutInflater.from(context);
			initViews();
		}

		public View getRootView(ViewHolder views) {
			return views.rootView;
		}
		public LinearLayout getTitleZone(ViewHolder views) {
			return views.titleZone;
		}

		public void initViews() {
			// Inflated without a parent because the dialog's setContentView attaches the root view
			// afterwards.
			rootView = inflater.inflate(LayoutRes2.exitdialog_view, null);

			titleZone = (LinearLayout) rootView.findViewById(IdRes2.dialog_title_zone);
			titleText= (TextView) rootView.findViewById(IdRes2.dialog_title);
			titleIcon= (ImageView) rootView.findViewById(IdRes2.iv_title_icon);
			btnRight = (TextView) rootView.findViewById(IdRes2.dialog_btn_right);

			messageText = (TextView) rootView.findViewById(IdRes2.dialog_msg);

			bottomZone = (LinearLayout) rootView.findViewById(IdRes2.dialog_bottom);
			leftText = (TextView) rootView.findViewById(IdRes2.dilog_left);
			rightText = (TextView) rootView.findViewById(IdRes2.dilog_right);
			lineView = rootView.findViewById(IdRes2.dialog_line);
			btnLine = rootView.findViewById(IdRes2.dialog_btn_line);
			buttonPortrait= (LinearLayout) rootView.findViewById(IdRes2.dialog_button_portrait);
			greatButton= (TextView) rootView.findViewById(IdRes2.dialog_great);
			complaintsButton= (TextView) rootView.findViewById(IdRes2.dialog_complaints);
			againButton= (TextView) rootView.findViewById(IdRes2.dialog_again);

			closeIcon = (ImageView) rootView.findViewById(IdRes2.iv_close);
			// Enlarges the close icon's touch area by 100 on each side, so the small icon is
			// easier to tap.
			DisplayUtil.expandTouchArea(closeIcon,100,100,100,100);
			closeIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DialogUtils.dismissDialog(ExitDialog.this);
				}
			});
		}
	}

	public ViewHolder getViews() {
		return views;
	}

	/**
	 * Replaces, rather than adds to, the default dismiss listener set in onCreate.
	 */
	public void setLeftClickListener(View.OnClickListener listener) {
		views.leftText.setOnClickListener(listener);
	}

	public void setRightClickListener(View.OnClickListener listener) {
		views.rightText.setOnClickListener(listener);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void setMessage(String message) {
		views.messageText.setText(message);
	}

	public void setTitle(String title) {
		views.titleText.setText(title);
	}

	public void hideTitle() {
		views.getTitleZone(views).setVisibility(View.GONE);
	}

	/**
	 * Shows the title text without its icon and re-pads the message, using dp_15 on the left, top
	 * and right and dp_26 at the bottom.
	 */
	public void showTitleOnly() {
		views.getTitleZone(views).setVisibility(View.VISIBLE);
		views.titleText.setVisibility(View.VISIBLE);
		views.titleIcon.setVisibility(View.GONE);
		if (getContext()!=null&&getContext().getResources()!=null){
			int spaceTop = getContext().getResources().getDimensionPixelSize(DimenRes2.dp_15);
			int spaceBottom = getContext().getResources().getDimensionPixelSize(DimenRes2.dp_26);
			views.messageText.setPadding(spaceTop,spaceTop,spaceTop,spaceBottom);
		}
	}

}
