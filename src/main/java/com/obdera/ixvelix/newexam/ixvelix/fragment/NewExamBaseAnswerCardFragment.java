/*
 * Base for answer-card screens. Subclasses supply a layout and set up their views, while the
 * AnswerCardView with id answer_card gets its parts, titles, counts, items and clicks through a
 * delegate that asks an AnswerCardDataSource. The data source must be set with setDataSource
 * before onActivityCreated, because that is when the delegate is attached and the card is loaded.
 * Without a source, loading is skipped.
 */
package com.obdera.ixvelix.newexam.ixvelix.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obdera.baselib.fragment.BaseModelFragment;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerCardView;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;

import app.base.widget.NavigationBarView;
import app.exam.ViewIdRes;

import ui.theme.core.StatusBarTheme;

public abstract class NewExamBaseAnswerCardFragment extends BaseModelFragment {
  /**
   * Read on every delegate callback, not captured, so replacing it changes what later queries
   * return. While it is null the delegate returns null, an empty title or zero.
   */
  public AnswerCardDataSource dataSource;
  public AnswerCardView.AnswerCardViewDelegate answerCardDelegate = new AnswerCardView.AnswerCardViewDelegate() {
    @Override public AnswerItemView.AnswerItemData getAnswerItemData(int index) {
      return NewExamBaseAnswerCardFragment.this.dataSource == null ? null
          : NewExamBaseAnswerCardFragment.this.dataSource.getAnswerItemData2(index);
    }

    @Override public QuesPart getPart(int partIndex) {
      return NewExamBaseAnswerCardFragment.this.dataSource == null ? null
          : NewExamBaseAnswerCardFragment.this.dataSource.getPart2(partIndex);
    }

    @Override public String getPartTitle(int partIndex) {
      return NewExamBaseAnswerCardFragment.this.dataSource == null ? ""
          : NewExamBaseAnswerCardFragment.this.dataSource.getPartTitle2(partIndex);
    }

    @Override public int getQuestionCountInPart(int partIndex) {
      return NewExamBaseAnswerCardFragment.this.dataSource == null ? 0
          : NewExamBaseAnswerCardFragment.this.dataSource.getQuestionCountInPart2(partIndex);
    }

    // Answers true without consulting the data source's showPartTitle2.
    @Override public boolean showPartTitle() {
      return true;
    }

    @Override public void onQuestionClicked(int questionIndex) {
      if (NewExamBaseAnswerCardFragment.this.dataSource != null) {
        NewExamBaseAnswerCardFragment.this.dataSource.onQuestionClicked2(questionIndex);
      }
    }
  };

  /**
   * The layout is set before initViews so that subclasses can find their views inside it.
   */
  @Override public void onInitView(Bundle bundle) {
    setContentLayout(getLayoutId());
    initViews();
  }

  public abstract int getLayoutId();

  public abstract void initViews();

  /**
   * Goes through getView(), so it must only be called once the fragment's view exists, as it does
   * by onActivityCreated.
   */
  public AnswerCardView getAnswerCardView() {
    return getView().findViewById(ViewIdRes.answer_card);
  }

  public void loadAnswerCard() {
    AnswerCardView answerCardView = getAnswerCardView();
    if (dataSource == null || answerCardView == null) return;
    // The section count comes from the data source; for example, three parts give load(3, 5).
    answerCardView.load(dataSource.getPartCount(), 5);
  }

  public void setDataSource(AnswerCardDataSource dataSource) {
    this.dataSource = dataSource;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The delegate is attached before loadAnswerCard so the card has its data callbacks by the
    // time it is loaded.
    if (answerCardDelegate != null) {
      answerCardDelegate.delegate(getAnswerCardView());
    }
    loadAnswerCard();
    StatusBarTheme.getInstance().applyTheme(getView(), true);
  }

  @Override public NavigationBarView createStatusView() {
    return null;
  }

  /**
   * Contract the delegate reads from. Each callback maps to the method with the 2 suffix and
   * passes the card's index through unchanged.
   */
  public static abstract class AnswerCardDataSource {
    public abstract QuesPart getPart2(int partIndex);

    public abstract int getPartCount();

    public abstract String getPartTitle2(int partIndex);

    public abstract int getQuestionCountInPart2(int partIndex);

    public abstract AnswerItemView.AnswerItemData getAnswerItemData2(int questionIndex);

    public abstract boolean showPartTitle2();

    public abstract void onQuestionClicked2(int questionIndex);
  }
}
