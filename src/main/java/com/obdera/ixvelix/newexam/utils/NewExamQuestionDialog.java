/*
 * A title-less activity that shows a notice layout and closes itself after showing a toast when
 * its submit button is tapped. It relies on the base class calling parseIntent, which sets the
 * layout, before setListeners looks up the views, and setListeners before loadData attaches the
 * click handler.
 */
package com.obdera.ixvelix.newexam.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.core.framework.util.ToastUtil;
import app.base.BaseActivity2;
import app.ui.common.widget.ErrorView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;

/**
 * Popup window showing exam information.
 * 
 * 考试时见提示框
 */
public class NewExamQuestionDialog extends BaseActivity2 implements
		View.OnClickListener {
	private TextView titleContentView;
	private TextView submitButton;
	private ImageView contentBgView;

	@Override
	public ErrorView createTitleBar() {
		return null;
	}

	@Override
	public HeaderTitleView createHeaderView() {
		return null;
	}

	@Override
	public NavigationBarView createNavigationBar() {
		return null;
	}

	@Override
	public void initData() {

	}

	@Override
	public void bindViews() {

	}

	@Override
	public void releaseResources() {

	}

	@Override
	public void setListeners() {
		// These lookups work only after parseIntent has set the content view.
		titleContentView = (TextView) findViewById(ViewIdRes.tv_title_content);
		submitButton = (TextView) findViewById(ViewIdRes.tv_btn_submit);
		contentBgView = (ImageView) findViewById(ViewIdRes.iv_content_info_bg);
	}

	@Override
	public void parseIntent() {
		setContentView(LayoutRes2.activity_new_exam_question_dialog);
	}

	@Override
	public void loadData() {
		// submitButton must already be bound by setListeners, or this call fails.
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is handled; clicks from any other view are ignored.
		if (v.getId() == ViewIdRes.tv_btn_submit) {
			ToastUtil.show(this, "我知道了");
			finish();
		}
	}

}
