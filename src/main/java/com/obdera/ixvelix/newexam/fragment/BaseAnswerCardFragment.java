/*
 * Wraps a subclass layout in a RelativeLayout and, once the activity exists, binds the
 * AnswerCardView found in it to a delegate that forwards each query to an AnswerCardDataSource.
 * Subclasses supply getLayoutId, whose layout must contain ViewIdRes.answer_card, and must set
 * dataSource before onActivityCreated, because setup reads it at once.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerCardView;
import com.obdera.ixvelix.newexam.widget.answercard.AnswerItemView;

import app.exam.ViewIdRes;

import org.qcode.qskinloader.SkinManager;

/**
 * 答题卡页面基类
 */
public abstract class BaseAnswerCardFragment extends Fragment {
    /**
     * Setup runs here rather than in onCreateView because it needs getView to return the finished
     * view.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAnswerCard();
    }

    /**
     * A dataSource still held at attach time has release called on it, but the field keeps the
     * reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (dataSource != null) {
            dataSource.release();
        }
    }

    /**
     * This method is final. Subclasses change the content through createContentView and
     * getLayoutId instead.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = new RelativeLayout(getActivity());
        View contentView = createContentView(inflater, rootLayout, savedInstanceState);
        rootLayout.addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    public abstract int getLayoutId();

    public abstract static class AnswerCardDataSource {
        public abstract int getPartCount();

        public abstract int getQuestionCountInPart3(int part);

        public abstract String getPartTitle3(int part);

        public abstract QuesPart getPart3(int part);

        public abstract void onQuestionClicked3(int index);

        public abstract AnswerItemView.AnswerItemData getAnswerItemData3(int index);

        public abstract void release();
    }

    public final AnswerCardView getAnswerCardView() {
        return (AnswerCardView) getView().findViewById(ViewIdRes.answer_card);
    }

    /**
     * Each call is forwarded to the dataSource method with the 3 suffix, and showPartTitle is
     * always true. dataSource is read on every call, so replacing it later affects the calls that
     * follow.
     */
    public AnswerCardView.AnswerCardViewDelegate delegate = new AnswerCardView.AnswerCardViewDelegate() {

        @Override
        public boolean showPartTitle() {
            return true;
        }

        @Override
        public int getQuestionCountInPart(int part) {
            return dataSource.getQuestionCountInPart3(part);
        }

        @Override
        public String getPartTitle(int part) {
            return dataSource.getPartTitle3(part);
        }

        @Override
        public QuesPart getPart(int part) {
            return dataSource.getPart3(part);
        }

        @Override
        public void onQuestionClicked(int number) {
            dataSource.onQuestionClicked3(number);
        }

        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData(int number) {
            return dataSource.getAnswerItemData3(number);
        }
    };
    public AnswerCardDataSource dataSource;
    public ViewGroup rootLayout;


    /**
     * The delegate is bound before load so the view can query the data source. The skin is applied
     * last, over the whole view.
     */
    public void setupAnswerCard() {
        final AnswerCardView answerCardView = getAnswerCardView();
        delegate.delegate(answerCardView);
        loadAnswerCards();
        SkinManager.getInstance().applySkin(getView(), true);
    }

    public void loadAnswerCards() {
        getAnswerCardView().load(dataSource.getPartCount(), 5);
    }

    public View createContentView(final LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates with the fragment's context rather than the passed inflater, and without
        // attaching, because onCreateView adds the view itself with match-parent size.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), viewGroup, false);
        return view;
    }
}
