/*
 * Shows one exam question in a fragment and keeps the user's answer in step with a host-supplied
 * QuestionListener. The factory methods put their values into arguments, and onCreate reads them
 * back. onActivityCreated then pulls the question and its QuestionArray from the listener and
 * merges any saved answer. onResume rebuilds the page through renderQuestion, which stacks the
 * stem, then either options or a subjective answer box, an optional analysis bar, the solution,
 * and for child questions a parent panel pinned to the bottom. Answer changes flow through
 * optionListener and buildAnswer to listener.saveAnswer, while a broadcast receiver and the stored
 * preference set the text size of the stem, options and solution.
 */
package com.obdera.ixvelix.exam.newexam.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;

import app.user.PreferenceStore;
import app.res4.AnimRes;
import app.briderix.resource.DimenRes2;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.exam.model.UserAnswer2;
import exam.option.OptionPanel2;
import exam.option.ParentQuestionPanel;
import exam.option.QuestionPanel;
import exam.option.SolutionPanelView;
import exam.option.SubjectiveAnswerView;
import exam.result.upload.DialogUtils;
import exam.result.upload.QuestionTypes;
import h.f.w.k.examdb.ExamDataRepo;
import ixvelix.menu.popup.ShowAnswerView;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;
import org.qcode.qskinloader.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单个试题展示的Fragment
 */

@SuppressLint("ValidFragment")
@Route(path = "/ixveLix/QuestionFragment")
public class QuestionFragment<S> extends ExamBaseFragment {

    /**
     * 问题的唯一标识id
     */
    public String questionId;
    /**
     * 序号
     */
    public int position;
    /**
     * 做题的类型
     */
    public int ixveLixMode;
    /**
     * 如果是查看解析模式，那么于其时，选项需要呈现选中／未选中状态
     */
    public boolean isSolutionMode;
    /**
     * 数据的来源类型
     */
    public int fromSource;
    /**
     * 是否单独页面展示试题 （查看解析）
     */
    public boolean isSingle = false;
    /**
     * 是否支持评论
     */
    public boolean isSupportComment = false;
    /**
     * 展示解析的标志
     */
    public boolean showSolution = false;
    /**
     * 根布局
     */
    public RelativeLayout rootLayout;
    /**
     * 用于展示题干和选项
     */
    public LinearLayout questionPanel;
    /**
     * 选项展示组件
     */
    public OptionPanel2 optionPanel;
    /**
     * 题干
     */
    public QuestionPanel stemView;
    /**
     * 题干布局
     */
    public QuestionPanel stemLayout;
    /**
     * 解析单独组件
     */
    public SolutionPanelView solutionPanel;
    /**
     * 母题组件
     */
    public ParentQuestionPanel parentPanel;
    /**
     * 数据提供者的回调
     */
    public QuestionListener listener;
    /**
     * 主观题答案面板
     */
    public SubjectiveAnswerView subjectivePanel;
    /**
     * 显示／隐藏题干的文字
     */
    public TextView stemToggleText;
    /**
     * 当前试题对象
     */
    public Question question;
    /**
     * 用于存储试题子试题列表的数组
     */
    public QuestionArray questionArray;
    /**
     * 文字大小跟随更新的广播接收器
     */
    public TextSizeReceiver textSizeReceiver;
    /**
     * 标记又没有选项
     */
    public boolean noOptions = false;
    /**
     * 母题面板的回调
     */
    public ParentQuestionPanel.ParentQuestionHost parentListener = new ParentQuestionPanel.ParentQuestionHost() {
        // Stacks the parent-question fragment over the question_root container with a
        // slide-from-bottom animation and puts it on the back stack so the back key removes it;
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved.
        @Override
        public void openFragment(ParentQuestionFragment f) {
            FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
            t.setCustomAnimations(AnimRes.push_bottom_in, AnimRes.push_bottom_out);
            t.add(ViewIdRes.question_root, f, "parentQuestionFragment");
            t.addToBackStack(null);
            t.commitAllowingStateLoss();
        }

        @Override
        public QuestionArray getQuestionArray(String qid) {

            // Passes straight through to the host listener and returns null until setListener has
            // been called.
            return listener == null ? null : listener.getQuestionArray(qid);
        }

    };
    /**
     * 选项答案改变的回调
     */
    public OptionPanel2.OnAnswerChangeListener optionListener =
            new OptionPanel2.OnAnswerChangeListener() {

                // The answer is stored on the question first because buildAnswer reads the user
                // answer back from the question to score it before it is saved.
                public void onAnswerChange(final String answer, boolean isCollected) {
                    question.setUserAnswer(answer);
                    if (listener != null) {
                        listener.saveAnswer(buildAnswer(question), isCollected);
                    }
                }
            };
    /**
     * 是否已对用户可见过
     */
    public boolean visibleHinted = false;
    /**
     * analysisPanel 解析面板
     */
    public ShowAnswerView analysisPanel;
    /**
     * 是否是错题本类型
     */
    public boolean isErrorStoreType;

    /**
     * The fragment framework re-creates fragments through this empty constructor, so every setting
     * must travel in the arguments bundle.
     */
    public QuestionFragment() {
    }

    /**
     * @param questionId   当前试题的id
     * @param position     当前试题的index
     * @param examMode     做题的类型
     * @param fromSource   数据的来源类型
     * @param dataProvider 数据提供者回调
     * @return QuestionFragment
     */
    public static QuestionFragment newInstance(String questionId,
                                               int position, int examMode, int fromSource,
                                               QuestionListener dataProvider) {
        // Only plain values go into the bundle; the listener is set on the instance itself, so an
        // instance re-created from its arguments has no listener, and every listener-dependent
        // step returns early until setListener is called again.
        Bundle args = new Bundle();
        QuestionFragment fragment = new QuestionFragment();
        args.putString("questionId", questionId);
        args.putInt("position", position);
        args.putInt("ixveLixMode", examMode);
        args.putInt("fromSource", fromSource);
        fragment.setArguments(args);
        fragment.setListener(dataProvider);
        return fragment;
    }

    /**
     * 该方法专门供错题本使用
     *
     * @param isErrorStoreType 是否是错题本
     */
    public static QuestionFragment newErrorStoreInstance(String questionId,
                                                         int position, int examMode, int fromSource,
                                                         QuestionListener dataProvider, boolean isErrorStoreType) {
        QuestionFragment questionFragment = newInstance(questionId, position, examMode, fromSource,
                dataProvider);
        // Adds the flag to the bundle that newInstance already built; onCreate reads it back with
        // a default of false.
        questionFragment.getArguments().putBoolean("isErrorStoreType", isErrorStoreType);
        return questionFragment;
    }

    /**
     * 单独页面展示的新实例QuestionFragment
     *
     * @param question         试题对象
     * @param showSolution     是否为解析模式
     * @param isSupportComment 是否支持评论
     */
    public static QuestionFragment newSingleInstance(
            Question question, boolean showSolution, boolean isSupportComment) {
        // The whole question goes into the arguments as a Serializable, so this path needs no
        // listener; onCreate takes the isSingle branch and copies isSolutionMode into
        // showSolution.
        Bundle args = new Bundle();
        QuestionFragment fragment = new QuestionFragment();
        args.putBoolean("isSingle", true);
        args.putBoolean("isSolutionMode", showSolution);
        args.putBoolean("isSupportComment", isSupportComment);
        args.putSerializable("question", question);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each panel is null-checked because it may not be built yet; the option panel is never built
     * for a question without options.
     */
    public void updateTextSize(int textSize) {
        if (stemView != null) {
            stemView.setTextSize(textSize);
        }
        if (optionPanel != null) {
            optionPanel.setTextSize(textSize);
        }
        if (solutionPanel != null) {
            solutionPanel.applyTextSize(textSize);
        }
    }

    /**
     * 刷新解析
     */
    public void refreshAsSolution() {
        // Forces both flags on and rebuilds, so the options render with their checked and
        // unchecked state and the solution panel is added visible.
        isSolutionMode = true;
        showSolution = true;
        renderQuestion(question);
    }

    /**
     * In error-book mode renderQuestion adds the solution hidden, so removing the analysis bar and
     * then toggling here makes the first call reveal the solution.
     */
    public void hideAnalysisPanel() {
        if (analysisPanel != null) {
            analysisPanel.setVisibility(View.GONE);
            questionPanel.removeView(analysisPanel);
        }
        toggleSolutionPanel();
    }

    //将试题转换为用户答案对象
    public final UserAnswer2 buildAnswer(Question q) {

        // The noOptions flag comes from addOptionsPanel, so the answer reflects the last rendered
        // panel. A score is computed only when the user answer is non-empty; otherwise the object
        // keeps whatever score its constructor gives it.
        UserAnswer2 a = new UserAnswer2(q.getId(),
                q.getAnswer(), q.getUserAnswer(), noOptions);

        if (StringUtils.isNotEmpty(q.getUserAnswer())) {
            // The score comes from the question type, the correct answer, the user answer, the
            // full score and the split score, so the question must carry all of them.
            a.setUserScore(ExamDataRepo.calculateScore(q.getQuesTypeID(),
                    q.getAnswer(), q.getUserAnswer(), q.getScore(), q.getSplitScore()));
        }
        return a;
    }

    public void setListener(QuestionListener dp) {
        this.listener = dp;
    }

    /**
     * 展示／隐藏解析面板
     */
    public void toggleSolutionPanel() {
        // Keeps showSolution matched to the panel's visibility, so a later renderQuestion rebuilds
        // the solution in the same state.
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

    public void setStemVisible(boolean visible) {
        if (stemLayout != null) {
            stemLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The label names the opposite action: a visible stem shows the hide label.
            stemToggleText.setText(visible ? "隐藏题干" : "显示题干");
        }
    }

    public int getPosition() {
        return position;
    }

    public Question getQuestion() {
        return question;
    }

    public UserAnswer2 getSubjectiveAnswer() {
        // Returns null for questions with options, because the subjective panel is only built when
        // the option count is zero.
        return subjectivePanel != null ? subjectivePanel.getZhuGuanUserAnswer() : null;
    }

    public final void applyConfiguredTextSize() {
        int textSize = PreferenceStore.getInstance4().getUserTextSize();
        // A stored size of 0 returns early and leaves the panels at their current size.
        if (textSize == 0) {
            return;
        }
        updateTextSize(textSize);
    }

    public final void loadQuestion() {
        // Returns early and leaves the question unchanged when there is no listener or the
        // listener has no question for questionId.
        if (listener == null) {
            return;
        }
        question = listener.getQuestion(questionId);
        if (question == null) {
            return;
        }
        questionArray = listener.getQuestionArray(question.getId());
        // A saved answer from the listener fills in the question only when the question has no
        // user answer yet, so an answer already on the question wins.
        if (listener.getAnswer(questionId) != null) {
            if (StringUtils.isEmpty(question.getUserAnswer())) {
                UserAnswer2 answer = listener.getAnswer(questionId);
                question.setUserAnswer(answer.getUserAnswer());
            }
        }
    }

    public boolean isParentQuestion(int fromSource, Question question) {
        // For complex sources a question counts as a child when it has parent content. Otherwise
        // it needs a parent id that is non-empty and not "0". For example, parentID "0" gives
        // false and parentID "12" gives true.
        if (QuestionTypes.isComplexType(fromSource)) {
            return DialogUtils.isNotEmpty(question.getParentContent());
        }
        return DialogUtils.isNotEmpty(question.getParentID()) && !"0".equals(question.getParentID());
    }

    public boolean hasNoOptions() {
        return noOptions;
    }

    public final void renderQuestion(Question question) {
        // Clears questionPanel first, so the calls from onResume and refreshAsSolution replace
        // views instead of stacking them. The stem, options, analysis bar and solution go into
        // questionPanel in that order. The parent panel goes into rootLayout. Text size is applied
        // last so it reaches the panels just built.
        if (question == null) {
            return;
        }
        if (questionPanel != null) {
            questionPanel.removeAllViews();
        }
        addStemPanel(question, questionArray);
        addOptionsPanel(question);
        //如果是错题本模式需要解析
        if (isErrorStoreType) {
            // Error-book mode starts with the solution hidden and shows the analysis bar instead;
            // tapping that bar reveals the solution.
            showSolution = false;
            addAnalysisPanel();
        }
        addSolutionPanel(question);
        addParentPanel(question);
        applyConfiguredTextSize();
    }

    public final void addOptionsPanel(Question question) {
        // A null option list counts as zero, which selects the subjective answer view instead of
        // the option panel.
        int c = question.getOptions() == null ? 0 : question.getOptions().size();
        // hostContext falls back to the activity; if neither is available nothing is added and
        // noOptions is left as it was.
        if (hostContext == null) {
            hostContext = getActivity();
        }
        if (hostContext == null) {
            return;
        }
        if (c > 0) {
            optionPanel = OptionPanel2.createPanel(getActivity(), question.getQuesTypeID());
            optionPanel.bindOptions((ArrayList) question.getOptions(),
                    question.getQuesTypeID() + "",
                    question.getUserAnswer(),
                    question.getAnswer(),
                    isSolutionMode,
                    fromSource
            );
            optionPanel.setOptionPanelListener(optionListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A child question outside solution mode gets a bottom margin taken from the parent
            // panel height dimension, leaving room for the panel that addParentPanel pins to the
            // bottom of rootLayout.
            if (!"0".equals(question.getParentID()) && !isSolutionMode) {
                params.bottomMargin = getResources().getDimensionPixelSize(DimenRes2.
                        parent_little_panel_height);
                questionPanel.addView(optionPanel, params);
            } else {
                params.bottomMargin = getResources()
                        .getDimensionPixelSize(DimenRes2.option_bottom_margin);
                questionPanel.addView(optionPanel, params);
            }
        } else if (c == 0) {
            // Once set here, noOptions stays true; buildAnswer and setUserVisibleHint both read
            // it.
            noOptions = true;
            subjectivePanel = new SubjectiveAnswerView(hostContext);
            subjectivePanel.setFromSource(fromSource);
            subjectivePanel.initView(ixveLixMode);
            // Any answer the listener has saved for this question is passed in, or null when there
            // is no listener.
            subjectivePanel.bindAnswer(question,
                    listener == null ? null : listener.getAnswer(questionId));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so this is 10 raw pixels whatever the screen
            // density.
            lp.topMargin = 10;
            questionPanel.addView(subjectivePanel, lp);
        }
    }

    public final void addParentPanel(Question question) {
        if (question == null) {
            Logger.log(TAG, "loadParentPanel object is null");
            return;
        }
        // Only child questions with a listener get a parent panel; the panel also needs the
        // listener's answer map.
        if (!isParentQuestion(fromSource, question)) {
            return;
        }
        if (listener == null) {
            return;
        }
        // A parent panel from an earlier render is removed first, because renderQuestion clears
        // only questionPanel and not rootLayout.
        if (parentPanel != null) {
            rootLayout.removeView(parentPanel);
        }
        parentPanel = new ParentQuestionPanel(hostContext, listener.getAnswerMap(),
                parentListener, fromSource);
        // Takes the part name from the questionArray that loadQuestion fetched from the listener.
        parentPanel.bind(question, questionArray.getPartName());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom of the RelativeLayout root, over the scrolling question content.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(parentPanel, params);
    }

    public final void addStemPanel(Question question, QuestionArray questionArray) {
        // Any exception while building the stem is printed and swallowed, so the rest of
        // renderQuestion still runs.
        try {
            stemView = new QuestionPanel(hostContext);
            // Without an array the content is shown unnumbered. A child question outside complex
            // sources is numbered by its child index, and any other question by its question
            // index. For example, child index 2 and content "X" give "2. X".
            if (questionArray != null) {
                if (isParentQuestion(fromSource, question)
                        && !QuestionTypes.isComplexType(fromSource)) {
                    stemView.setContent(
                            questionArray.getChildIndex() + ". "
                                    + question.getContent(), fromSource
                    );
                } else {
                    stemView.setContent(
                            questionArray.getQuestionIndex() + ". "
                                    + question.getContent(), fromSource
                    );
                }
            } else {
                stemView.setContent(question.getContent(), fromSource);
            }
            questionPanel.addView(stemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void addAnalysisPanel() {
        // The bar's click hides the bar, reveals the solution through hideAnalysisPanel and then
        // tells the listener the analysis was closed.
        analysisPanel = new ShowAnswerView(getContext(), false);
        analysisPanel.setShowAnswerAnalysisListener(new ShowAnswerView.ShowAnswerListener() {
            @Override
            public void onShowAnswerClick() {
                hideAnalysisPanel();
                if (listener != null) {
                    listener.onAnalysisClosed();
                }
            }
        });

        questionPanel.addView(analysisPanel);
    }

    /**
     * 加载解析面板
     *
     * @param question The question.
     */
    public final void addSolutionPanel(Question question) {
        if (question == null) {
            Logger.log(TAG, "loadSolutionPanel object is null");
            return;
        }
        // A new solution panel is built on every render; the old one was removed when
        // renderQuestion cleared questionPanel.
        solutionPanel = new SolutionPanelView(hostContext, isSolutionMode);
        solutionPanel.bindQuestion(question, fromSource);

        LinearLayout.LayoutParams lyp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Child questions get a bottom margin the height of the parent panel; all other questions
        // are added with default params.
        lyp.bottomMargin = getResources()
                .getDimensionPixelSize(DimenRes2.parent_little_panel_height);
        if (isParentQuestion(fromSource, question)) {
            questionPanel.addView(solutionPanel, lyp);
        } else {
            questionPanel.addView(solutionPanel);
        }

        // Visibility follows showSolution, which is set by mode 257, by single solution mode, by
        // error-book mode (false) and by toggleSolutionPanel.
        if (showSolution) {
            solutionPanel.setVisibility(View.VISIBLE);
        } else {
            solutionPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isSingle flag chooses between two argument sets: the single-page path carries the
        // question object, the paged path carries an id to load through the listener.
        isSingle = getArguments().getBoolean("isSingle");
        if (isSingle) {
            question = (Question) getArguments().getSerializable("question");
            // The solution mode defaults to true when the key is missing.
            isSolutionMode = getArguments().getBoolean("isSolutionMode", true);
            isSupportComment = getArguments().getBoolean("isSupportComment", false);
            showSolution = isSolutionMode;
        } else {
            questionId = getArguments().getString("questionId");
            ixveLixMode = getArguments().getInt("ixveLixMode");
            position = getArguments().getInt("position");
            fromSource = getArguments().getInt("fromSource");
            //如果是解析则展示解析
            if (ixveLixMode == 257) {
                isSolutionMode = true;
                showSolution = true;
            }
            //是否是错题本
            isErrorStoreType = getArguments().getBoolean("isErrorStoreType", false);
        }
        //注册
        org.simple.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater fInflater = LayoutInflater.from(getContext());
        // The root view is cast to RelativeLayout, so the layout's root must be one for the parent
        // panel to be added.
        View view = fInflater.inflate(LayoutRes2.fragment_question, container, false);
        // onAttach has already set the receiver, so this registers only after onDestroyView has
        // released it and the view is created again.
        if (textSizeReceiver == null) {
            textSizeReceiver = new TextSizeReceiver();
            getActivity().registerReceiver(textSizeReceiver, new IntentFilter("action.update.textsize"));
        }
        questionPanel = view.findViewById(ViewIdRes.ll_question_panel);
        rootLayout = (RelativeLayout) view;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters and clears the field so onCreateView can register a fresh receiver when the
        // view comes back.
        if (textSizeReceiver != null) {
            getActivity().unregisterReceiver(textSizeReceiver);
            textSizeReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the page on every resume, picking up answer or mode changes made while the page
        // was away.
        renderQuestion(question);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPageChanged(ViewIdRes.frag_ques_rootview);
        // Loads the question here, before onResume, so renderQuestion has the question and its
        // array; the skin is applied to the inflated view afterwards.
        loadQuestion();
        SkinManager.getInstance().applySkin(getView(), true);
        onPrepare();
    }

    /**
     * 页面可见性变化时通知数据提供者，并保存主观题答案
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any exception is printed and swallowed so a paging change never crashes the host.
        try {
            if (listener == null) {
                return;
            }
            // visibleHinted makes onQuestionHidden fire only for a page that was actually shown.
            if (isVisibleToUser) {
                visibleHinted = true;
                listener.onQuestionShown(questionId);
            } else if (visibleHinted) {
                listener.onQuestionHidden(questionId);
                visibleHinted = false;
                // When a page without options is left in mode 256, a non-empty typed answer is
                // copied onto the question. The panel's answer is then saved with isCollected
                // false, even when it is null or empty.
                if (ixveLixMode == 256 && noOptions) {
                    if (subjectivePanel != null) {
                        UserAnswer2 a = subjectivePanel.getZhuGuanUserAnswer();
                        if (a != null && !StringUtils.isEmpty(a.getUserAnswer())) {
                            question.setUserAnswer(a.getUserAnswer());
                        }
                        listener.saveAnswer(a, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册文字大小广播
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //主动注册广播接收器
        textSizeReceiver = new TextSizeReceiver();
        // Creates a new receiver on every attach and registers it for the single size-update
        // action.
        IntentFilter filter = new IntentFilter();

        filter.addAction("action.update.textsize");
        // Registered on the activity at attach time, so size broadcasts reach this page while it
        // is attached and its view exists.
        getActivity().registerReceiver(textSizeReceiver, filter);
    }

    /**
     * 广播接收者
     */
    public class TextSizeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The size is read under the same key as the action name; a broadcast without it
            // applies 16.
            int textSize = intent.getIntExtra("action.update.textsize", 16);
            updateTextSize(textSize);
        }
    }

    /**
     * Host contract used by every data path above. It supplies questions, their arrays, saved
     * answers and the answer map for parent panels. It receives answers to save, and it is told
     * when the page is shown or hidden and when the analysis bar is closed.
     */
    public interface QuestionListener {
        Question getQuestion(String qid);

        QuestionArray getQuestionArray(String qid);

        HashMap<String, Integer> getAnswerMap();

        /**
         * isCollected comes from the option panel's callback; the subjective path in
         * setUserVisibleHint always passes false.
         */
        void saveAnswer(UserAnswer2 answer, boolean isCollected);

        UserAnswer2 getAnswer(String qid);

        void onQuestionShown(String qid);

        void onQuestionHidden(String qid);

        void onAnalysisClosed();

    }

}
