/*
 * A vertical list of answer-card sections, each one an ExamSectionView, fed through a pluggable
 * delegate. The inner adapter forwards every section request to the delegate, so a delegate must
 * be attached, for example through AnswerCardDelegate.attach, before layoutCards or any section
 * call runs. layoutCards reuses existing section views, adds any that are missing and removes
 * extras.
 */
package com.obdera.ixvelix.exam.newexam.view.answercard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.exam.model.QuestionPart;
import exam.answercard.AnswerCardItemView;
import exam.answercard.ExamSectionView;

public class AnswerCardView extends LinearLayout {
    /**
     * Each method maps one-to-one onto a delegate method, and the item count of a section comes
     * from getSpan.
     */
    public ExamSectionView.SectionDelegate adapter = new ExamSectionView.SectionDelegate() {
        @Override
        public AnswerCardItemView.AnswerItemData getItemData(int index) {
            return delegate.getItem(index);
        }

        @Override
        public QuestionPart getQuestion(int position) {
            return delegate.getQuestion(position);
        }

        @Override
        public int getCountInSection(int section) {
            return delegate.getSpan(section);
        }

        @Override
        public void setAnswer(int position) {
            delegate.onCardClick(position);
        }
    };

    public AnswerCardDelegate delegate;

    public AnswerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public abstract static class AnswerCardDelegate {
        public void attach(AnswerCardView recyclerView) {
            // Registers this delegate on the given view, replacing any earlier one.
            recyclerView.setDelegate(this);
        }

        public abstract AnswerCardItemView.AnswerItemData getItem(int position);

        public abstract QuestionPart getQuestion(int position);

        public abstract int getSpan(int section);

        public abstract void onCardClick(int position);
    }

    public void layoutCards(int sections, int spanCount) {
        // 从后往前删除多余的分组
        for (int i = getChildCount() - 1; i >= sections; i--) {
            removeViewAt(i);
        }
        int configID = 0;
        for (int i = 0; i < sections; i++) {
            ExamSectionView section = (ExamSectionView) getChildAt(i);
            // getChildAt returns null past the last child, so new sections are created only where
            // none exist. Reused children must be ExamSectionView, or the cast fails.
            if (section == null) {
                section = new ExamSectionView(getContext());
                addView(section);
            }
            adapter.attach(section);
            section.bindSection(getContext(), i, configID, spanCount);
            // A running total of the earlier sections' counts gives each section its first item
            // index: spans of 5, 3 and 4 start the sections at 0, 5 and 8.
            configID += delegate.getSpan(i);
        }
    }

    public void setDelegate(AnswerCardDelegate delegate) {
        this.delegate = delegate;
    }
}
