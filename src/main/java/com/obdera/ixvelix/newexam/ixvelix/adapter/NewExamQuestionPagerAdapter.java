/*
 * Feeds a ViewPager with one question fragment per question id, keeping a full id list and a
 * possibly filtered list that the pager shows. getItem builds each fragment from the id at that
 * position plus paper, mode and session data, and caches it by position until destroyItem drops
 * it; getQuestionBean and resetQuestion read that cache. The filter can narrow the shown ids to
 * wrongly answered ones or restore the full list, and resetData replaces both lists; both lock the
 * adapter while touching the lists. getItemPosition makes the pager rebuild fragments near
 * currentPosition whenever the data set changes.
 */
package com.obdera.ixvelix.newexam.ixvelix.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdera.ixvelix.newexam.ixvelix.fragment.NewExamQuestionFragment;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;

import exam.type.ExamTypeCheck;
import newexam.session.ExamSession;
import h.f.b0.f.log.Logger;
import app.core.util.ListUtil;

import java.util.ArrayList;

/**
 * 新的Fragment适配器
 */
public class NewExamQuestionPagerAdapter extends FragmentStatePagerAdapter implements Filterable {
    public static final String TAG = NewExamQuestionPagerAdapter.class.getSimpleName();

    /**
     * Its data source is passed to every fragment, and its answers and progress drive filtering.
     */
    public ExamSession answerHolder;

    /**
     * 在线模考  true;  非在线模考    false
     */
    public final boolean isExam;
    public final String sourceId;


    /**
     * Full id list, kept so the filter can restore every question after narrowing.
     */
    public ArrayList<String> originalIds;

    /**
     * 存放的fragment
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public ArrayList<String> getQuestionIds() {
        return questionIds;
    }

    /**
     * 存放的questionId
     */
    public ArrayList<String> questionIds;
    //是否是练习
    public final boolean isPractice;
    /**
     * getItemPosition rebuilds the pages around this position; callers set it through
     * setCurrentPosition.
     */
    public int currentPosition;
    public final String paperId;

    /**
     * Per-question flag overrides; an id with no entry falls back to a default from the mode in
     * isFlagged.
     */
    public final ArrayMap<String, Boolean> questionFlags = new ArrayMap<>();
    public int mode;

    public int currentIndex;
    public final boolean isReview;

    public NewExamQuestionPagerAdapter(FragmentManager fm, ArrayList<String> questionIds, int currentIndex,
                                       ExamSession answerHolder,
                                       int mode,
                                       String paperId, String sourceId,
                                       boolean isPractice) {
        this(fm, questionIds, currentIndex, answerHolder, mode, paperId, sourceId, isPractice, false, false);
    }

    public NewExamQuestionPagerAdapter(FragmentManager fm, ArrayList<String> questionIds, int currentIndex,
                                       ExamSession answerHolder,
                                       int mode,
                                       String paperId, String sourceId,
                                       boolean isPractice, boolean isReview, boolean isExam) {
        super(fm);
        this.paperId = paperId;
        this.mode = mode;
        this.sourceId = sourceId;
        this.isReview = isReview;
        this.isExam = isExam;
        // Both lists are filled with copies of the caller's list, so later changes to it don't
        // reach the adapter; a null list leaves both empty.
        this.questionIds = new ArrayList<>();
        this.answerHolder = answerHolder;
        this.currentIndex = currentIndex;
        this.originalIds = new ArrayList<>();
        if (questionIds != null) {
            this.originalIds.addAll(questionIds);
            this.questionIds.addAll(questionIds);
        }
        this.isPractice = isPractice;
        Logger.log(TAG, "NewExamQuestionPagerAdapter" + paperId +sourceId);

    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Keeps the cache in step with live fragments, so getFragment returns null for destroyed
        // pages.
        fragments.remove(position);
        Logger.log(TAG, "destroyItem~~" + position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * 通过position 获取相应题目Bean同时获取相关信息,如isFavorite
     */
    public NewExamQuestionBean.PaperShowBean.QuestionsBean getQuestionBean(int position) {
        NewExamQuestionFragment question;
        question = (NewExamQuestionFragment) getFragment(position);
        if (question != null) {
            return question.getCurrentQuestion();
        }
        return null;
    }

    /**
     * 通过position 获取相应题目ID
     */
    public String getQuestionId(int position) {
        if (ListUtil.isIndexValid(questionIds, position)) {
            return questionIds.get(position);
        }
        // An out-of-range position gives an empty id instead of throwing.
        return "";
    }

    @Override
    public int getCount() {
        return ListUtil.size(questionIds);
    }

    @Override
    public Filter getFilter() {
        return new QuestionFilter();
    }

    @Override
    public Fragment getItem(int position) {
        final String questionId = getQuestionId(position);
        NewExamQuestionFragment fragment = NewExamQuestionFragment.newInstance(paperId, questionId, position, currentIndex, mode, answerHolder.getDataSource(),
                sourceId, isFlagged(questionId), isPractice, isReview,isExam);
        Logger.log(TAG, "getItem" + position);
        if (fragments.get(position) != null) {
            fragments.remove(position);
        }
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * 解决无效位置
     */
    @Override
    public int getItemPosition(Object object) {
        NewExamQuestionFragment croPosition = (NewExamQuestionFragment) object;
        int position = croPosition.getPosition();

        // Pages more than one away from currentPosition and still within the count keep their
        // place. The current page, its neighbours and any page past the end return POSITION_NONE,
        // so the pager recreates them. With currentPosition 5, pages 4, 5 and 6 are rebuilt, and
        // page 8 is kept unless the count has dropped to 8 or less.
        if (!isNearby(position, currentPosition) && position < getCount()) {
            Logger.log(TAG, "getItemPosition~~" + position + croPosition);
            return super.getItemPosition(object);
        } else {
            Logger.log(TAG, "getItemPosition-2");
            return POSITION_NONE;
        }
    }


    public final boolean isNearby(int n1, int n2) {
        return Math.abs(n1 - n2) > 1 ? false : true;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public final boolean isFlagged(String questionId) {
        Boolean flag = questionFlags.get(questionId);
        // Without an override, choice-family modes count as flagged; resetQuestion stores false to
        // turn the flag off.
        return flag != null ? flag : ExamTypeCheck.isChoiceFamily(mode);
    }

    /**
     * 重置题目ID列表
     */
    public synchronized void resetData(ArrayList<String> questionIds) {
        // A null list leaves both lists unchanged; the pager is not notified here.
        if (questionIds != null) {
            originalIds.clear();
            originalIds.addAll(questionIds);
            this.questionIds.clear();
            this.questionIds.addAll(questionIds);
        }

    }

    /**
     * 重置当前的某一个问题
     */
    public void resetQuestion(int pos) {
        NewExamQuestionBean.PaperShowBean.QuestionsBean questionBean = this.getQuestionBean(pos);
        if (questionBean != null) {
            // Works only when the page's fragment exists, since the id comes from its current
            // question; for an uncreated page nothing changes.
            questionFlags.put(questionBean.getQuestionID(), false);
            Fragment frag = getFragment(pos);
            if (frag instanceof NewExamQuestionFragment) {
                // Options are disabled only when ExamTypeCheck accepts this mode and review state;
                // the error/store type is cleared either way.
                if (ExamTypeCheck.isChoiceWithFlag(mode, isReview)) {
                    ((NewExamQuestionFragment) frag).setOptionEnable(false);
                }
                ((NewExamQuestionFragment) frag).setErrorStoreType(false);
            }
        }
    }

    public class QuestionFilter extends Filter {
        @SuppressLint("DefaultLocale")
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<String> mArrayList = new ArrayList<>();
            // The constraint is upper-cased, so MIS_QUES in any case keeps the currently shown ids
            // whose recorded answer is an error, in their order. Any other constraint restores the
            // full original list.
            String filterString = constraint.toString().toUpperCase();
            synchronized (NewExamQuestionPagerAdapter.this) {
                if ("MIS_QUES".equals(filterString)) {
                    for (String questionId : questionIds) {
                        UserAnswer answer = answerHolder.getAnswers().get(questionId);
                        if (answer != null && answer.getUswerAnswerResult() == UserAnswer.ERROR_ANSWER) {
                            mArrayList.add(questionId);
                        }
                    }
                } else {
                    mArrayList.addAll(originalIds);
                }
            }
            results.values = mArrayList;
            results.count = mArrayList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Progress becomes the starting index for fragments built after this. The cache is
            // cleared because positions now map to different ids, and the new list is swapped in
            // before the pager is told to refresh.
            currentIndex = answerHolder.getProgress();
            fragments.clear();
            synchronized (NewExamQuestionPagerAdapter.this) {
                questionIds = (ArrayList<String>) results.values;
            }
            notifyDataSetChanged();
        }
    }
}
