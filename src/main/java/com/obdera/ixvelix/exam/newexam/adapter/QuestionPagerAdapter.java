/*
 * Supplies one QuestionFragment per question ID to a ViewPager, keeping an unfiltered ID list and
 * a filtered list that drives the page count. Fragments are tracked by position in a sparse array,
 * filled in getItem and pruned in destroyItem, so callers can reach the live fragment for a page.
 * The nested filter either narrows the list to questions whose recorded answer is marked wrong or
 * restores the full list, then clears the fragment cache and notifies the pager. getItemPosition
 * rebuilds pages within one step of currentPosition, so setCurrentPosition should be called before
 * a refresh; fragment state is not saved.
 */
package com.obdera.ixvelix.exam.newexam.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.exam.newexam.ui.fragment.QuestionFragment;

import app.common.util.ListUtils;
import app.exam.model.UserAnswer2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 考试界面ViewPager适配器，提供Fragment
 *
 */
public class QuestionPagerAdapter extends FragmentStatePagerAdapter implements Filterable {
    public static final String TAG = QuestionPagerAdapter.class.getSimpleName();
    // 适配器数据源
    public PagerDataSource dataSource;
    // 初始的试题ID集合
    public ArrayList<String> allQuestionIds;
    // 过滤后的试题ID集合
    public ArrayList<String> questionIds;
    // Fragment实例集合
    public SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    // 考试模式
    public int mode;
    // 当前呈现的Fragment位置
    public int currentPosition;
    /**
     * Passed to each new fragment; the filter reloads it from the data source each time it
     * publishes results.
     */
    public int groupId;
    //是否懒加载
    public boolean isLazyLoad = false;

    /**
     * @param mgr
     * @param mode       考试模式
     * @param isErrorGap 是否懒加载
     */
    public QuestionPagerAdapter(FragmentManager mgr, ArrayList<String> questionIds,
                                int clazzId, PagerDataSource dataSource, int mode, boolean isErrorGap) {
        // When questionIds is null, both id lists stay unset until setQuestions, and getCount
        // reports 0.
        super(mgr);
        this.mode = mode;
        // isErrorGap becomes isLazyLoad, which selects the error-store fragment factory in getItem
        // until preloadNeighbors clears it.
        this.isLazyLoad = isErrorGap;
        this.dataSource = dataSource;
        this.groupId = clazzId;
        if (questionIds != null) {
            // Both lists are built as new ArrayLists, so filtering questionIds never changes the
            // caller's list or allQuestionIds.
            allQuestionIds = new ArrayList<String>();
            allQuestionIds.addAll(questionIds);
            this.questionIds = new ArrayList<String>();
            this.questionIds.addAll(questionIds);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Keeps the cache in step with the pager, so getFragment returns null for pages the pager
        // has destroyed.
        fragments.remove(position);
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * 获取每一个ViewPager的个数
     */
    @Override
    public int getCount() {
        return questionIds == null ? 0 : questionIds.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call, and each one reads the adapter's lists as they are
        // when it runs.
        return new QuestionFilter();
    }

    /**
     * 根据position位置获取QuestionFragment实例
     */
    @Override
    public Fragment getItem(int position) {
        QuestionFragment fragment;
        // Both factories take the ID at this position in the filtered list, so position must be
        // below getCount; lazy mode uses the error-store factory with a trailing true.
        if (isLazyLoad) {
            fragment = QuestionFragment.newErrorStoreInstance(questionIds.get(position),
                    position, groupId, mode, dataSource.getFragmentConfig(), true);
        } else {
            fragment = QuestionFragment.newInstance(questionIds.get(position),
                    position, groupId, mode, dataSource.getFragmentConfig());
        }
        // Any fragment already cached for this position is replaced by the new one.
        if (fragments.get(position) != null) {
            fragments.remove(position);
        }
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * 相邻试题或超出范围的试题需要重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        // Example: with currentPosition 4, fragments at 3, 4 and 5 return POSITION_NONE and are
        // recreated, while one at 7 keeps its slot unless the filtered list has shrunk to 7 items
        // or fewer.
        int position = ((QuestionFragment) object).getPosition();
        if (isNearby(position, currentPosition) || position >= getCount())
            return POSITION_NONE;
        else {
            return super.getItemPosition(object);
        }
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * 获取指定Fragment中的试题实体
     *
     * @param position
     * @return
     */
    public Question getQuestion(int position) {
        // Null when no fragment is cached here, e.g. after destroyItem or after the filter has
        // cleared the cache.
        Fragment fragment = getFragment(position);
        if (fragment instanceof QuestionFragment) {
            return ((QuestionFragment) fragment).getQuestion();
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Parcelable saveState() {
        // With null, the pager is handed no saved page state to restore later.
        return null;// 不保存Fragment状态
    }

    /**
     * 根据position位置获取questionId
     *
     * @param position
     * @return
     */
    public String getQuestionId(int position) {
        // Indexes the filtered list, so a position means different questions under different
        // filters.
        return questionIds.get(position);
    }

    public ArrayList<String> getQuestionIds() {
        // Returns the adapter's own list, which the filter replaces with a new one on each
        // publish.
        return questionIds;
    }

    /**
     * 是否为相邻试题，只有相邻试题刷新页面
     *
     * @param positionA
     * @param positionB
     * @return
     */
    public final boolean isNearby(int positionA, int positionB) {
        // Example: 3 and 4, or 4 and 4, are nearby; 3 and 5 are not.
        return Math.abs(positionA - positionB) <= 1;
    }

    /**
     * 添加试题
     */
    public void setQuestions(ArrayList<String> questionIds) {
        // Null or empty input leaves both lists untouched; otherwise both are refilled with the
        // same IDs, undoing any filter, and the pager is not notified here.
        if (!ListUtils.isEmpty(questionIds)) {
            if (allQuestionIds == null) allQuestionIds = new ArrayList<String>();
            if (this.questionIds == null) this.questionIds = new ArrayList<String>();
            allQuestionIds.clear();
            allQuestionIds.addAll(questionIds);
            this.questionIds.clear();
            this.questionIds.addAll(questionIds);

        }
    }

    /**
     * 关闭懒加载并隐藏相邻试题的面板
     *
     * @param currentPosition
     */
    public void preloadNeighbors(int currentPosition) {
        // Later getItem calls use the plain factory; only neighbours with a cached fragment get
        // their analysis panel hidden.
        this.isLazyLoad = false;
        int pre = currentPosition - 1, next = currentPosition + 1;
        if (pre >= 0) {
            QuestionFragment fragment = (QuestionFragment) getFragment(pre);
            if (fragment != null)
                fragment.hideAnalysisPanel();
        }
        if (next < getCount()) {
            QuestionFragment fragment = (QuestionFragment) getFragment(next);
            if (fragment != null)
                fragment.hideAnalysisPanel();
        }
    }

    /**
     * Supplies the group ID read on each filter publish, the answer map used by the wrong-answer
     * filter, and the listener handed to each new fragment.
     */
    public interface PagerDataSource {

        int getGroupId();

        HashMap<String, UserAnswer2> getAnswerMap();

        /**
         * 获取QuestionFragment所需要的配置信息
         *
         * @return
         */
        QuestionFragment.QuestionListener getFragmentConfig();

    }

    public class QuestionFilter extends Filter {

        @SuppressLint("DefaultLocale")
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<String> filterList = new ArrayList<String>();
            // The constraint is upper-cased before comparison, so any letter case of MIS_QUES
            // selects the wrong-answer filter; every other value restores allQuestionIds.
            if ("MIS_QUES".equals(constraint.toString().toUpperCase())) {
                // Iterates the current filtered list, so the wrong-answer filter narrows whatever
                // filter is already active.
                for (String questionId : questionIds) {

                    UserAnswer2 userAnswer = dataSource.getAnswerMap().get(questionId);
                    // Questions with no entry in the answer map are dropped, as are answers whose
                    // result is anything other than ERROR_ANSWER.
                    if (userAnswer != null && userAnswer.getUswerAnswerResult() == UserAnswer2.ERROR_ANSWER) {
                        filterList.add(questionId);
                    }
                }
            } else {
                filterList.addAll(allQuestionIds);
            }

            results.values = filterList;
            results.count = filterList.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // groupId is refreshed and the cache cleared before notifying, so pages rebuilt
            // afterwards get the new group and no stale position-to-fragment links remain.
            groupId = dataSource.getGroupId();
            fragments.clear();
            questionIds = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }
    }

}
