/*
 * Shows a full-screen, dialog-style activity telling the user how many offline answer records are
 * still unsubmitted. The count and subject ID come from the intent. The cancel icon closes the
 * activity, the detail button opens the offline record list, and the submit button sends the
 * records through SubmitPaperUtils while the loading dialog is shown. The activity registers with
 * the simple EventBus in initLayout, unregisters in releaseResources, and finishes when an event
 * tagged "DoQuesRecordOffLineDateFresh" arrives.
 */
package com.obdera.ixvelix.newexam.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.ui.topfunction.DoQuesRecordOffLineActivity;

import app.base.BaseActivity2;
import app.base.widget.TitleBarView;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.common.resource.LoadingDialogUtil;
import app.ixvelix.newexam.SubmitPaperUtils;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;

import org.simple.eventbus.Subscriber;

public class DoQuesRecordOffLineDialog extends BaseActivity2 implements
		android.view.View.OnClickListener {

	// 顶部取消图片
	public ImageView cancelIcon;
	// 顶部标题
	public TextView titleText;
	// 内容
	public TextView contentText;
	// 详情按钮
	public Button detailButton;
	// 提交按钮
	public Button submitButton;
	// 科目ID
	public String eduSubjectId;
	// 离线记录数量
	public int offLineRecordNum = 0;

	@Override
	public void parseIntent() {
		// A missing extra gives a count of 0, and the message then reports 0 records.
		offLineRecordNum = getIntent().getIntExtra("offLineRecordNum", 0);
		eduSubjectId = getIntent().getStringExtra("eduSubjectID");
		// The content view is set here, so the views that bindViews looks up exist only if
		// parseIntent has already run.
		initLayout();
	}

	public void initLayout() {

		// Registration is paired with the unregister call in releaseResources, which is what lets
		// the tagged event close this activity.
		org.simple.eventbus.EventBus.getDefault().register(this);
		setContentView(LayoutRes2.activity_do_ques_record_off_line_dialog);
		// Stretches the window to fill the screen in both directions.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void loadData() {

	}

	@Override
	public void bindViews() {

		cancelIcon = (ImageView) findViewById(ViewIdRes.iv_cancle);
		titleText = (TextView) findViewById(ViewIdRes.tv_title);
		contentText = (TextView) findViewById(ViewIdRes.tv_content);
		detailButton = (Button) findViewById(ViewIdRes.btn_detail);
		submitButton = (Button) findViewById(ViewIdRes.btn_submit);

		// The message text is hard-coded in Chinese, with the record count placed inside it.
		contentText.setText("您有" + offLineRecordNum
				+ "条离线数据未提交，不提交会导致做题统计数据不准确，请点击提交。");
	}

	@Override
	public void setListeners() {

		cancelIcon.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == ViewIdRes.iv_cancle) {
			finish();
		} else if (id == ViewIdRes.btn_detail) {

			Intent intent = new Intent(this, DoQuesRecordOffLineActivity.class);
			intent.putExtra("eduSubjectID", eduSubjectId);
			// The list activity is started in a new task, and this activity is not finished.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		} else if (id == ViewIdRes.btn_submit) {
			// When online, the loading dialog is shown but not dismissed here; this activity
			// closes when the refresh event arrives.
			if (NetworkUtil.isNetworkAvailable(this)) {
				LoadingDialogUtil.show(this);
				SubmitPaperUtils.submitOfflineRecords(this, eduSubjectId);
			} else {
				// When offline, a toast is shown and nothing is sent.
				ToastUtil.show(this, StringResources.no_net);
			}
		}
	}

	@Override
	public void releaseResources() {
		org.simple.eventbus.EventBus.getDefault().unregister(this);
	}

	/**
	 * Any Bundle posted under this tag finishes the activity; the bundle's contents are not read.
	 */
	@Subscriber(tag = "DoQuesRecordOffLineDateFresh")
	public void onEventMainThread(Bundle bundle) {
		finish();
	}

	/**
	 * All three bar factories return null, so the layout set in initLayout provides the only
	 * visible frame.
	 */
	@Override
	public TitleBarView createTitleBar() {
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

}
