/*
 * Shows the practice-report answer card, backed by a SolutionDataSource that the base class keeps
 * in dataSource. setupAnswerCard registers the fragment with EventBus and wires the header, score
 * view, analysis buttons and delete button; onDestroy unregisters it. The question IDs come from
 * the data source in initViews. Deleting groups them by the site course found in the local
 * error-question records and sends them through QuestionActions.
 */
package com.obdera.ixvelix.newexam.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.ixvelix.newexam.entity.ExamResultBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;

import org.greenrobot.eventbus.EventBus;

import app.core.framework.utils.CollectionUtils;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.question.remote.QuestionActions;
import app.exam.model.QuestionRecord;
import app.exam.dao.QuestionDao;
import app.shared.exam.module.tools.json.JsonObjectUtils;
import exam.highfrequency.constants.ExamTypeUtil;
import ixvelix.menu.popup.ExamScoreView;
import app.ui.dialog4.ExitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SolutionAnswerCardFragment extends BaseAnswerCardFragment {
    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_solution_answercard;
    }

    @Override
    public void setupAnswerCard() {
        // The base setup runs first, and initViews runs only after EventBus registration; the
        // unregister in onDestroy matches this register.
        super.setupAnswerCard();
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void showDeleteDialog() {
        // The dialog is shown first and then configured. The left button ("确定") confirms and the
        // right button ("取消") only dismisses.
        final ExitDialog builder = new ExitDialog(getContext());
        builder.show();
        builder.setTitle("提示");
        builder.showTitleOnly();
        builder.setMessage("是否将全部已做对题目删除");
        builder.getViews().leftText.setText("确定");
        builder.getViews().rightText.setText("取消");
        builder.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder questionsIds = new StringBuilder();
                for (int i = 0; i < questionIds.size(); i++) {
                    questionsIds.append(questionIds.get(i));
                    if (i < questionIds.size() - 1) {
                        questionsIds.append(",");
                    }
                }
                // The server call gets the JSON of the per-site-course groups and also the raw
                // questionIds list.
                QuestionActions.getInstance(getContext()).removeErrorQuestions(JsonObjectUtils.toJson(buildSiteCourseParams()),
                        getContext(), questionIds, null);
                builder.dismiss();
            }
        });
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    public final void checkEmptyState() {
        if (getDataSource() != null && CollectionUtils.isEmpty(getDataSource().getAnsweredIds())) {

        }
    }

    /**
     * 拼装体系和题目ID的字段
     */
    public final List<Map<String, String>> buildSiteCourseParams() {
        // Collects the local error record for each question ID and the distinct site course IDs in
        // first-seen order. IDs with no local record are dropped. An empty questionIds list gives
        // an empty result.
        ArrayList<QuestionRecord> localRecords = new ArrayList<>();
        ArrayList<String> siteCourseIds = new ArrayList<>();
        List<Map<String, String>> params = new ArrayList<>();
        for (String questionId : this.questionIds) {
            QuestionRecord localRecord = QuestionDao.getErrorQuestionInfo(questionId);
            if (localRecord == null) {
                continue;
            }
            localRecords.add(localRecord);
            if (!siteCourseIds.contains(localRecord.getSiteCourseId())) {
                siteCourseIds.add(localRecord.getSiteCourseId());
            }
        }
        // Builds one map per site course, with the IDs joined by commas. For IDs a, b, c whose
        // records point to S1, S2 and S1, the result is {siteCourseID S1, questionIDs "a,c"} then
        // {siteCourseID S2, questionIDs "b"}.
        for (String siteCourseId : siteCourseIds) {
            Map<String, String> param = new HashMap<>();
            param.put("siteCourseID", siteCourseId);
            String questionIds = "";
            for (QuestionRecord record : localRecords) {
                if (siteCourseId.equals(record.getSiteCourseId())) {
                    if (StringUtils.isEmpty(questionIds)) {
                        questionIds = record.getQuestionId();
                    } else {
                        questionIds = questionIds + "," + record.getQuestionId();
                    }
                }
            }
            param.put("questionIDs", questionIds);
            params.add(param);
        }
        return params;
    }

    /**
     * The base dataSource must be a SolutionDataSource; any other type makes this cast throw
     * ClassCastException.
     */
    public final SolutionDataSource getDataSource() {
        return (SolutionDataSource) dataSource;
    }

    public final void initViews() {
        // getView() is dereferenced directly, so this runs only once the fragment's view exists.
        ImageView fhBack = (ImageView) getView().findViewById(ViewIdRes.iv_back);
        TextView titlebarTextView = (TextView) getView().findViewById(ViewIdRes.titlebarTextView);
        titlebarTextView.setText("练习报告");
        fhBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDataSource() != null) {
                    getDataSource().onBack();
                }
            }
        });
        getView().findViewById(ViewIdRes.wrapper_mistake_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mistake analysis opens only when the result reports at least one wrong answer;
                // otherwise, including with no data source or result, a "no wrong questions" toast
                // is shown.
                if (getDataSource() != null && getDataSource().getResult() != null && getDataSource().getResult().getWrongAnswerCount() > 0) {
                    getDataSource().onMistakeAnalysis();
                } else {
                    ToastUtil2.showToast(getActivity(), "您没有错题", Toast.LENGTH_SHORT);
                }
            }
        });
        getView().findViewById(ViewIdRes.wrapper_all_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDataSource() != null) {
                    getDataSource().onAllAnalysis();
                }
            }
        });
        // Without a data source the bottom bar is hidden, just as when the source asks for it to
        // be hidden.
        if (getDataSource() == null || !getDataSource().isBottomVisible()) {
            getView().findViewById(ViewIdRes.bottomLayout).setVisibility(View.GONE);
        }
        if (getDataSource() != null) {
            ExamScoreView resultView = (ExamScoreView) getView().findViewById(ViewIdRes.view_result);
            resultView.setResult(getDataSource().getResult());
            resultView.setIsShowTopDesc(getDataSource().isShowTopDesc());
        }
        if (getDataSource() != null) {
            // The field takes the data source's list; the delete dialog and buildSiteCourseParams
            // later read it.
            questionIds = getDataSource().getQuestionIds();
        }
        ImageView actionDelete = (ImageView) getView().findViewById(ViewIdRes.actionDelete);
        actionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        // The delete button's visibility changes only for answer states in ExamTypeUtil's first
        // group; for other states it keeps the layout's own setting.
        if (null != getDataSource() && ExamTypeUtil.isTypeGroupOne(getDataSource().getAnswerState())) {
            if (CollectionUtils.isEmpty(questionIds)) {
                actionDelete.setVisibility(View.GONE);
            } else {
                actionDelete.setVisibility(View.VISIBLE);
            }
        }
        if (!CollectionUtils.isEmpty(questionIds)) {
            checkEmptyState();
        }

    }

    /**
     * Set from the data source in initViews; buildSiteCourseParams reads it as this.questionIds
     * because a local String of the same name hides it there.
     */
    public ArrayList<String> questionIds;


    /**
     * 答题卡数据源
     */
    public static abstract class SolutionDataSource extends BaseAnswerCardFragment.AnswerCardDataSource {
        /**
         * 返回结果
         */
        public abstract ExamResultBean getResult();

        /**
         * 返回所有题目分组
         */
        public abstract QuesPart[] getParts();

        /**
         * 是否展示顶部描述
         */
        public abstract boolean isShowTopDesc();

        public abstract boolean isBottomVisible();

        /**
         * Every part accessor delegates to getParts(), so index must lie in 0 to getParts().length
         * - 1.
         */
        @Override
        public QuesPart getPart3(int index) {
            return getParts()[index];
        }

        @Override
        public String getPartTitle3(int index) {
            return getParts()[index].getName();
        }

        @Override
        public int getPartCount() {
            return getParts().length;
        }

        @Override
        public int getQuestionCountInPart3(int index) {
            return getParts()[index].getQuestionCount();
        }

        public abstract void onBack();

        public abstract void onMistakeAnalysis();

        public abstract void onAllAnalysis();

        public abstract int getAnswerState();

        public abstract ArrayList<String> getAnsweredIds();

        public abstract ArrayList<String> getQuestionIds();
    }

}
