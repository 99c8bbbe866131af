/*
 * Reusable two-button dialog: callers fill the public text, color and visibility fields before
 * showing, and the dialog applies them once the activity is created. onCreateDialog inflates the
 * layout with the activity captured in onAttach and offsets the window vertically using
 * DialogUtils, and onStart widens it to the screen width. Button clicks call the DialogCallback
 * and then dismiss, and onDismiss reports onDismissed. Showing and dismissing both allow state
 * loss, so they can run after the activity has saved its state.
 */
package com.obdera.ixvelix.exam.newexam.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.util.StringUtils;
import app.res3.LayoutRes2;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;
import exam.result.upload.DialogUtils;

/**
 * 对话框基类
 */
public class ExamBaseDialogFragment extends DialogFragment {

	public String titleText;
	public String contentText;
	public String leftButtonText;
	public String rightButtonText;
	public Context hostActivity;
	public DialogCallback listener;
	public TextView contentView;
	public View contentRoot;
	// 是否隐藏左侧/右侧按钮
	public boolean hideLeftButton;
	public boolean hideRightButton;
	// 标题、内容及按钮的字体颜色
	public int titleColorRes;
	public int contentColorRes;
	public int leftColorRes;
	public int rightColorRes;
	public SpannableString contentSpannable;
	public Resources appResources;
	public TextView titleView;
	public TextView leftButton;
	public TextView rightButton;
	public View dividerLine;
	public boolean supportNightMode=false;
	@Override
	public void dismiss() {
		// Routing to dismissAllowingStateLoss keeps a dismiss after onSaveInstanceState from
		// throwing.
		super.dismissAllowingStateLoss();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		appResources = getResources();
		// Relies on onCreateDialog having set contentRoot earlier in the lifecycle.
		titleView = (TextView) contentRoot.findViewById(ViewIdRes.dialog_title);
		contentView = (TextView) contentRoot.findViewById(ViewIdRes.dialog_content);
		leftButton = (TextView) contentRoot.findViewById(ViewIdRes.dialog_bottom_left_btn);
		rightButton = (TextView) contentRoot.findViewById(ViewIdRes.dialog_bottom_right_btn);
		dividerLine=contentRoot.findViewById(ViewIdRes.left_right_line);
		titleView.setText(titleText);
		// A color resource of 0 keeps the layout's own color; any other value is resolved through
		// the app resources, and the same rule holds for each text below.
		if (titleColorRes != 0)
			titleView.setTextColor(appResources.getColor(titleColorRes));
		// When contentText is empty by StringUtils, contentSpannable is shown instead, so callers
		// may supply either form.
		if (StringUtils.isEmpty(contentText))
			contentView.setText(contentSpannable);
		else
			contentView.setText(contentText);
		if (contentColorRes != 0)
			contentView.setTextColor(appResources.getColor(contentColorRes));

		leftButton.setText(leftButtonText);
		if (leftColorRes != 0)
			leftButton.setTextColor(appResources.getColor(leftColorRes));

		rightButton.setText(rightButtonText);
		if (rightColorRes != 0)
			rightButton.setTextColor(appResources.getColor(rightColorRes));

		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs first and the dismiss that follows triggers onDismiss, so a
				// click also leads to onDismissed.
				listener.onLeftButtonClick();
				dismiss();
			}
		});
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onRightButtonClick();
				dismiss();
			}
		});
		// 单独按钮样式需求
		if (hideRightButton) {
			// Hiding either button also hides the divider, leaving the remaining button without a
			// separator.
			rightButton.setVisibility(View.GONE);
			dividerLine.setVisibility(View.GONE);
		}

		if (hideLeftButton) {
			leftButton.setVisibility(View.GONE);
			dividerLine.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.hostActivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题
		setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
		// Stays false when no arguments are given or the flag is absent.
		this.supportNightMode=getArguments() != null&&getArguments().getBoolean("is_support_night_mode",false);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// 填充对话框布局
		contentRoot = View.inflate(hostActivity, LayoutRes2.question_base_dialog, null);
		// Needs the activity stored by onAttach, which is also cast to Activity below.
		Dialog dialog = new Dialog(hostActivity, StyleIds.exam_dialog_style);
		dialog.setContentView(contentRoot);
		dialog.setCanceledOnTouchOutside(true);
		// 设置对话框位置
		int[] location = DialogUtils.getDialogLocation((Activity) hostActivity);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.x = 0;
		params.y = location[1];
		dialog.getWindow().setAttributes(params);
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Without a listener the dialog still dismisses normally.
		if (listener != null)
			listener.onDismissed();
		super.onDismiss(dialog);
	}

	@Override
	public void onResume() {
		super.onResume();
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// 如果后退键取消了dialog，则调用取消dialog接口
				if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
					// Reports on back-key release; returning false leaves normal key handling,
					// including cancel, in place.
					listener.onDismissed();
				}
				return false;
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// The width is reset to the full screen width each time the dialog starts, while the
		// height keeps the window's current value.
		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		getDialog().getWindow().setLayout(screenWidth, getDialog().getWindow().getAttributes().height);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Replaces the default show path with an add committed allowing state loss.
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}

	/**
	 * Left and right clicks each fire before dismissal; onDismissed comes from onDismiss and from
	 * the back-key listener.
	 */
	public interface DialogCallback {

		public void onLeftButtonClick();

		public void onRightButtonClick();

		public void onDismissed();
	}

}
