/*
 * Fills in the practice-report answer card: title, back button, mistake and full analysis entries,
 * a result summary and, for composite modes, a delete button. All content comes from the
 * SolutionCardData set as the data source and read back through getData. When that is null, the
 * actions do nothing and the bottom bar is hidden. Deleting asks for confirmation in a dialog,
 * then groups the question ids by course through QuestionDao and passes the JSON-encoded groups
 * with the id list to QuestionActions.removeErrorQuestions.
 */
package com.obdera.ixvelix.exam.newexam.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.ixvelix.exam.newexam.view.answercard.AnswerCardExamResultView;

import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.shared.exam.module.tools.json.JsonObjectUtils;
import app.exam.model.PaperScoreInfo;
import app.exam.model.QuestionPart;
import app.exam.model.QuestionRecord;
import app.exam.question.remote.QuestionActions;
import app.exam.dao.QuestionDao;
import exam.result.upload.QuestionTypes;
import app.core.framework.utils.CollectionUtils;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;
import app.ui.dialog4.ExitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析答题卡
 */

public class SolutionAnswerCardFragment extends BaseAnswerCardFragment {
    /**
     * Filled from getAllIds in initView; promptDelete and buildRecords both iterate it.
     */
    public ArrayList<String> questionIds;

    @Override
    public int getLayoutResId() {
        return LayoutRes2.fragment_solution_answercard;
    }

    @Override
    public void initAnswerCard() {
        // The base setup runs first; initView then reads the inflated view. The event bus
        // registration made here is paired with the unregister in onDestroy.
        super.initAnswerCard();

        //注册
        org.simple.eventbus.EventBus.getDefault().register(this);

        initView();
    }

    public final SolutionCardData getData() {
        // The data source must be a SolutionCardData, which bindTo sets.
        return (SolutionCardData) dataSource;
    }

    public final void initView() {
        ImageView iv_back = (ImageView) getView().findViewById(ViewIdRes.iv_back);
        //设置答题卡页面标题
        ((TextView) getView().findViewById(ViewIdRes.titlebarTextView)).setText("练习报告");
        //返回上一页
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getData() != null) {
                    getData().onBack();
                }
            }
        });
        getView().findViewById(ViewIdRes.wrapper_mistake_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mistake analysis opens only when the result has a total count above zero;
                // otherwise a toast says there are no mistakes.
                if (getData() != null && getData().getExamResult() != null && getData().getExamResult().getTotalCount() > 0) {
                    getData().onMistakeAnalysis();
                } else {
                    ToastUtil2.show(getActivity(), "您没有错题", Toast.LENGTH_SHORT);
                }
            }
        });
        getView().findViewById(ViewIdRes.wrapper_all_analysis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getData() != null) {
                    getData().onAllAnalysis();
                }
            }
        });

        // The bottom bar is hidden when there is no data or the data reports it should not be
        // visible.
        if (getData() == null ? true : !getData().isBottomVisible()) {
            getView().findViewById(ViewIdRes.bottomLayout).setVisibility(View.GONE);
        }

        if (getData() != null) {
            AnswerCardExamResultView view_result = (AnswerCardExamResultView) getView().findViewById(ViewIdRes.view_result);
            view_result.bindResult(getData().getExamResult());
            view_result.setIsShowTopDesc(getData().isShowTopDesc());
        }
        ImageView actionButton = (ImageView) getView().findViewById(ViewIdRes.actionButton);
        actionButton.setVisibility(View.GONE);
        if (getData() != null) {
            questionIds = getData().getAllIds();
        }

        final ImageView delete = (ImageView) getView().findViewById(ViewIdRes.actionDelete);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDelete();
            }
        });
        // Visibility is decided only for composite modes: hidden with no ids, shown otherwise.
        // Other modes keep whatever the layout sets.
        if (getData() != null && QuestionTypes.isCompositeType(getData().getMode())) {
            if (CollectionUtils.isEmpty(questionIds)) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);
            }
        }
        // The mistake list is checked only when there are question ids.
        if (!CollectionUtils.isEmpty(questionIds)) {
            checkMistakeList();
        }
    }

    /**
     * 提示删除错题
     */
    public final void promptDelete() {
        final ExitDialog dialog = new ExitDialog(getContext());
        dialog.show();
        dialog.setTitle("提示");
        dialog.showTitleOnly();
        dialog.setMessage("是否将全部已做对题目删除");
        // The left button confirms and the right button cancels.
        dialog.getViews().leftText.setText("确定");
        dialog.getViews().rightText.setText("取消");
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder questionIdStr = new StringBuilder();
                for (int i = 0; i < questionIds.size(); i++) {
                    questionIdStr.append(questionIds.get(i));
                    if (i < questionIds.size() - 1) {
                        questionIdStr.append(",");
                    }
                }
                // Sends the per-course records as JSON together with the full id list; the dialog
                // closes as soon as the call returns.
                QuestionActions.getInstance(getContext()).removeErrorQuestions(
                        JsonObjectUtils.toJson(buildRecords()), getContext(), questionIds, null);
                dialog.dismiss();

            }
        });
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 检查错题列表是否为空
     */
    public final void checkMistakeList() {
        if (getData() != null && CollectionUtils.isEmpty(getData().getMistakeIds())) {
        }
    }

    /**
     * 获取删除错题的参数
     */
    public final List<Map<String, String>> buildRecords() {
        //存储题目记录
        List<QuestionRecord> records = new ArrayList<>();
        //存储课程id
        ArrayList<String> courseIds = new ArrayList<>();
        //最终删除参数
        List<Map<String, String>> resultRecords = new ArrayList<>();
        // Ids with no stored error record are skipped. Course ids are kept in first-seen order
        // without duplicates, and each course then gets one map with its question ids joined by
        // commas. For example, q1 and q3 in course A plus q2 in course B give [{siteCourseID A,
        // questionIDs "q1,q3"}, {siteCourseID B, questionIDs "q2"}].
        for (String qid : questionIds) {

            //根据id查询错题的详情
            QuestionRecord r = QuestionDao.getErrorQuestionInfo(qid);
            if (r != null) {
                records.add(r);
                //过滤出课程ID
                if (!courseIds.contains(r.getSiteCourseId())) {
                    courseIds.add(r.getSiteCourseId());
                }
            }
        }

        //创建参数
        for (String id : courseIds) {
            Map<String, String> m = new HashMap<>();
            m.put("siteCourseID", id);
            //过滤quesIds
            String qids = "";
            for (QuestionRecord record : records) {
                if (id.equals(record.getSiteCourseId())) {
                    // The first matching id starts the string, and each later one is appended
                    // after a comma.
                    if (StringUtils.isEmpty(qids)) {
                        qids = record.getQuestionId();
                        continue;
                    }
                    qids += "," + record.getQuestionId();
                }
            }
            m.put("questionIDs", qids);
            //添加参数到集合
            resultRecords.add(m);
        }


        return resultRecords;
    }

    @Override
    public void onDestroy() {
        // Pairs with the event bus registration made in initAnswerCard.
        super.onDestroy();
        //注销
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }


    /**
     * Subclasses supply the QuestionPart array that getQuestion, getTotalCount and
     * getSubQuestionCount all index into, so getItems must not return null and positions must be
     * within its length.
     */
    public abstract static class SolutionCardData extends AnswerCardDataSource {
        public abstract int getMode();

        public abstract void onMistakeAnalysis();

        public abstract void onAllAnalysis();

        public abstract boolean isBottomVisible();

        public abstract PaperScoreInfo getExamResult();

        public abstract ArrayList<String> getMistakeIds();

        public abstract boolean isShowTopDesc();

        public abstract ArrayList<String> getAllIds();

        public abstract QuestionPart[] getItems();

        @Override
        public QuestionPart getQuestion(int position) {
            return getItems()[position];
        }

        @Override
        public int getTotalCount() {
            return getItems().length;
        }

        @Override
        public int getSubQuestionCount(int position) {
            return getItems()[position].getQuestionCount();
        }

        public abstract void onBack();
        /**
         * Installs this object as the fragment's data source, which getData then casts back.
         */
        public void bindTo(SolutionAnswerCardFragment f) {
            f.setDataSource(this);
        }
    }
}
