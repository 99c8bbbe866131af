/*
 * Shows an answer card with a title bar, a close button, done and not-done counters, and a submit
 * bar whose text depends on a flag passed in the fragment arguments. newInstance stores the flag,
 * and initViews reads it before binding the views, so the submit text matches it. A
 * QuestionAnswerDataSource supplies the data: it derives the base part queries from one QuesPart
 * array and adds counts and a submit callback. It attaches itself with attachTo, and clicks are
 * routed to it by view id.
 */
package com.obdera.ixvelix.newexam.ixvelix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;

import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;

import skin.manager.SkinManager;

public class NewExamQuestionAnswerCardFragment extends NewExamBaseAnswerCardFragment
    implements View.OnClickListener {
  public TextView submitButton;
  public TextView doneCountText;
  public TextView undoCountText;
  public TextView titleText;
  public ImageView closeButton;
  public RelativeLayout doUndoLayout;
  public RelativeLayout bottomSubmitLayout;
  /**
   * Defaults to true and stays true when there are no arguments; newInstance(false) switches the
   * submit text to exam_submit.
   */
  public boolean showDoneReport = true;

  /**
   * @param showDoneReport 提交按钮是否使用「提交并查看报告」的文案
   */
  public static NewExamQuestionAnswerCardFragment newInstance(boolean showDoneReport) {
    NewExamQuestionAnswerCardFragment fragment = new NewExamQuestionAnswerCardFragment();
    Bundle args = new Bundle();
    // This key must match the one read in readArguments.
    args.putBoolean("isShowDoneReport", showDoneReport);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return LayoutRes2.newexam_fragment_question_answercard;
  }

  @Override public void initViews() {
    // Arguments are read first because bindViews picks the submit text from showDoneReport.
    readArguments(getArguments());
    bindViews();
  }

  public final void updateTheme() {
    // With a custom skin the night colours are used for the title and the counter bar; otherwise
    // the default ones are used.
    if (SkinManager.getInstance().isCustomSkin()) {
      titleText.setTextColor(getResources().getColor(ColorRes2.do_ques_black_1_night));
      doUndoLayout.setBackgroundColor(
          getResources().getColor(ColorRes2.common_content_bg_color_night));
    } else {
      titleText.setTextColor(getResources().getColor(ColorRes2.do_ques_black_1));
      doUndoLayout.setBackgroundColor(getResources().getColor(ColorRes2.common_title_bg_color));
    }
  }

  public final void bindViews() {
    titleText = (TextView) findView(ViewIdRes.titlebarTextView);
    closeButton = (ImageView) findView(ViewIdRes.iv_back);
    doUndoLayout = (RelativeLayout) findView(ViewIdRes.rl_do_undo);
    undoCountText = (TextView) findView(ViewIdRes.tv_undo_count);
    doneCountText = (TextView) findView(ViewIdRes.tv_do_count);
    submitButton = (TextView) findView(ViewIdRes.btn_submit);
    submitButton.setText(
        showDoneReport ? StringResources.exam_submit_and_browse_report : StringResources.exam_submit);
    bottomSubmitLayout = (RelativeLayout) findView(ViewIdRes.rl_bottom_submit);
    closeButton.setOnClickListener(this);
    bottomSubmitLayout.setOnClickListener(this);
    titleText.setText(StringResources.exam_answer);
    closeButton.setImageResource(DrawableIds.nav_btn_close_n);

    // The counters are set only here, so they show values only if a data source was attached
    // before the views were bound.
    QuestionAnswerDataSource dataSource = getDataSource();
    if (dataSource != null) {
      undoCountText.setText(getString(StringResources.not_do, dataSource.getUndoCount()));
      doneCountText.setText(getString(StringResources.already_do, dataSource.getDoneCount()));
    }
    updateTheme();
  }

  /**
   * The cast throws ClassCastException if some other AnswerCardDataSource subclass was set; null
   * passes through as null.
   */
  public final QuestionAnswerDataSource getDataSource() {
    return (QuestionAnswerDataSource)this.dataSource;
  }

  public final void readArguments(Bundle arg) {
    if (arg == null) return;
    // A missing key also yields true.
    showDoneReport = arg.getBoolean("isShowDoneReport", true);
  }

  @Override public void onClick(View view) {
    final int id = view.getId();
    // The close button only calls showPartTitle2 and ignores its result.
    if (id == ViewIdRes.iv_back) {
      if (dataSource != null) {
        dataSource.showPartTitle2();
      }
    } else if (id == ViewIdRes.rl_bottom_submit) {
      QuestionAnswerDataSource dataSource = getDataSource();
      if (dataSource != null) {
        dataSource.onSubmit();
      }
    }
  }

  /**
   * Every part query indexes the getParts() array directly, so partIndex must lie between 0 and
   * length minus one. Only getPartCount tolerates a null array, by returning 0.
   */
  public static abstract class QuestionAnswerDataSource extends AnswerCardDataSource {
    public abstract int getDoneCount();

    public abstract int getUndoCount();

    public abstract QuesPart[] getParts();

    public abstract void onSubmit();

    @Override public QuesPart getPart2(int partIndex) {
      return getParts()[partIndex];
    }

    @Override public int getPartCount() {
      return getParts() != null ? getParts().length : 0;
    }

    @Override public String getPartTitle2(int partIndex) {
      return getParts()[partIndex].getName();
    }

    @Override public int getQuestionCountInPart2(int partIndex) {
      return getParts()[partIndex].getQuestionCount();
    }

    /**
     * Must run before the fragment's onActivityCreated for the card to load, and before initViews
     * for the counters to be filled.
     */
    public void attachTo(NewExamBaseAnswerCardFragment fragment) {
      fragment.setDataSource(this);
    }
  }
}
