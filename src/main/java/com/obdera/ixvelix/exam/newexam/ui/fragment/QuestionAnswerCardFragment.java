/*
 * Answer card screen used while taking an exam: it extends the base card with a title bar, done
 * and undone counts and a submit area, all read from a QuestionAnswerCardDataSource. That source
 * backs the total count, spans and questions with a single QuestionPart array and registers itself
 * through attachTo. initViews runs only after the base has attached and laid out the card, since
 * initAnswerCard calls it after super.
 */
package com.obdera.ixvelix.exam.newexam.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.model.QuestionPart;

import ui.theme.core.StatusBarTheme;

/**
 * 用户答题过程
 *
 */
public class QuestionAnswerCardFragment extends BaseAnswerCardFragment {

    public TextView undoCountView;
    public TextView doCountView;

    /**
     * getQuestionArray is called on every lookup, so it should return the current array, and every
     * index passed in must be within its length.
     */
    public static abstract class QuestionAnswerCardDataSource extends AnswerCardDataSource {
        /**
         * 获取当前试卷数组
         *
         * @return
         */
        public abstract QuestionPart[] getQuestionArray();

        public abstract int getDoneCount();

        public abstract int getUndoCount();

        /**
         * 点击提交
         */
        public abstract void onSubmit();

        public void attachTo(QuestionAnswerCardFragment fragment){
            fragment.setDataSource(this);
        }

        @Override
        public int getTotalCount() {
            return getQuestionArray().length;
        }

        @Override
        public int getSubQuestionCount(int index) {
            // Example: a part holding 4 sub-questions gives that card a span of 4.
            return getQuestionArray()[index].getQuestionCount();
        }

        @Override
        public QuestionPart getQuestion(int index){
            return getQuestionArray()[index];
        }


    }

    public final QuestionAnswerCardDataSource getDataSource(){
        // The source must be a QuestionAnswerCardDataSource, such as one set through attachTo, for
        // this cast to succeed.
        return (QuestionAnswerCardDataSource)dataSource;
    }


    public QuestionAnswerCardFragment() {
    }


    private void initViews() {
        TextView titleView = (TextView) getView().findViewById(ViewIdRes.titlebarTextView);
        titleView.setText("答题卡");
        ImageView leftImageView = (ImageView) getView().findViewById(ViewIdRes.iv_back);
        leftImageView.setImageResource(DrawableIds.nav_btn_close_n);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataSource.isSubmittable();
            }
        });
        undoCountView = (TextView) getView().findViewById(ViewIdRes.tv_undo_count);
        doCountView = (TextView) getView().findViewById(ViewIdRes.tv_do_count);

        // The counts are read once here; updateAnswerCard refreshes only the cards, not these
        // labels.
        undoCountView.setText("未做：" + getDataSource().getUndoCount());
        doCountView.setText("已做：" + getDataSource().getDoneCount());
        View submitSection = getView().findViewById(ViewIdRes.rl_bottom_submit);

        submitSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission is left entirely to the data source.
                getDataSource().onSubmit();
            }
        });


        Button actionButton = (Button) getView().findViewById(ViewIdRes.actionButton);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarTheme.getInstance().applyTheme(view, true);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes2.fragment_question_answercard;
    }

    @Override
    public void initAnswerCard() {
        super.initAnswerCard();
        // The base class lays out the card first, then this fills the title bar, counts and submit
        // handler.
        initViews();
        StatusBarTheme.getInstance().applyTheme(getView(), true);
    }
}
