/*
 * Base for answer card screens: it wraps a subclass layout in a RelativeLayout and connects the
 * AnswerCardView found inside it to an abstract data source through a delegate. The delegate
 * forwards card clicks, item states, questions and span counts to the source, returning null or 0
 * while no source is set. After the activity is created the delegate is attached and the card laid
 * out from the source's total count, and the source is also told when the host attaches.
 * setDataSource therefore has to run before onAttach and onActivityCreated for those calls to
 * reach the source.
 */
package com.obdera.ixvelix.exam.newexam.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.obdera.ixvelix.exam.newexam.view.answercard.AnswerCardView;

import app.exam.ViewIdRes;
import app.exam.model.QuestionPart;
import exam.answercard.AnswerCardItemView;

import ui.theme.core.StatusBarTheme;

/**
 * 定义答题卡依赖的数据源功能
 *
 */
public abstract class BaseAnswerCardFragment extends Fragment {

    /**
     * Indexes run over top-level questions from 0 to getTotalCount minus one; getSubQuestionCount
     * gives the span the delegate reports for each card.
     */
    public abstract static class AnswerCardDataSource {

        /**
         * 获取当前界面题目总数(非子题数)
         *
         * @return
         */
        public abstract int getTotalCount();

        /**
         * 获取序号为index的题目的子题数
         * @param index
         * @return
         */
        public abstract int getSubQuestionCount(int index);
        /**
         * 获取序号为index的答题卡答题状态
         * @param index
         * @return
         */
        public abstract AnswerCardItemView.AnswerItemData getItemState(int index);

        public abstract QuestionPart getQuestion(int index);


        /**
         * 答题卡选中题目位置
         * @param index
         * @return
         */
        public abstract void onPositionSelected(int index);


        /**
         * 是否能够根据答题状态变化提交
         * @return
         */
        public abstract boolean isSubmittable();

        /**
         * 宿主Fragment attach时回调
         */
        public abstract void onHostAttached();
    }

    public ViewGroup rootLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // onCreateView is final, so subclasses change what appears only through createContentView
        // or getLayoutResId; their content fills this wrapper.
        rootLayout = new RelativeLayout(getActivity());

        View content = createContentView(inflater, rootLayout, savedInstanceState);
        rootLayout.addView(content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    /**
     * Every method checks dataSource, so the card can be attached and queried before a source is
     * set without failing.
     */
    public AnswerCardView.AnswerCardDelegate answerCardCallback = new AnswerCardView.AnswerCardDelegate() {
        @Override
        public void onCardClick(int index) {
            if (dataSource  != null){
                dataSource.onPositionSelected(index);
            }
        }

        @Override
        public AnswerCardItemView.AnswerItemData getItem(int index) {
            if (dataSource != null){
                return dataSource.getItemState(index);
            }
            return null;
        }

        @Override
        public QuestionPart getQuestion(int index) {
            if (dataSource != null){
                return dataSource.getQuestion(index);
            }else return null;
        }

        @Override
        public int getSpan(int index) {
            if (dataSource != null){
                return dataSource.getSubQuestionCount(index);
            }else return 0;
        }
    };

    public AnswerCardDataSource dataSource;

    public final AnswerCardView getAnswerCardView(){
        // Looks up the card by ID in the fragment's view, so it can only be called once
        // onCreateView has returned a view.
        return ((AnswerCardView)getView().findViewById(ViewIdRes.answer_card));
    }

    public void initAnswerCard() {
        if (answerCardCallback != null  ){
            // The delegate must be attached before updateAnswerCard lays out cards, so it can
            // answer item queries.
            answerCardCallback.attach(getAnswerCardView());
        }
        updateAnswerCard();
        StatusBarTheme.getInstance().applyTheme(getView(),true);
    }

    public void updateAnswerCard() {
        AnswerCardView answerCard = getAnswerCardView();
        if (answerCard != null) {
            if (dataSource != null) {
                // One card per top-level question; the second argument is fixed at 5.
                answerCard.layoutCards(dataSource.getTotalCount(),
                        5);
            }
        }
    }

    public void setDataSource(AnswerCardDataSource dataSource){
        this.dataSource = dataSource;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists by this point, so the card lookup inside initAnswerCard can succeed.
        initAnswerCard();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A source set after attachment never receives this call.
        if (dataSource != null){
            dataSource.onHostAttached();
        }
    }


    /**
     * 创建内容视图
     *
     * @return
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the given container for layout parameters without attaching;
        // onCreateView then adds the result at MATCH_PARENT size.
        return LayoutInflater.from(getContext()).inflate(getLayoutResId(), container, false);
    }

    /**
     * 答题卡内容布局文件
     *
     * @return
     */
    public abstract int getLayoutResId();
}
