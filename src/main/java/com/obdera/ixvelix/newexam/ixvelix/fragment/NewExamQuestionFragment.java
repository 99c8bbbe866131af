/*
 * Shows one exam question in a fragment and rebuilds its panels each time the fragment resumes.
 * Arguments written by newInstance are read in onCreate. onActivityCreated then pulls the question
 * and any stored answer from the ExamController, and onResume calls refreshQuestionViews to stack
 * the stem, the options or subjective panel, an optional reveal button, the solution panel and,
 * for child questions, a bottom-aligned panel that links to the parent material. Option changes go
 * back to the controller as UserAnswer objects through optionPanelListener. Text size comes from
 * stored preferences and from a broadcast receiver that lives between attach and view destruction.
 */
package com.obdera.ixvelix.newexam.ixvelix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdera.ixvelix.newexam.entity.InvolvedTestBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean.PaperShowBean.QuestionsBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.fragment.ExamBaseFragment;
import com.obdera.ixvelix.newexam.fragment.ParentQuestionFragment;
import com.obdera.ixvelix.newexam.widget.question.OptionPanel;
import com.obdera.ixvelix.newexam.widget.question.OptionPanelListener;
import com.obdera.ixvelix.newexam.widget.question.ParentQuestionLittlePanel;
import com.obdera.ixvelix.newexam.widget.question.ParentQuestionLittlePanelListener;
import com.obdera.ixvelix.newexam.widget.question.SolutionPanel;
import com.obdera.ixvelix.newexam.widget.question.ZhuGuanQuesExamPanel;

import app.res4.AnimRes;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import app.base.exam.common.res.ErrorCodeUtil;
import exam.highfrequency.constants.HighFrequencyStrings;
import exam.db.ExamDao;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import newexam.session.ExamController;
import ixvelix.navigation.CommonUtils;
import ixvelix.menu.popup.QuestionView;
import ixvelix.menu.popup.ScoreTimeView;
import ixvelix.menu.popup.ShowAnswerView;
import exam.type.ExamTypeCheck;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.thread.TaskExecutor;
import track.util.DensityUtils;
import h.f.b0.f.log.Logger;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import org.qcode.qskinloader.SkinManager;

/**
 * 新版的Doquestion默认行为
 */
@SuppressLint("ValidFragment")
public class NewExamQuestionFragment<S> extends ExamBaseFragment {

    /**
     * 是否是单独一道题
     */
    public boolean singleQuestion = false;
    /**
     * 显示过解析的标识
     * 区分显示和隐藏的解析
     * true：可以显示过解析
     * false：不可以显示过解析
     */
    public boolean showSolution = false;
    /**
     * 是否直播做题
     */
    public boolean liveQuestion = false;

    public String logTag = this.getClass().getSimpleName();

    /**
     * Supplies questions, stored answers and index data, and receives saved answers. It is set
     * only through setQuestionListener, never restored from the arguments, so a fragment rebuilt
     * by the system keeps it null until set again; most callers check for null first.
     */
    public ExamController questionListener;

    public LinearLayout panelContainer;//各种面板的容器布局，主要有OptionPanel，SolutionPanel，材料题下的ParentQuestionLittlePanel

    public OptionPanel optionPanel;//选择题面板
    /**
     * Set to true when the current question has no options and never reset in this class. It is
     * copied into every UserAnswer and stops recordErrorIfWrong from touching the error store.
     */
    public boolean noOptions = false;//主观题（简答题）
    public SolutionPanel solutionPanel;//解析面板
    public RelativeLayout rootLayout;
    public QuestionView stemContainer;//题干信息
    public TextView stemToggleView;
    public boolean userVisible = false;

    public String courseId;
    /**
     * When true, refreshQuestionViews forces showSolution off and adds the reveal button, so the
     * solution stays hidden until the user asks for it.
     */
    public boolean errorStoreType; //是否为错题本
    public String questionId;//题的ID
    public QuestionView contentPanel;
    //只需要调用solutionPanel就可以显示解析了
    public boolean solutionMode;
    /**
     * Mode read from the arguments: the value 257 turns on solutionMode and showSolution in
     * onCreate, and the mode is also handed to the subjective panel and to the stem's extra answer
     * content.
     */
    public int ixveLixMode;
    public String eduSubjectId;
    public int position;
    public NewExamQuestionBean.PaperShowBean.QuestionsBean currentQuestion;//当前题
    public ZhuGuanQuesExamPanel zhuGuanPanel;
    public ShowAnswerView answerAnalysisView;//显示答案和解析的按钮
    /**
     * Index information for the current question, looked up by question ID in initQuestionInfo;
     * when null the stem is shown without a number prefix.
     */
    public QuestionArray questionArray;//当前题的序号信息
    public int fromSource;//题目来源
    public ScoreTimeView scorePanel;//简答题的分数和时间
    public TextSizeReceiver textSizeReceiver;
    public ParentQuestionLittlePanel parentLittlePanel;
    public boolean newVersion;
    public boolean freeExam;
    /**
     * Computed in onCreate as not free exam, new version and not simple mode, then passed to
     * SolutionPanel.
     */
    public boolean solutionRecordable;//是否可以纪录结果

    /**
     * Packs every value into the argument bundle that onCreate reads back, but sets the listener
     * directly on the instance. No isSingle flag is written, so instances made here always take
     * the non-single branch in onCreate.
     */
    public static NewExamQuestionFragment newInstance(String courseId, String questionId, int position, int ixveLixMode,
                                                      int fromSource, ExamController listener, String subjectId, boolean isErrorStoreType, boolean isLiveQuestion, boolean newVersion, boolean freeExam) {
        NewExamQuestionFragment f = new NewExamQuestionFragment();
        Bundle args = new Bundle();
        args.putString("couserID", courseId);
        args.putString("questionId", questionId);
        args.putInt("position", position);
        args.putInt("ixveLixMode", ixveLixMode);
        args.putInt("fromSource", fromSource);
        args.putString("eduSubjectID", subjectId);
        args.putBoolean("isErrorStoreType", isErrorStoreType);
        args.putBoolean("isLiveQuestion", isLiveQuestion);
        args.putBoolean("is_new_version", newVersion);
        args.putBoolean("is_free_exam", freeExam);
        f.setArguments(args);
        f.setQuestionListener(listener);
        return f;
    }

    /**
     * Lets the child-question bottom panel resolve index data and open the parent material screen.
     */
    public ParentQuestionLittlePanelListener parentQuestionListener = new ParentQuestionLittlePanelListener() {
        @Override
        public QuestionArray getQuestionArray(String quesID) {
            return questionListener == null ? null : questionListener.getQuestionArray(quesID);
        }

        @Override
        public void openParentFragment(ParentQuestionFragment f) {
            // Requires an attached activity, since getActivity() is dereferenced directly. The
            // parent fragment is added over question_root with slide animations and put on the
            // back stack, so Back removes it and returns to this question. The state-loss commit
            // still works after the host state is saved.
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentManager = supportFragmentManager.beginTransaction();
            fragmentManager.setCustomAnimations(AnimRes.push_bottom_in, AnimRes.push_bottom_out);
            fragmentManager.add(ViewIdRes.question_root, f, "parentQuestionFragment");
            fragmentManager.addToBackStack(null);
            fragmentManager.commitAllowingStateLoss();
        }
    };

    /**
     * Applies a pixel size to every panel built so far; panels that have not been created are
     * skipped, so it can run at any point in the lifecycle.
     */
    public void adjustFontSize(int fontSize) {
        if (contentPanel != null) contentPanel.setTextSizePx(fontSize);
        if (optionPanel != null) optionPanel.adjustFontSize(fontSize);
        if (solutionPanel != null) solutionPanel.adjustFontSize(fontSize);
        if (scorePanel != null) scorePanel.setTextSizePx(fontSize);
    }

    public void changeSolutionAnswer(UserAnswer answer) {
        if (solutionPanel != null)
            solutionPanel.chanageAnswerForSolution(answer);
    }

    /**
     * Removes the reveal button and then flips the solution panel. In error-store mode
     * showSolution was forced false, so the panel starts hidden and this call makes it visible.
     */
    public void removeAnswerAnalysis() {
        if (answerAnalysisView != null) {
            answerAnalysisView.setVisibility(View.GONE);
            panelContainer.removeView(answerAnalysisView);
        }
        toggleSolutionPanel();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Writes the new answer into the question bean first, so toUserAnswer reads the updated value,
     * then asks the controller to save it along with the first-answer flag.
     */
    public OptionPanelListener optionPanelListener = new OptionPanelListener() {
        @Override
        public void onAnswerChange(String answer, boolean isFirstDoAnswer) {
            //当答案改变的时候，更新数据

            currentQuestion.setUserAnswer(answer);
            //通知 题界面更新数据(答案和userScoredetail)
            if (questionListener != null) {
                questionListener.saveAnswer(toUserAnswer(currentQuestion), isFirstDoAnswer);
            }
        }
    };
    /**
     * Holds only the most recent request; each call to loadInvolvedTestSites replaces it.
     */
    public SimpleRequest<S> involvedTestTask = null;

    /**
     * Clears any leftover parameters, then sends the course, the joined point IDs and the subject
     * ID. On success only the first element of the result list is used, cast to InvolvedTestBean
     * and handed to the given panel; a failed or empty result leaves the panel unchanged.
     */
    public void loadInvolvedTestSites(final SolutionPanel panel, final String courseId, String pointIds, String eduSubjectId) {
        involvedTestTask = new SimpleRequest<>(ApiEndpoint.GET_INVOLVEDTESTSITES, new DataCallBack<S>() {

            @Override
            public void buildDataCallBack(DataResult<S> dataResult) {
                if (dataResult.getSuccess()) {
                    List<S> list = dataResult.getData();
                    if (list != null && list.size() > 0) {
                        InvolvedTestBean involvedTestBean = (InvolvedTestBean) list.get(0);
                        panel.loadForInvolvedTestData(involvedTestBean);
                    }
                }
            }
        });
        involvedTestTask.getParams().getMap().clear();
        involvedTestTask.getParams().addParam("courseID", courseId);
        involvedTestTask.getParams().addParam("pointList", pointIds);
        involvedTestTask.getParams().addParam("eduSubjectID", eduSubjectId);
        involvedTestTask.start();
    }

    /**
     * 返回pointID拼成的字符串
     */
    public String joinPointIds(NewExamQuestionBean.PaperShowBean.QuestionsBean bean) {
        // Point IDs are appended with no separator, so points 12 and 34 give "1234"; a null or
        // empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points = bean.getPoints();
        if (points != null && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                sb.append(points.get(i).getPointID());
            }
        }
        return sb.toString();
    }

    public NewExamQuestionBean.PaperShowBean.QuestionsBean getCurrentQuestion() {
        return currentQuestion;
    }

    public final void applyFontSizeFromConfig() {
        // A stored size of 0 means nothing is saved, so the panels keep their built-in size.
        int fontSizePx = PreferenceStore.getInstance().getUserTextSize();
        if (fontSizePx == 0) return;
        adjustFontSize(fontSizePx);
    }

    public final void updatePanelPadding() {
        // Bottom padding keeps content clear of overlays: in a live session a question with a
        // parent gets dp_102 and one without gets dp_65, outside live sessions it is dp_50, and
        // simple mode overrides all of these with 0. Requires currentQuestion to be non-null when
        // liveQuestion is true.
        int paddingBottom;
        if (liveQuestion) {
            paddingBottom = currentQuestion.getParent() != null ?
                    ErrorCodeUtil.getDimension(DimenRes2.dp_102) :
                    ErrorCodeUtil.getDimension(DimenRes2.dp_65);
        } else {
            paddingBottom = ErrorCodeUtil.getDimension(DimenRes2.dp_50);
        }
        if (isSimpleMode()) {
            paddingBottom = 0;
        }
        Logger.info(logTag, "initPanelContainer paddingBottom: " + paddingBottom);
        panelContainer.setPadding(0, 0, 0, paddingBottom);
    }

    public final void initQuestionInfo() {
        // Without a controller the question stays whatever onCreate set, which is only non-null in
        // single-question mode.
        if (questionListener == null) return;

        Logger.info(logTag, "initQuestionInfo" + questionListener);
        currentQuestion = questionListener.getQuestion(questionId);

        if (currentQuestion == null) return;

        questionArray = questionListener.getQuestionArray(currentQuestion.getQuestionID());

        // A stored answer is copied in only when the bean has none, so an answer already on the
        // bean wins over the controller's copy.
        if (questionListener.getUserAnswer(questionId) != null) {
            if (StringUtils.isEmpty(currentQuestion.getUserAnswer())) {
                UserAnswer userAnswer = questionListener.getUserAnswer(questionId);
                String answer = userAnswer.getUserAnswer();
                currentQuestion.setUserAnswer(answer);
            }
        }
    }

    /**
     * The result depends only on the parent ID: it must be non-empty and not "0"; the fromSource
     * argument does not affect it.
     */
    public boolean isChildQuestion(int fromSource, QuestionsBean childQuestion) {
        return CommonUtils.isNotEmpty(childQuestion.getParentID()) && !"0".equals(childQuestion.getParentID());
    }

    public boolean isSimpleMode() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    /**
     * 初始化子view
     */

    public final void refreshQuestionViews(QuestionsBean questionsBean) {
        // Panels are added to the LinearLayout in call order, so this order sets the on-screen
        // stack: score and time for essay sources, then stem, then options, then the reveal
        // button, then the solution. Font and padding are applied last so they reach the panels
        // just created.
        if (questionsBean == null) return;

        if (panelContainer != null) panelContainer.removeAllViews();

        if (ExamTypeCheck.isEssayType(fromSource)) addScorePanel(questionsBean);
        addQuestionContent(questionsBean, questionArray);
        addOptionPanel(questionsBean);
        // Forcing showSolution off here must happen before addSolutionPanel, which reads it to
        // choose the initial visibility.
        if (errorStoreType) {
            showSolution = false;
            addAnswerAnalysisButton();
        }
        addSolutionPanel(questionsBean);
        addParentQuestionPanel(questionsBean);
        applyFontSizeFromConfig();
        updatePanelPadding();
    }

    /**
     * 加载选项面板
     */
    public final void addOptionPanel(QuestionsBean questionsBean) {
        // A question with no options list is handled as subjective and gets ZhuGuanQuesExamPanel
        // instead of OptionPanel.
        int optionCount = questionsBean.getOptions() == null ? 0 : questionsBean.getOptions().size();
        if (optionCount > 0) {
            // quesViewType must be a decimal integer string, otherwise parseInt throws and the
            // rebuild stops here.
            int quesViewType = Integer.parseInt(questionsBean.getQuesViewType());
            optionPanel = OptionPanel.newInstance(mContext, quesViewType);
            optionPanel.setFromSource(fromSource);
            optionPanel.setIsNewVersion(newVersion);
            optionPanel.loadData((ArrayList) questionsBean.getOptions(), questionsBean.getQuesViewType(), questionsBean.getUserAnswer(),
                    questionsBean.getRightAnswer(), solutionMode);
            optionPanel.setOptionPanelListener(optionPanelListener);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isSimpleMode() && getContext() != null) {
                ll.topMargin = DensityUtils.dipToPx(getContext(), 24f);
            }

            // A parent ID other than "0" outside solution mode reserves the parent panel's height
            // at the bottom, because that panel is aligned to the bottom of rootLayout and would
            // otherwise cover the last options. A null parent ID also takes this branch, although
            // isChildQuestion treats it as not a child.
            if (!"0".equals(questionsBean.getParentID()) && !solutionMode) {
                ll.bottomMargin = getResources().getDimensionPixelSize(DimenRes2.parent_little_panel_height);
                panelContainer.addView(optionPanel, ll);
            } else {
                ll.bottomMargin = getResources().getDimensionPixelSize(DimenRes2.option_bottom_margin);
                panelContainer.addView(optionPanel, ll);
            }

            // For these sources the options can be changed only in error-store mode and are locked
            // otherwise.
            if (ExamTypeCheck.isChoiceWithFlag(fromSource, newVersion)) {
                setOptionEnable(errorStoreType);
            }
        } else if (optionCount == 0) {
            noOptions = true;
            zhuGuanPanel = new ZhuGuanQuesExamPanel(mContext);
            zhuGuanPanel.setFromSource(fromSource);//选择主观题板块样式
            zhuGuanPanel.setLiveQuestion(liveQuestion);//是否上的直播课
            zhuGuanPanel.initView(ixveLixMode);
            // The stored UserAnswer is passed so the subjective panel can show what was entered
            // before; with no controller it gets null.
            zhuGuanPanel.loadData(questionListener, questionsBean, questionListener == null ? null : questionListener.getUserAnswer(questionId));
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isSimpleMode() && getContext() != null) {
                ll.topMargin = DensityUtils.dipToPx(getContext(), 3f);
            } else {
                // A raw 10 pixels, not converted from dp like the simple-mode margin.
                ll.topMargin = 10;
            }
            panelContainer.addView(zhuGuanPanel, ll);
        }
    }

    /**
     * 添加子题部分材料题
     */
    public final void addParentQuestionPanel(QuestionsBean currentQuestion) {
        if (!isChildQuestion(fromSource, currentQuestion)) return;
        if (questionListener != null) {
            // Removes a panel left from an earlier rebuild, because this panel sits in rootLayout,
            // which refreshQuestionViews does not clear.
            if (parentLittlePanel != null) rootLayout.removeView(parentLittlePanel);
            parentLittlePanel = new ParentQuestionLittlePanel(fromSource, mContext, questionListener.getIndexMap(), parentQuestionListener);
            if (questionArray != null) {
                // Without index data the panel is still added, just not loaded.
                parentLittlePanel.load(currentQuestion, questionArray.getPartName());
            }
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rootLayout.addView(parentLittlePanel, rl);
        }
    }

    /**
     * 添加题干
     */
    public final void addQuestionContent(QuestionsBean currentQuestion, QuestionArray questionArray) {
        // Any failure while building the stem is printed and the stem is left out, since addView
        // comes last.
        try {
            contentPanel = new QuestionView(mContext);
            String content = currentQuestion.getContent();

            if (questionArray != null) {
                // Single or multiple choice sources show the raw content. Other sources prefix an
                // index through a format string, using the question index for top-level questions
                // and the child index for child questions, with a separate format for simple mode.
                if (ExamTypeCheck.isSingleOrMultiType(fromSource)) {
                    contentPanel.setQuestionText(content, fromSource);
                } else if (!isChildQuestion(fromSource, currentQuestion)) {
                    contentPanel.setQuestionText(String.format(getString(isSimpleMode() ? StringResources.real_don_split : StringResources.real_point_split), questionArray.getQuestionIndex(), content), fromSource);
                } else {
                    contentPanel.setQuestionText(String.format(getString(isSimpleMode() ? StringResources.real_don_split : StringResources.real_point_split), questionArray.getChildIndex(), content), fromSource);
                }
            } else {
                contentPanel.setQuestionText(content, fromSource);
            }

            // Extra answer content is shown only when it is non-empty and not the nullText marker
            // value.
            if (!StringUtils.isEmpty(currentQuestion.getAttAnswer()) && !HighFrequencyStrings.nullText.equals(currentQuestion.getAttAnswer())) {
                contentPanel.setOptionContent(currentQuestion.getAttAnswer(), ixveLixMode);
            }

            if (isSimpleMode()) {
                contentPanel.setNormalTypeface(Typeface.DEFAULT_BOLD);
            }
            panelContainer.addView(contentPanel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加查看解析的按钮
     */
    public final void addAnswerAnalysisButton() {
        // The view's constructor is told whether this is a flagged choice source, and the same
        // check decides whether the click below requires an answer.
        answerAnalysisView = new ShowAnswerView(getContext(), ExamTypeCheck.isChoiceWithFlag(fromSource, newVersion));

        answerAnalysisView.setShowAnswerAnalysisListener(new ShowAnswerView.ShowAnswerListener() {

            @Override
            public void onShowAnswerClick() {
                // For flagged choice sources the solution cannot be revealed until an answer
                // exists, so a missing question or an empty answer shows an error toast and stops
                // there.
                if (ExamTypeCheck.isChoiceWithFlag(fromSource, newVersion) && (currentQuestion == null || (currentQuestion != null && TextUtils.isEmpty(currentQuestion.getUserAnswer())))) {
                    ToastUtil2.showToast(mContext, ErrorCodeUtil.getString(StringResources.exercise_commit_error));
                    return;
                }
                // Checks the answer before the reveal, then hides the button and shows the
                // solution, and only then asks the controller to clear its answers.
                checkAnswerRecord();
                removeAnswerAnalysis();
                if (questionListener != null) {
                    questionListener.clearAnswers();
                }
            }
        });

        panelContainer.addView(answerAnalysisView);
    }

    /**
     * 添加简答/名词解释题的时间/分数
     */

    public final void addScorePanel(QuestionsBean currentQuestion) {
        // Both score and time limit must be present; if either is empty no score panel is added
        // and scorePanel keeps its earlier value.
        if (TextUtils.isEmpty(currentQuestion.getScore()) || TextUtils.isEmpty(currentQuestion.getLimitMinute())) {
            return;
        }
        try {
            scorePanel = new ScoreTimeView(mContext);
            scorePanel.setScoreTime(currentQuestion.getScore(), currentQuestion.getLimitMinute());
            panelContainer.addView(scorePanel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载解析面板
     */
    public final void addSolutionPanel(final QuestionsBean qBean) {
        // A new solution panel is built on every rebuild and receives this fragment itself.
        solutionPanel = new SolutionPanel(mContext, this, solutionMode, ExamTypeCheck.isChoiceOrBlank(fromSource), fromSource, solutionRecordable);
        solutionPanel.loadData(qBean);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin is used only for child questions, leaving room for the bottom-aligned
        // parent panel.
        ll.bottomMargin = getResources().getDimensionPixelSize(DimenRes2.parent_little_panel_height);
        if (isChildQuestion(fromSource, qBean)) {
            panelContainer.addView(solutionPanel, ll);
        } else {
            panelContainer.addView(solutionPanel);
        }
        if (showSolution) {
            solutionPanel.setVisibility(View.VISIBLE);
        } else {
            solutionPanel.setVisibility(View.GONE);
        }

        // Only solution mode starts the network request for involved test sites.
        if (solutionMode) {//只需要调用solutionPanel就可以显示解析了
            loadInvolvedTestSites(solutionPanel, courseId, joinPointIds(qBean), eduSubjectId);
        }
    }

    public final UserAnswer toUserAnswer(QuestionsBean q) {
        UserAnswer userAnswer = new UserAnswer(q.getQuestionID(), q.getRightAnswer(), q.getUserAnswer(), noOptions);
        // A blank answer sets the score to 0 explicitly.
        if (StringUtils.isBlank(q.getUserAnswer())) {
            userAnswer.setUserScore(0);
        }
        return userAnswer;
    }

    public final void checkAnswerRecord() {
        if (ExamTypeCheck.isChoiceWithFlag(fromSource, newVersion)) {
            // Runs on the shared TaskExecutor, keeping the database update off the calling thread.
            TaskExecutor.getInstance().execute(this::recordErrorIfWrong);
        }
    }

    private void recordErrorIfWrong() {
        if (currentQuestion != null) {
            String rightAns = currentQuestion.getRightAnswer();
            String userAns = currentQuestion.getUserAnswer();
            // The error store is updated only for questions with options whose answer text exactly
            // equals the right answer; a null on either side counts as equal only when both are
            // null.
            if (!noOptions && TextUtils.equals(rightAns, userAns)) {
                String uusid = UserSession.getUusid();
                String errQuesId = String.valueOf(currentQuestion.getQuestionUserErrorID());
                //排除主观题（简答）
                ExamDao.updateErrorExam(uusid, eduSubjectId, errQuesId);
            }
        }
    }

    public void setErrorStoreType(boolean errorStore) {
        this.errorStoreType = errorStore;
    }

    public void setOptionEnable(boolean enable) {
        if (optionPanel != null)
            optionPanel.setOptionEnable(enable);
    }

    public void setQuestionListener(ExamController listener) {
        this.questionListener = listener;
    }

    /**
     * 显示解析面板
     */
    public void showSolutionPanel() {
        // Does nothing before the first rebuild. Because onResume rebuilds and addSolutionPanel
        // reads showSolution, setting the flag here keeps the panel visible after the next resume.
        if (solutionPanel == null) {
            return;
        }
        solutionPanel.setVisibility(View.VISIBLE);
        showSolution = true;
    }

    /**
     * 事件回调
     */
    @org.simple.eventbus.Subscriber(tag = "EVENT_TAG_GET_QUES_STAT_COMPLETE")
    public void getQuesStatComplete(String s) {
        if (solutionPanel != null) {
            solutionPanel.loadQuesStat(currentQuestion);
        }
    }

    /**
     * 是否显示解析面板
     */
    public void toggleSolutionPanel() {
        // The new visibility is written to showSolution so that a later rebuild in onResume
        // restores the same state.
        if (solutionPanel == null) {
            return;
        }
        if (solutionPanel.getVisibility() == View.VISIBLE) {
            solutionPanel.setVisibility(View.GONE);
            showSolution = false;
        } else {
            solutionPanel.setVisibility(View.VISIBLE);
            showSolution = true;
        }
    }

    /**
     * 是否显示题干
     */
    public void setFirstChild(boolean firstChild) {
        toggleQuestionStem(firstChild);
    }

    /**
     * The label flips between hide-stem and show-stem wording. It assumes stemToggleView is set
     * whenever stemContainer is.
     */
    public void toggleQuestionStem(boolean show) {
        if (stemContainer != null) {
            stemContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            stemToggleView.setText(show ? "隐藏题干" : "显示题干");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Loads the question here, after the view exists and before onResume builds the panels
        // from it.
        super.onActivityCreated(savedInstanceState);
        onProgressChanged(ViewIdRes.frag_ques_rootview);
        initQuestionInfo();
        SkinManager.getInstance().applySkin(getView(), true);
        onVisible();
        Logger.info(logTag, "onActivityCreated" + position);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.info(logTag, "onAttach" + position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when present; without them every field keeps its default and
        // only the log and EventBus registration run.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("couserID");
            newVersion = bundle.getBoolean("is_new_version");

            freeExam = bundle.getBoolean("is_free_exam");
            singleQuestion = bundle.getBoolean("isSingle");
            eduSubjectId = bundle.getString("eduSubjectID", "");
            liveQuestion = bundle.getBoolean("isLiveQuestion");
            if (singleQuestion) {
                // In single-question mode the whole question comes serialized in the bundle, and
                // solution mode defaults to on when the flag is absent.
                currentQuestion = (QuestionsBean) bundle.getSerializable("question");
                showSolution = solutionMode = bundle.getBoolean("isSolutionMode", true);
            } else {
                questionId = bundle.getString("questionId");
                ixveLixMode = bundle.getInt("ixveLixMode");
                position = bundle.getInt("position");
                fromSource = bundle.getInt("fromSource");
                //解析模式
                if (ixveLixMode == 257) {
                    solutionMode = true;
                    showSolution = true;
                }
                errorStoreType = bundle.getBoolean("isErrorStoreType", false);
            }
            // Evaluated after fromSource is read, because isSimpleMode depends on it; in
            // single-question mode fromSource stays 0.
            solutionRecordable = !freeExam && newVersion && !isSimpleMode();
        }
        Logger.info(logTag, "onCreate" + courseId + "isSingleSimpleQues" + singleQuestion + "eduSubjectID" + eduSubjectId);
        //注册解析回调和相应通知
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout root must be a RelativeLayout, since the cast assumes it and the parent panel
        // is later aligned to its bottom.
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutRes2.fragment_question, container, false);
        panelContainer = (LinearLayout) rootView.findViewById(ViewIdRes.ll_question_panel);
        rootLayout = (RelativeLayout) rootView;
        Logger.info(logTag, "onCreateView" + position);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so events stop arriving once the fragment is
        // destroyed.
        super.onDestroy();
        //注销解析回调
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The receiver is registered in onAttach(Context). If that registration failed,
        // unregistering throws IllegalArgumentException, which is caught here so teardown can
        // continue.
        try {
            getActivity().unregisterReceiver(textSizeReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears old panels, then builds them again from the current bean, so answers written to
        // the bean show up after every resume.
        if (panelContainer != null) {
            panelContainer.removeAllViews();
        }
        refreshQuestionViews(currentQuestion);
        Logger.info(logTag, "onResume" + position + currentQuestion);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks whether this page was visible. Becoming visible drops this question's answer from
        // the controller, while leaving after having been visible makes it the controller's
        // current question. Any exception from the controller is printed and ignored.
        try {
            if (questionListener == null) return;
            if (isVisibleToUser) {//设置为用户可见时，再做判断
                userVisible = true;
                questionListener.removeAnswer(questionId);
            } else if (userVisible) {
                questionListener.setCurrentQuestion(questionId);
                userVisible = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new receiver is made on each attach. Registration errors are printed and ignored, and
        // onDestroyView handles the unregistered case.
        textSizeReceiver = new TextSizeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.update.textsize");
        try {
            getActivity().registerReceiver(textSizeReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class TextSizeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The size is read as an int extra under the action name and defaults to 16 when
            // missing, then applied to all existing panels.
            int action = intent.getIntExtra("action.update.textsize", 16);
            adjustFontSize(action);
        }
    }
}
