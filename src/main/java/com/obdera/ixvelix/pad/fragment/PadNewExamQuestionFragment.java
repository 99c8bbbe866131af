/*
 * Shows one exam question in the pad layout and writes the user's answers back to a shared
 * ExamController. onCreate reads the flags from the arguments bundle. onResume reloads the
 * question from the controller, and renderQuestion then rebuilds every panel from scratch into
 * questionPanelLayout. Option clicks flow through optionListener into the question bean and then
 * into controller.saveAnswer. handleBackPress checks or locks the answer and reveals the solution.
 * The solutionVisible and isErrorStoreType fields survive each rebuild, so the panels come back in
 * the same visible and locked state.
 */
package com.obdera.ixvelix.pad.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdera.ixvelix.newexam.entity.InvolvedTestBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.fragment.ExamBaseFragment;
import com.obdera.ixvelix.newexam.fragment.ParentQuestionFragment;
import com.obdera.ixvelix.newexam.widget.question.OptionPanelListener;
import com.obdera.ixvelix.newexam.widget.question.ParentQuestionLittlePanelListener;
import com.obdera.ixvelix.pad.widget.LiveOptionPanel;
import com.obdera.ixvelix.pad.widget.LiveQuestionContentPanel;
import com.obdera.ixvelix.pad.widget.LiveZhuGuanQuesExamPanel;
import com.obdera.ixvelix.pad.widget.PadParentQuestionLittlePanel;
import com.obdera.ixvelix.pad.widget.PadSolutionPanel;

import app.res4.AnimRes;
import app.exam.ColorRes;
import app.exam.DimenRes;
import app.core.component.res.LayoutRes;
import app.exam.StringResources;
import app.exam.ViewIdRes;
import exam.highfrequency.constants.HighFrequencyStrings;
import exam.db.ExamDao;
import app.course.request.ApiEndpoint;
import app.exam.paged.SimpleRequest;
import newexam.session.ExamController;
import ixvelix.navigation.CommonUtils;
import ixvelix.menu.popup.ScoreTimeView;
import app.base.exam.common.res.ErrorCodeUtil;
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
import org.simple.eventbus.Subscriber;
import lib.event.bus.EventTracker;
import ui.theme.core.StatusBarTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题模式里面，显示一道题的fragment
 *
 */
@SuppressLint("ValidFragment")
public class PadNewExamQuestionFragment<S> extends ExamBaseFragment {
    //大小题
    public NewExamQuestionBean.PaperShowBean.QuestionsBean question;
    /**
     * Position and index data for the current question, fetched from the controller by question
     * ID; it stays null when the controller has none, and the index prefixing in
     * addQuestionContent is then skipped.
     */
    public QuestionArray questionArray;

    /**
     * Set only through setQuestionDataSource and never stored in the bundle, so it is null unless
     * the code that creates the fragment sets it; each method that touches it checks for null
     * first.
     */
    public ExamController questionDataSource;
    public String questionId;
    /**
     * Compared against 257 in onCreate to choose solution mode, and passed to the subjective panel
     * and the title table.
     */
    public int ixveLixMode; //背题模式、答题模式等
    public int position;
    /**
     * Drives most layout choices through ExamTypeCheck, including the pad layout, the essay score
     * panel and whether options can be locked.
     */
    public int fromSource;//来源
    public boolean isNewVersion;
    public boolean isFreeExam;
    public String eduSubjectId;
    public boolean isErrorStoreType;
    /**
     * Filled from the "isLiveQuestion" argument and passed to every panel; it also chooses a white
     * or pad background in onCreateView.
     */
    public boolean liveQuestion = false;
    /**
     * Filled from the "isPadLiveQuestion" argument and passed on to the option, subjective and
     * content panels.
     */
    public boolean miveNo;
    /**
     * Chosen by fromSource alone; in single-question mode fromSource keeps its default of 0.
     */
    public boolean isPadLayout() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    //控件
    public LinearLayout rootLayout;
    public LinearLayout questionPanelLayout;
    public LiveQuestionContentPanel questionContentPanel;
    public LiveOptionPanel optionPanel;
    public PadSolutionPanel solutionPanel;
    /**
     * Created only for sub-questions whose parent has content, and hidden until toggleButton is
     * pressed.
     */
    public PadParentQuestionLittlePanel parentQuestionPanel;//父试题小卡片
    public ScoreTimeView scorePanel;//试题的分数和时间
    public LiveZhuGuanQuesExamPanel zhuGuanPanel;

    /**
     * Created and registered in onAttach(Context) and unregistered in onDetach.
     */
    public TextSizeReceiver textSizeReceiver;
    public LinearLayout fragmentRootView;
    public String courseId;
    public ScrollView scrollView;
    /**
     * Shows or hides parentQuestionPanel; its label is set to match the panel's current
     * visibility.
     */
    public TextView toggleButton;

    public boolean isSingleQuestion = false;//是否是针对单个试题
    /**
     * Read by addSolutionPanel on every rebuild, so whatever showSolutionPanel or toggleSolution
     * last set outlasts the rebuild done in onResume.
     */
    public boolean solutionVisible = false;//解析是否可见
    /**
     * When set, the option panel renders in solution mode and the related-points request is sent
     * on every render.
     */
    public boolean solutionMode;
    /**
     * Set when the question has no options; createUserAnswer passes it into each UserAnswer, and
     * recordUserError skips such questions.
     */
    public boolean hasNoOptions = false;//主观题，没有选项
    /**
     * Remembers that the page has been shown at least once, so a later hide can be told apart from
     * the initial false visibility hint.
     */
    public boolean visibleToUser = false;


    /**
     * Pushes one pixel size to each panel that exists; panels not built for this question type
     * stay null and are skipped.
     */
    public void adjustFontSize(int size) {
        if (questionContentPanel != null) {
            questionContentPanel.adjustFontSize(size);
        }

        if (optionPanel != null) {
            optionPanel.adjustFontSize(size);
        }

        if (solutionPanel != null) {
            solutionPanel.adjustFontSize(size);
        }
        if (null != scorePanel) {
            scorePanel.setTextSizePx(size);
        }
    }


    /**
     * Has no effect before renderQuestion has built the solution panel.
     */
    public void updateSolutionAnswer(UserAnswer answer) {
        if (solutionPanel != null) {
            solutionPanel.chanageAnswerForSolution(answer);
        }
    }

    /**
     * Flips the visibility rather than forcing it on, so a second call hides the solution again.
     */
    public void toggleSolutionPanel() {
        toggleSolution();
    }


    public int getPosition() {
        return position;
    }

    /**
     * 获取相关考点试题
     */
    public SimpleRequest<S> involvedTestRequest = null;

    /**
     * The same string serves as the filter action and the extra key; when the extra is absent, the
     * size falls back to 16.
     */
    public class TextSizeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            int size = data.getIntExtra("action.update.textsize", 16);
            adjustFontSize(size);
        }
    }

    /**
     * Fills the given solution panel with related test points for the question; the callback
     * writes to the panel that was passed in, not to the field.
     */
    public void loadInvolvedTestData(final PadSolutionPanel solutionPanel, String courseId, String pointIds, String eduSubjectId) {
        involvedTestRequest = new SimpleRequest<S>(ApiEndpoint.GET_INVOLVEDTESTSITES, new DataCallBack<S>() {
            @Override
            public void buildDataCallBack(DataResult<S> result) {
                // Only the first element of a successful, non-empty result is used, and it is cast
                // to InvolvedTestBean, so S must be that type at runtime.
                if (result.getSuccess()) {
                    List<S> dataList = result.getData();
                    if (null != dataList && dataList.size() > 0) {
                        InvolvedTestBean involvedTestBean = (InvolvedTestBean) dataList.get(0);
                        solutionPanel.loadForInvolvedTestData(involvedTestBean);
                    }
                }

            }
        });
        // Clears any params left in the map before the three request keys are added.
        involvedTestRequest.getParams().getMap().clear();
        involvedTestRequest.getParams().addParam("courseID", courseId);
        involvedTestRequest.getParams().addParam("pointList", pointIds);
        involvedTestRequest.getParams().addParam("eduSubjectID", eduSubjectId);
        involvedTestRequest.execute();

    }

    /**
     * Appends each point ID in list order with no separator, e.g. IDs "12" and "34" give "1234"; a
     * null or empty list gives "".
     */
    public String buildPointIds(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        StringBuffer bf = new StringBuffer();
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.PointBean> points = question.getPoints();
        if (null != points && points.size() > 0) {
            for (int i = 0; i < points.size(); i++) {
                bf.append(points.get(i).getPointID());
            }
        }
        return bf.toString();
    }


    public NewExamQuestionBean.PaperShowBean.QuestionsBean getCurrentQuestion() {
        return question;
    }

    /**
     * Packs every value except the controller into the arguments bundle, under the keys that
     * onCreate reads back; the course key is spelled "couserID" on both sides. The controller is
     * set directly on the instance.
     */
    public static PadNewExamQuestionFragment newInstance(String courseId,
                                                         String questionId, int position,
                                                         int ixveLixMode, int fromSource,
                                                         ExamController questionDataSource, String eduSubjectId,
                                                         boolean isErrorStoreType,
                                                         boolean isLiveQuestion, boolean isNewVersion,
                                                         boolean isFreeExam, boolean isPadLiveQuestion
    ) {
        PadNewExamQuestionFragment fragment = new PadNewExamQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("couserID", courseId);
        bundle.putString("questionId", questionId);
        bundle.putInt("position", position);

        bundle.putInt("ixveLixMode", ixveLixMode);
        bundle.putInt("fromSource", fromSource);
        bundle.putString("eduSubjectID", eduSubjectId);
        bundle.putBoolean("isErrorStoreType", isErrorStoreType);

        bundle.putBoolean("isLiveQuestion", isLiveQuestion);
        bundle.putBoolean("is_new_version", isNewVersion);
        bundle.putBoolean("is_free_exam", isFreeExam);
        bundle.putBoolean("isPadLiveQuestion", isPadLiveQuestion);

        fragment.setArguments(bundle);
        fragment.setQuestionDataSource(questionDataSource);
        return fragment;
    }

    /**
     * Looks up the question and its array in the controller, and stops early with the question
     * left null when there is no controller or no match; renderQuestion then draws nothing.
     */
    public final void loadQuestionInfo() {
        if (questionDataSource == null) {
            return;
        }
        Logger.debug(logTag, "initQuestionInfo" + questionDataSource);
        question = questionDataSource.getQuestion(questionId);
        if (question == null) {
            return;
        }
        questionArray = questionDataSource.getQuestionArray(question.getQuestionID());

        //本地未作答时，取已保存的答案
        if (questionDataSource.getUserAnswer(questionId) != null && StringUtils.isEmpty(question.getUserAnswer())) {
            UserAnswer userAnswer = questionDataSource.getUserAnswer(questionId);
            question.setUserAnswer(userAnswer.getUserAnswer());
        }

    }


    /**
     * A stored size of 0 means the user never chose one, so the panels keep their layout sizes.
     */
    public final void applyFontSize() {
        int textSize = PreferenceStore.getInstance().getUserTextSize();
        if (textSize == 0) {
            return;
        }
        adjustFontSize(textSize);
    }

    public final void resetPadding() {
        questionPanelLayout.setPadding(0, 0, 0, 0);
    }

    //是否为有父试题的小题
    public boolean isSubQuestion(int fromSource, NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        return CommonUtils.isEffectiveString(question.getParentID()) && !"0".equals(question.getParentID());
    }

    /**
     * Adds panels in this order: essay score, parent card, content, options or subjective panel,
     * then solution. The parent card is inserted at index 0, so it sits above the score panel,
     * while its toggle button is appended after it. The font size and padding are applied last
     * because they act on panels that already exist.
     */
    public final void renderQuestion(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        if (question == null) {
            return;
        }
        if (questionPanelLayout != null) {
            questionPanelLayout.removeAllViews();
        }
        //短答题分数
        if (ExamTypeCheck.isEssayType(fromSource)) {
            addScorePanel(question);
        }
        addParentQuestionPanel(question, questionArray);//父试题 作为附件文本 其他的作为子试题
        addQuestionContent(question, questionArray);//试题主体内容
        addOptionPanel(question);
        addSolutionPanel(question);
        applyFontSize();
        resetPadding();


    }

    /**
     * Opens a parent question as an overlay on the question_root container.
     */
    public final ParentQuestionLittlePanelListener parentListener = new ParentQuestionLittlePanelListener() {
        @Override
        public QuestionArray getQuestionArray(String questionId) {
            // Returns null when no controller is set, in the same way as the other controller
            // lookups.
            return questionDataSource == null ?
                    null :
                    questionDataSource.getQuestionArray(questionId);
        }

        @Override
        public void openParentFragment(ParentQuestionFragment parentFragment) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(AnimRes.push_bottom_in, AnimRes.push_bottom_out);
            transaction.add(ViewIdRes.question_root, parentFragment, "parentQuestionFragment");
            // Adding the transaction to the back stack lets Back remove the overlay;
            // commitAllowingStateLoss keeps the commit from throwing if state has already been
            // saved.
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }

    };

    /**
     * Builds either the choice option panel or, when the question has no options, the subjective
     * answer panel, and records which of the two was used in hasNoOptions.
     */
    public final void addOptionPanel(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        //  渲染选项
        int optionNum = question.getOptions() == null ? 0 : question.getOptions().size();


        if (optionNum > 0) {
            // The view type must be a decimal integer string; Integer.parseInt throws on anything
            // else, and this method does not catch it.
            int questionViewType = Integer.parseInt(question.getQuesViewType());//试题类型

            optionPanel = LiveOptionPanel.newInstance(mContext, questionViewType);
            optionPanel.setFromSource(fromSource);
            optionPanel.setIsNewVersion(isNewVersion);
            optionPanel.setLiveQuestion(liveQuestion);
            optionPanel.setMiveNo(miveNo);
            optionPanel.loadData((ArrayList) question.getOptions(),
                    question.getQuesViewType(), question.getUserAnswer(),
                    question.getRightAnswer(),
                    solutionMode);

            optionPanel.setOptionPanelListener(optionListener);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The pad layout adds a 24dp top margin above the options, while the bottom margin
            // comes from a dimension resource in every case.
            if (isPadLayout() && getContext() != null) {
                lp.topMargin = DensityUtils.dp2px(getContext(), 24F);
            }

            lp.bottomMargin = getResources().getDimensionPixelSize(DimenRes.option_bottom_margin);
            questionPanelLayout.addView(optionPanel, lp);
            // For these sources, options stay clickable until the question counts as an
            // error-store question, which handleBackPress sets after submission.
            if (ExamTypeCheck.isChoiceWithFlag(fromSource, isNewVersion)) {
                setOptionEnabled(!isErrorStoreType);//如果是错题
            }
        } else if (optionNum == 0) {
            // The condition of this branch holds whenever the first does not, because optionNum is
            // never negative.
            hasNoOptions = true;
            zhuGuanPanel = new LiveZhuGuanQuesExamPanel(mContext);
            zhuGuanPanel.setFromSource(fromSource);
            zhuGuanPanel.setLiveQuestion(liveQuestion);
            zhuGuanPanel.setMiveNo(miveNo);
            zhuGuanPanel.initView(ixveLixMode);
            // The saved answer is passed in so the subjective panel can show earlier input; both
            // controller reads fall back to null without a controller.
            zhuGuanPanel.loadData(questionDataSource, question, questionDataSource == null ? null : questionDataSource.getUserAnswer(questionId));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (isPadLayout() && getContext() != null) {
                lp.topMargin = DensityUtils.dp2px(getContext(), 3F);
            } else {
                lp.topMargin = ErrorCodeUtil.getDimension(DimenRes.dp_0);
            }
            questionPanelLayout.addView(zhuGuanPanel, lp);
        }

    }

    /**
     * Writes each selection into the bean and then saves a fresh UserAnswer snapshot, so a later
     * onResume finds the answer locally and keeps it.
     */
    public final OptionPanelListener optionListener = new OptionPanelListener() {
        @Override
        public void onAnswerChange(String answer, boolean isMultiSelection) {
            //实时更新fragment的question的答案
            question.setUserAnswer(answer);
            if (questionDataSource != null) {
                questionDataSource
                        .saveAnswer(createUserAnswer(question), isMultiSelection);
            }
        }
    };

    public void setOptionEnabled(boolean mEnabled) {
        if (optionPanel != null) {
            optionPanel.setOptionEnable(mEnabled);
        }
    }


    /**
     * Builds a new solution panel on every render, since renderQuestion clears the layout first.
     */
    public final void addSolutionPanel(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {

        solutionPanel = new PadSolutionPanel(mContext, this, solutionMode, ExamTypeCheck.isChoiceOrBlank(fromSource), fromSource, showQuesStat);
        solutionPanel.loadData(question);
        questionPanelLayout.addView(solutionPanel);

        // The visibility is restored from solutionVisible, so a solution that was shown before
        // onResume stays shown.
        if (solutionVisible) {
            solutionPanel.setVisibility(View.VISIBLE);
        } else {
            solutionPanel.setVisibility(View.GONE);
        }
        //相关考点
        if (solutionMode || involvedTestMode) {
            loadInvolvedTestData(solutionPanel, courseId, buildPointIds(question), eduSubjectId);

        }

    }


    //大小题 添加试题
    public final void addParentQuestionPanel(NewExamQuestionBean.PaperShowBean.QuestionsBean question, QuestionArray questionArray) {
        // Only child questions whose parent has content get the card and the toggle button; the
        // card starts hidden.
        if (isSubQuestion(fromSource, question)) {
            //父试题
            if (question.getParent() != null && !TextUtils.isEmpty(question.getParent().getContent())) {

                parentQuestionPanel = new PadParentQuestionLittlePanel(fromSource, mContext);
                parentQuestionPanel.setLiveQuestion(liveQuestion);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = ErrorCodeUtil.getDimension(DimenRes.dp_12);
                questionPanelLayout.addView(parentQuestionPanel, 0, lp);
                // Gives the card a runtime-generated ID, since it is created in code rather than
                // inflated from a layout.
                int viewId = View.generateViewId();
                parentQuestionPanel.setId(viewId);
                //查看父试题
                if (questionArray != null) {
                    // Without a question array the card is still added, but load is never called
                    // on it.
                    parentQuestionPanel.load(question, questionArray.getPartName());
                }

                parentQuestionPanel.setVisibility(View.GONE);
                toggleButton = new TextView(getContext());
                LinearLayout.LayoutParams toggleButtonParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                toggleButtonParam.setMargins(ErrorCodeUtil.getDimension(DimenRes.dp_14), ErrorCodeUtil.getDimension(DimenRes.dp_12), ErrorCodeUtil.getDimension(DimenRes.dp_14), ErrorCodeUtil.getDimension(DimenRes.dp_12));
                toggleButton.setLayoutParams(toggleButtonParam);
                toggleButton.setPadding(10, 5, 10, 5);
                toggleButton.setBackgroundColor(ErrorCodeUtil.getColor(ColorRes.color_07bdc7));
                toggleButton.setTextColor(getResources().getColor(ColorRes.white));
                toggleButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                toggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (parentQuestionPanel.getVisibility() == View.VISIBLE) {
                            parentQuestionPanel.setVisibility(View.GONE);
                            toggleButton.setText(StringResources.ixvelix_pad_show_question);
                        } else {
                            parentQuestionPanel.setVisibility(View.VISIBLE);
                            toggleButton.setText(StringResources.ixvelix_pad_hide_question);
                        }
                    }
                });
                // The panel was just set to GONE, so this line sets the "show" label.
                toggleButton.setText(parentQuestionPanel.getVisibility() == View.VISIBLE ? StringResources.ixvelix_pad_hide_question : StringResources.ixvelix_pad_show_question);

                questionPanelLayout.addView(toggleButton);
            }
        }
    }

    /**
     * Any exception is logged and swallowed, so a failing question leaves the content panel out
     * while the rest of the page still renders.
     */
    public final void addQuestionContent(NewExamQuestionBean.PaperShowBean.QuestionsBean question, QuestionArray questionArray) {
        try {
            questionContentPanel = new LiveQuestionContentPanel(mContext);
            questionContentPanel.setLiveQuestion(liveQuestion);
            questionContentPanel.setMiveNo(miveNo);
            String content = question.getContent();
            // On the pad layout the content is prefixed with an index through the format string:
            // the question index for a main question, the child index for a sub-question. Without
            // a question array the content is used as is.
            if (isPadLayout() && questionArray != null) {
                if (!isSubQuestion(fromSource, question)) {
                    //大题
                    content = getString(StringResources.real_don_split, questionArray.getQuestionIndex(), content);
                    questionContentPanel.loadData(content, fromSource);
                } else {
                    content = getString(StringResources.real_don_split, questionArray.getChildIndex(), content);
                    questionContentPanel.loadData(content, fromSource);
                }
            } else {
                questionContentPanel.loadData(content, fromSource);
            }
            // The attached answer table is shown only when the text is non-empty and not the
            // marker string nullText.
            if (!StringUtils.isEmpty(question.getAttAnswer()) && !HighFrequencyStrings.nullText.equals(question.getAttAnswer())) {
                questionContentPanel.setTitleTable(question.getAttAnswer(), ixveLixMode);
            }
            if (isPadLayout()) {
                questionContentPanel.setNormalTypeface(Typeface.DEFAULT_BOLD);
            }
            questionPanelLayout.addView(questionContentPanel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The score and time header appears only when both the score and the time limit are present;
     * any exception from the view is swallowed.
     */
    public final void addScorePanel(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        if (!TextUtils.isEmpty(question.getScore()) && !TextUtils.isEmpty(question.getLimitMinute())) {
            try {
                scorePanel = new ScoreTimeView(mContext);
                scorePanel.setScoreTime(question.getScore(), question.getLimitMinute());
                questionPanelLayout.addView(scorePanel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A blank answer gets an explicit score of 0; otherwise the score is left to UserAnswer.
     */
    public final UserAnswer createUserAnswer(NewExamQuestionBean.PaperShowBean.QuestionsBean question) {
        UserAnswer userAnswer = new UserAnswer(question.getQuestionID(), question.getRightAnswer(), question.getUserAnswer(), hasNoOptions);
        if (StringUtils.isBlank(question.getUserAnswer())) {
            userAnswer.setUserScore(0);
        }
        return userAnswer;
    }

    /**
     * 提交当前试题，未作答时提示
     *
     * @return 未作答时返回true
     */
    public boolean handleBackPress() {
        // For choice sources with the flag, an unanswered question shows a toast and returns true
        // so the caller can stay on the page. An answered one is recorded and its options are
        // locked. Every path that returns false flips the solution panel and marks the question as
        // error-store type, so the next rebuild keeps the options disabled.
        if (ExamTypeCheck.isChoiceWithFlag(fromSource, isNewVersion)) {
            if (question == null || TextUtils.isEmpty(question.getUserAnswer())) {
                ToastUtil2.showToast(mContext, ErrorCodeUtil.getString(StringResources.exercise_commit_error));
                return true;
            }
            recordErrorInBackground();
            setOptionEnabled(false);
        }
        toggleSolutionPanel();
        isErrorStoreType = true;
        return false;
    }

    /**
     * Runs the error-book update on TaskExecutor so that the database write stays off the calling
     * thread.
     */
    public final void recordErrorInBackground() {
        TaskExecutor.getInstance().execute(this::recordUserError);
    }

    /**
     * Only option questions whose user answer equals the right answer are passed to
     * ExamDao.updateErrorExam, keyed by user, subject and the question's error ID.
     * TextUtils.equals also counts two null answers as equal.
     */
    private void recordUserError() {
        if (question != null) {
            String rightAnswer = question.getRightAnswer();
            String userAnswer = question.getUserAnswer();
            if (!hasNoOptions) {
                if (TextUtils.equals(rightAnswer, userAnswer)) {
                    ExamDao.updateErrorExam(UserSession.getUusid(), eduSubjectId, String.valueOf(question.getQuestionUserErrorID()));
                }
            }
        }
    }


    public void setQuestionDataSource(ExamController questionDataSource) {
        this.questionDataSource = questionDataSource;
    }


    /**
     * Keeps solutionVisible in step with the view so the next render restores the panel as shown.
     */
    public void showSolutionPanel() {
        if (solutionPanel == null) {
            return;
        }
        solutionPanel.setVisibility(View.VISIBLE);
        solutionVisible = true;
    }

    public void toggleSolution() {
        if (solutionPanel == null) {
            return;
        }
        if (solutionPanel.getVisibility() == View.VISIBLE) {
            solutionPanel.setVisibility(View.GONE);
            solutionVisible = false;
        } else {
            solutionPanel.setVisibility(View.VISIBLE);
            solutionVisible = true;
        }
    }

    /**
     * Receives the stats-complete event while registered, which lasts from onCreate to onDestroy,
     * and reloads the stats into the solution panel if it exists.
     */
    @Subscriber(tag = "EVENT_TAG_GET_QUES_STAT_COMPLETE")
    public void getQuesStatComplete(String tag) {
        if (solutionPanel != null) {
            solutionPanel.loadQuesStat(question);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onProgressChanged(ViewIdRes.frag_ques_rootview);
        StatusBarTheme.getInstance().apply(getView(), true);
        onVisible();

        Logger.debug(logTag, "onActivityCreated" + position);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.debug(logTag, "onAttach" + position);
    }

    /**
     * Reads the arguments. In single-question mode the bean comes serialized in the bundle and
     * solution mode defaults to on. Otherwise the question is found later by ID through the
     * controller.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("couserID");
            isNewVersion = bundle.getBoolean("is_new_version");
            isFreeExam = bundle.getBoolean("is_free_exam");
            isSingleQuestion = bundle.getBoolean("isSingle");
            eduSubjectId = bundle.getString("eduSubjectID", "");
            liveQuestion = bundle.getBoolean("isLiveQuestion");
            miveNo = bundle.getBoolean("isPadLiveQuestion");

            if (isSingleQuestion) {
                question = (NewExamQuestionBean.PaperShowBean.QuestionsBean) bundle.getSerializable("question");
                solutionMode = bundle.getBoolean("isSolutionMode", true);
                solutionVisible = solutionMode;
            } else {
                questionId = bundle.getString("questionId");
                ixveLixMode = bundle.getInt("ixveLixMode");
                position = bundle.getInt("position");
                fromSource = bundle.getInt("fromSource");
                isErrorStoreType = bundle.getBoolean("isErrorStoreType", false);

                // 257：解析模式
                if (ExamTypeCheck.isChoiceFamily(fromSource)) {
                    if (ExamTypeCheck.isChoiceWithFlag(fromSource, isNewVersion)) {
                        involvedTestMode = true;
                    } else if (ixveLixMode == 257) {
                        solutionMode = true;
                    }
                    solutionVisible = isErrorStoreType;
                } else {
                    if (ixveLixMode == 257) {
                        solutionVisible = true;
                        solutionMode = true;
                    }

                }
            }
            // Question statistics are shown only for paid, new-version, non-pad sources; this must
            // be computed after fromSource is read.
            showQuesStat = !isFreeExam && isNewVersion && !isPadLayout();
        }
        Logger.debug(logTag, "onCreate" + courseId + "isSingleSimpleQues" + isSingleQuestion + "eduSubjectID" + eduSubjectId);
        //注册EventBus
        EventTracker.getDefault().register(this);

    }

    /**
     * Read by addSolutionPanel, so both fields must be set in onCreate before the first render in
     * onResume.
     */
    public boolean showQuesStat;
    public boolean involvedTestMode;

    /**
     * Holds on to the panel container and scroll view; every later render depends on
     * questionPanelLayout being found in this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext())
                .inflate(LayoutRes.ixvelix_pad_fragment_question_page, container, false);

        rootLayout = (LinearLayout) root.findViewById(ViewIdRes.frag_ques_rootview);
        rootLayout.setBackgroundColor(ErrorCodeUtil.getColor(liveQuestion ? ColorRes.white : ColorRes.pad_do_ques_bg));
        questionPanelLayout = (LinearLayout) root.findViewById(ViewIdRes.ll_question_panel);
        fragmentRootView = (LinearLayout) root;
        scrollView = (ScrollView) root.findViewById(ViewIdRes.sc);
        Logger.debug(logTag, "onCreateView" + position);
        return root;
    }

    /**
     * Unregisters the subscriber that onCreate registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTracker.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The receiver is unregistered before super.onDetach, while getActivity still returns the host
     * activity.
     */
    @Override
    public void onDetach() {
        getActivity().unregisterReceiver(textSizeReceiver);
        super.onDetach();
    }

    /**
     * Set at construction from the runtime class, so subclasses log under their own name.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * Reloads from the controller and rebuilds the whole page on each resume, which picks up
     * answers saved elsewhere; the view state then comes from solutionVisible and
     * isErrorStoreType.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (questionPanelLayout != null) {
            questionPanelLayout.removeAllViews();
        }
        loadQuestionInfo();
        renderQuestion(question);

        Logger.debug(logTag, "onResume" + position + question);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Becoming visible clears the controller's answer for this question. Leaving after having been
     * visible marks it as the current question. Any exception is logged and swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (questionDataSource == null) {
                return;
            }
            if (isVisibleToUser) {
                visibleToUser = true;
                questionDataSource.removeAnswer(questionId);
            } else {
                if (visibleToUser) {
                    questionDataSource.setCurrentQuestion(questionId);
                    visibleToUser = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on the activity here and removed in onDetach. Keep the two paired, since
        // unregisterReceiver throws for a receiver that is not registered.
        textSizeReceiver = new TextSizeReceiver();
        // The filter matches only the text-size action that TextSizeReceiver handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.update.textsize");
        try {
            getActivity().registerReceiver(textSizeReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSolutionVisibilityChanged(boolean visible) {

    }

}
