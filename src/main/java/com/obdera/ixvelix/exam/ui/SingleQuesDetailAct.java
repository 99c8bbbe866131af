/*
 * Shows one wrong-answer or favorited question on a read-only detail screen and lets the user
 * remove it from that list. init gets the question from the intent, either as a serialized object
 * or by id through ExamDataRepo, and reads the mode. afterCreate labels the action button for that
 * mode and hosts a QuestionFragment built from the question. loadData wires the button to the
 * confirmation dialog that matches the mode, and each dialog closes the screen after its removal.
 */
package com.obdera.ixvelix.exam.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.newexam.ui.fragment.QuestionFragment;

import app.core.framework.util.ToastUtil2;
import app.briderix.resource.ColorRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import h.f.w.k.examdb.ExamDataRepo;
import ixvelix.navigation.CommonUtils;
import exam.result.upload.ExamUtil;
import app.exam.question.remote.QuestionActions;
import app.base.widget.HeaderTitleView;
import app.base.widget.NavigationBarView;
import app.base.widget.TitleBarView;

/**
 * 单条错题/收藏题目详情界面
 */
public class SingleQuesDetailAct extends BaseModelFragmentActivity {

	public QuestionFragment questionFragment;

	public String questionId;
	public Question question;
	public int actionType;// 0 错题 1 收藏题目

	// View
	public TextView questionTypeView;
	public TextView actionView;

	@Override
	public void configureWindow() {
		setContentView(LayoutRes2.activity_single_ques_detail);
	}

	@Override
	public void init() {
		// A serialized question in the "question" extra takes priority; the id lookup runs only
		// when that extra is absent.
		question = (Question) getIntent().getSerializableExtra("question");
		if (question == null) {
			questionId = getIntent().getStringExtra("questionId");
			question = ExamDataRepo.getQuestionById(questionId);
		}
		// Defaults to 0, so a caller that passes no "type" extra gets the wrong-question mode.
		actionType = getIntent().getIntExtra("type", 0);
	}

	@Override
	public void bindViews() {
		questionTypeView = (TextView) findViewById(ViewIdRes.tv_question_type);
		actionView = (TextView) findViewById(ViewIdRes.tv_action);

		NavigationBarView header = headerView;
		if (header != null) {
			header.getTitle_text().setText("详情");
			headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});//点击事件

		}

	}

	@Override
	public void afterCreate() {
        // Any actionType other than 0 is treated as favorite mode, not only 1.
        if(actionType == 0) {
            actionView.setText("删除错题");
            actionView.setTextColor(getResources().getColor(ColorRes2.delete_error_ques_color));
        }else{
            actionView.setText("取消收藏");
            actionView.setTextColor(getResources().getColor(ColorRes2.cancel_fav_ques_color));
        }
		if (question == null) {
			ToastUtil2.showToast(SingleQuesDetailAct.this, "获取题目详情失败", Toast.LENGTH_SHORT);
			finish();
		}
		questionFragment = QuestionFragment.newSingleInstance(question, true, false);
		replaceFragment(questionFragment, ViewIdRes.fl_ques_detail);
	}

	@Override
	public void loadData() {
		// The listener reads actionType at click time and uses the same 0-versus-other split as
		// afterCreate, so the dialog matches the button label.
		actionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionType == 0) {
					showDeleteDialog(question);
				} else {
					showCancelFavoriteDialog(question);
				}
			}
		});
	}

	public final void showCancelFavoriteDialog(final Question question) {
		AlertDialog qsDialog = new AlertDialog.Builder(CommonUtils.createThemedContext(context))
				.setMessage("取消该题目收藏？")
					.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The screen closes only when saveIfOnline returns true; on false the
						// dialog dismisses and the user stays on the detail view with no message.
						boolean ok = ExamUtil.saveIfOnline(true, question.getId(), question.getSiteCourseID());
						if(ok) {
							ToastUtil2.showToast(SingleQuesDetailAct.this, "取消成功", Toast.LENGTH_SHORT);
							finish();
						}
					}

				})
				.setNegativeButton("否", null).create();
		qsDialog.show();
	}

	public final void showDeleteDialog(final Question question) {
		AlertDialog qsDialog = new AlertDialog.Builder(CommonUtils.createThemedContext(context))
				.setMessage("是否删除该道错题？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Unlike the favorite path, no result is checked here: the success toast
						// and finish always follow the update call.
						QuestionActions.getInstance(context).updateErrorQuestion(question.getId());
						// 提示成功
						ToastUtil2.showToast(SingleQuesDetailAct.this, "删除成功", Toast.LENGTH_SHORT);
						finish();
					}

				}).setNegativeButton("否", null).create();
		qsDialog.show();
	}

	/**
	 * These three overrides only delegate to the base class.
	 */
	@Override
	public HeaderTitleView createTertiaryView() {
		return super.createTertiaryView();
	}

	@Override
	public TitleBarView createSecondaryView() {
		return super.createSecondaryView();
	}

	@Override
	public NavigationBarView createPrimaryView() {
		return super.createPrimaryView();
	}

	@Override
	public void releaseResources() {

	}
}
