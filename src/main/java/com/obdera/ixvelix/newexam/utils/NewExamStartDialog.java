/*
 * A modal DialogFragment that shows the exam duration and reports confirmation through a callback.
 * The caller sets minutes and the listener before showing it. onCreateDialog inflates the view
 * into a Dialog that ignores outside touches, and onActivityCreated then binds the text and button
 * from that view.
 */
package com.obdera.ixvelix.newexam.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.res3.LayoutRes2;
import app.briderix.resource.StyleIds;
import app.exam.ViewIdRes;

/**
 * 考试时间给的提示框
 */
public class NewExamStartDialog extends DialogFragment {
	private TextView titleContentView, submitButton;
	private Context context;
	private int minutes;
	private OnStartConfirmListener listener;
	private View contentView;
	
	/**
	 * Runs after onCreateDialog, so contentView is already inflated. For example, minutes = 90
	 * gives the text 考试时长90分钟，请抓紧作答.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleContentView = (TextView) contentView.findViewById(ViewIdRes.tv_title_content);
		submitButton = (TextView) contentView.findViewById(ViewIdRes.tv_btn_submit);
		titleContentView.setText("考试时长" + minutes
				+ "分钟，请抓紧作答");
		submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener must be set before the button is tapped; it is called before the
				// dialog is dismissed.
				listener.onConfirm();
				dismiss();
			}
		});
	}

	/**
	 * Keeps the host activity for inflating the view and building the Dialog in onCreateDialog.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL,
				android.R.style.Theme_Black_NoTitleBar);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Reuses the layout of NewExamQuestionDialog, so the same view IDs are found in it.
		contentView = View.inflate(context, LayoutRes2.activity_new_exam_question_dialog, null);
		
		Dialog waitDialog = new Dialog(context, StyleIds.exam_dialog_style);
		waitDialog.setContentView(contentView);
		// A tap outside the dialog does not close it.
		waitDialog.setCanceledOnTouchOutside(false);

		return waitDialog;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Read only in onActivityCreated, so it must be set before the dialog is shown; the default is
	 * 0.
	 */
	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public void setListener(OnStartConfirmListener listener) {
		this.listener = listener;
	}

	public interface OnStartConfirmListener {
		void onConfirm();
	}
}
