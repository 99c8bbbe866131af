/*
 * A ViewPager adapter that builds one question fragment per question id and can narrow the pager
 * to wrongly answered questions through its Filter. Fragments created in getItem are cached by
 * position in fragments, dropped in destroyItem and cleared when filter results are published;
 * getFragment, getQuestionBean and tryMarkAnswered read that cache, so they only see pages that
 * currently exist. questionIds is the list the pager shows, while allQuestionIds keeps the full
 * list, and findQuestionIndex maps an index in the full list to the shown one. submittedMap is
 * filled by tryMarkAnswered, and its state is passed into each new fragment.
 */
package com.obdera.ixvelix.pad.newliving.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.pad.fragment.PadNewExamQuestionFragment;

import app.core.BaseApplication;
import app.core.util.ListUtil;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import exam.type.ExamTypeCheck;
import h.f.b0.f.log.Logger;
import app.exam.StringResources;
import app.base.exam.common.res.ErrorCodeUtil;
import newexam.session.ExamSession;

import java.util.ArrayList;

/**
 * 直播试卷做题adapter
 *
 */
public class PadExamQuestionPagerAdapter extends FragmentStatePagerAdapter implements Filterable {

    public static final String logTag = PadExamQuestionPagerAdapter.class.getSimpleName();
    /**
     * Keyed by pager position and holding only fragments from getItem that have not been destroyed
     * yet, so a lookup for any other position returns null.
     */
    public SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    /**
     * The ids the pager currently shows; getCount follows its size, and publishResults replaces it
     * with the filter's output.
     */
    public ArrayList<String> questionIds;
    public int paperType;
    public ExamSession answerManager;
    /**
     * 试卷Id
     */
    public final String paperId;
    /**
     * 考试模式
     */
    public int paperMode;
    /**
     * 用户id
     */
    public final String userId;
    /**
     * 用于筛选漏题
     */
    public ArrayList<String> allQuestionIds;
    /**
     * 是否展示计时器
     */
    public boolean showTimer;

    public boolean isLive;

    /**
     * Read by getItemPosition: pages within one step of this position are reported as
     * POSITION_NONE, so notifyDataSetChanged rebuilds them.
     */
    public int currentPosition;
    public final boolean isReadOnly;
    public final boolean showAnalysis;
    /**
     * 记住哪些题交卷了
     */
    public final ArrayMap<String, Boolean> submittedMap = new ArrayMap<>();

    /**
     * 检查当前题号是否已经提交了
     *
     * @param questionId 题号
     * @return true：已提交
     */
    public boolean isSubmitted(String questionId) {
        // getQuestionId returns "" for an invalid position, so such pages always count as not
        // submitted.
        if (StringUtils.isEmpty(questionId)) {
            return false;
        }
        // An id with no entry gives null, which the null check turns into false instead of
        // unboxing it.
        Boolean aBoolean = submittedMap.get(questionId);
        return aBoolean != null && aBoolean;
    }

    /**
     * 判断question是否有没有提交
     */
    public final boolean isQuestionSubmitted(String question) {
        // Same rule as isSubmitted; getItem uses this method to hand the submitted state to a new
        // fragment.
        if (StringUtils.isEmpty(question)) {
            return false;
        }
        Boolean aBoolean = submittedMap.get(question);
        return aBoolean != null && aBoolean;
    }


    public void setCurrentPosition(int pos) {
        currentPosition = pos;
    }


    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position yields an empty id, but a fragment is still created for it.
        String questionId = getQuestionId(position);
        PadNewExamQuestionFragment fragment = PadNewExamQuestionFragment.newInstance(
                paperId, questionId, position, paperType, paperMode, answerManager.getDataSource(), userId, isQuestionSubmitted(questionId), showTimer, isReadOnly, showAnalysis, isLive);
        Logger.print(logTag, "getItem" + position);
        // Any earlier fragment cached at this position is replaced, so the cache always holds the
        // newest one.
        if (null != fragments.get(position)) {
            fragments.remove(position);
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public int getItemPosition(Object object) {
        // The cast relies on getItem producing only PadNewExamQuestionFragment pages.
        PadNewExamQuestionFragment fragment = (PadNewExamQuestionFragment) object;
        int itemPosition = fragment.getPosition();
        // With currentPosition 5, pages 4, 5 and 6 are recreated on notifyDataSetChanged while
        // page 3 keeps the base class answer; after a filter shrinks the list to 4 ids, any page
        // at position 4 or above is dropped as well.
        if (isNearPosition(itemPosition, currentPosition) || itemPosition >= getCount()) {

            Logger.print(logTag, "getItemPosition-2");
            return POSITION_NONE;
        } else {
            Logger.print(logTag, "getItemPosition~~" + itemPosition + fragment);
            return super.getItemPosition(object);
        }
    }



    public final boolean isNearPosition(int pos1, int pos2) {
        int resultPos = pos1 - pos2;
        int distance = Math.abs(resultPos);
        // Inclusive: positions 4 and 5 are near (distance 1), positions 3 and 5 are not (distance
        // 2).
        return distance <= 1;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Keeps the cache in step with the base class, which has just removed this fragment.
        fragments.remove(position);
        Logger.print(logTag, "destroyItem~~" + position);
    }


    @Override
    public int getCount() {
        return ListUtil.size(questionIds);
    }


    /**
     * A constraint equal to "MIS_QUES", ignoring case, keeps only ids whose recorded answer result
     * is ERROR_ANSWER; any other constraint restores every id from allQuestionIds. The swap of
     * questionIds happens under the adapter's monitor, which is also the one resetQuestions holds.
     */
    public class MissedQuestionFilter extends Filter {
        @SuppressLint("DefaultLocale")
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();    //Holds the results of a filtering operation in values
            ArrayList<String> FilteredArrList = new ArrayList<>();
            synchronized (PadExamQuestionPagerAdapter.this) {
                if ("MIS_QUES".equals(constraint.toString().toUpperCase())) {
                    // This walks the currently shown ids rather than the full list, so it only
                    // narrows what is already visible.
                    for (String questionId : PadExamQuestionPagerAdapter.this.questionIds) {
                        UserAnswer userAnswer = getAnswerManager(PadExamQuestionPagerAdapter.this).getAnswers().get(questionId);
                        // Questions with no recorded answer are left out along with those answered
                        // correctly.
                        if (userAnswer != null && userAnswer.getUswerAnswerResult() == UserAnswer.ERROR_ANSWER) {
                            FilteredArrList.add(questionId);
                        }
                    }
                } else {
                    FilteredArrList.addAll(PadExamQuestionPagerAdapter.getAllQuestionIds(PadExamQuestionPagerAdapter.this));
                }
            }

            results.values = FilteredArrList;
            results.count = FilteredArrList.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // paperType is refreshed from the session's progress before any fragment is rebuilt,
            // so new pages receive the new value.
            paperType = getAnswerManager(PadExamQuestionPagerAdapter.this).getProgress();
            // The cached positions no longer match the new id list, so the cache is cleared before
            // notifyDataSetChanged asks for pages again.
            fragments.clear();
            synchronized (PadExamQuestionPagerAdapter.this) {
                PadExamQuestionPagerAdapter.this.questionIds = (ArrayList<String>) results.values;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        return new MissedQuestionFilter();
    }

    /**
     * 获得QuestionPager
     */
    public Fragment getFragment(int position) {
        // Returns null for any page that has not been created yet or has already been destroyed.
        return fragments.get(position);
    }

    /**
     * 获取当前试题
     */
    public NewExamQuestionBean.PaperShowBean.QuestionsBean getQuestionBean(int position) {
        // Returns null when the page is not cached; otherwise the question comes from the fragment
        // itself rather than from the id list.
        PadNewExamQuestionFragment currentFragment = (PadNewExamQuestionFragment) getFragment(position);
        if (null != currentFragment) {
            NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean = currentFragment.getCurrentQuestion();
            return questionsBean;
        }
        return null;
    }

    /**
     * 根据索引获得试题id，索引|位置从0开始
     *
     * @param position 试题的位置
     * @return 试题的id
     */
    public String getQuestionId(int position) {

        // Returns "" rather than throwing when the position is outside the shown list.
        return ListUtil.isValidIndex(questionIds, position) ? questionIds.get(position) : "";
    }

    /**
     * 给答题器提供的试题id列表
     *
     * @return ArrayList<String> 试题id列表
     */
    public ArrayList<String> getQuestionIds() {
        return questionIds;
    }

    /**
     * 获取试题在答题器中的位置
     */
    public int findQuestionIndex(int position) {
        String questionResult;
        // With allQuestionIds [a, b, c] and a filtered questionIds [c], position 2 resolves to id
        // c and returns 0, while position 1 resolves to b, is not found and returns -1.
        if (ListUtil.isValidIndex(allQuestionIds, position) && !StringUtils.isEmpty(allQuestionIds.get(position))) {
            questionResult = allQuestionIds.get(position);
        } else {
            questionResult = null;
        }
        if (StringUtils.isEmpty(questionResult) || ListUtil.isEmpty(questionIds)) {
            return -1;
        }
        for (int i = 0; i < questionIds.size(); i++) {
            String question = questionIds.get(i);
            if (questionResult.equals(question)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 构造
     *
     * @param fm            FragmentManager
     * @param examQuesNum   给定的试卷序号
     * @param answerManager 答题管理器
     * @param paperMode     试卷模式
     * @param paperId       试卷id
     * @param userId        用户id
     */
    public PadExamQuestionPagerAdapter(FragmentManager fm, ArrayList<String> examQuesNum, final int paperType, final ExamSession answerManager, final int paperMode, final String paperId, final String userId, boolean showTimer) {
        // Read-only, analysis and live modes all default to false.
        this(fm, examQuesNum, paperType, answerManager, paperMode, paperId, userId, showTimer, false, false, false);
    }

    /**
     * 构造
     *
     * @param fm            FragmentManager
     * @param examQuesNum   给定的试卷序号
     * @param answerManager 答题管理器
     * @param paperMode     试卷模式
     * @param paperId       试卷id
     * @param userId        用户id
     */

    public PadExamQuestionPagerAdapter(FragmentManager fm, ArrayList<String> examQuesNum, final int paperType, final ExamSession answerManager, final int paperMode, final String paperId, final String userId,
                                       boolean showTimer, boolean isReadOnly, boolean showAnalysis, boolean isLive) {
        super(fm);
        this.paperId = paperId;
        this.paperMode = paperMode;
        this.userId = userId;
        this.isReadOnly = isReadOnly;
        this.showAnalysis = showAnalysis;
        // Both lists are separate copies of examQuesNum, so filtering the shown list leaves the
        // full list intact; a null examQuesNum leaves both lists empty.
        questionIds = new ArrayList<String>();
        this.answerManager = answerManager;
        this.paperType = paperType;
        allQuestionIds = new ArrayList<>();
        if (null != examQuesNum) {
            allQuestionIds.addAll(examQuesNum);

            questionIds.addAll(examQuesNum);
        }
        this.showTimer = showTimer;
        this.isLive = isLive;
        Logger.log(logTag, "NewExamQuestionPagerAdapter" + paperId + userId);
    }

    /**
     * Static accessors that the inner filter uses to reach the session and the full id list.
     */
    public static ExamSession getAnswerManager(PadExamQuestionPagerAdapter adapter) {
        return adapter.answerManager;
    }

    public static ArrayList getAllQuestionIds(PadExamQuestionPagerAdapter adapter) {
        return adapter.allQuestionIds;
    }

    /**
     * A null list is ignored. Both lists are overwritten in place, and the pager is not notified
     * here.
     */
    public synchronized void resetQuestions(ArrayList<String> questionIds) {
        // Holds the adapter's monitor, the same one the filter takes, so a reset cannot interleave
        // with filtering or with publishing results.
        if (null != questionIds) {
            allQuestionIds.clear();
            allQuestionIds.addAll(questionIds);
            this.questionIds.clear();
            this.questionIds.addAll(questionIds);
        }
    }

    /**
     * 尝试检测是否需要标记为已答
     *
     * @param currentPosition 当前位置
     */
    public void tryMarkAnswered(int currentPosition) {
        // Only a page that is cached and is a PadNewExamQuestionFragment is handled; any other
        // position does nothing.
        Fragment fragment = getFragment(currentPosition);
        if (fragment instanceof PadNewExamQuestionFragment) {
            NewExamQuestionBean.PaperShowBean.QuestionsBean currentQuestion = getQuestionBean(currentPosition);
            // A question already marked and an exam that ExamTypeCheck reports as read-only give a
            // toast and stop, so nothing changes.
            if (null != currentQuestion && isSubmitted(currentQuestion.getQuestionID()) && ExamTypeCheck.isExamReadOnly(paperMode, isReadOnly)) {
                ToastUtil2.showToast(BaseApplication.appContext, ErrorCodeUtil.getString(StringResources.ixvelix_pad_has_submit));
                return;
            }
            PadNewExamQuestionFragment questionFragment = (PadNewExamQuestionFragment) fragment;
            // When the fragment handles the back press itself, the question is not marked.
            if (questionFragment.handleBackPress()) return;
            if (currentQuestion != null) {
                // The mark is kept only in this map, and a fragment created later receives it
                // through getItem.
                submittedMap.put(currentQuestion.getQuestionID(), true);
            }
        }
    }

}
