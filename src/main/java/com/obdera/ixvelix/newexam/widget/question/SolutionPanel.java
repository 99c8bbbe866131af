/*
 * A panel that shows, for one question, the right answer, the user's answer, the analysis,
 * comments and related points. The constructor derives isSmartFromSource from fromSource, init()
 * inflates one of two layouts and toggles between the new and old analysis views, and
 * configSmartUI() restyles the panel for smart sources and lets a provider read from CacheReader
 * build onto it. loadData() is the main entry. It marks questions without options as subjective,
 * colours the user answer by whether it matches the right answer, renders the right answer and the
 * analysis, and applies the stored font size. Only in smart solution mode, and only when a helper
 * is set, does it hand the panel to smartSolutionPanelHelper at the end. isNewAnalysis sends
 * content to WatchQuestionAnalysisView, and smart sources skip both the analysis toggling and the
 * font resizing.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdera.ixvelix.newexam.entity.CommentForQuesDetailsBean;
import com.obdera.ixvelix.newexam.entity.InvolvedTestBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.view.CommonContentView;
import com.obdera.ixvelix.newexam.view.WatchQuestionAnalysisView;
import com.obdera.ixvelix.newexam.widget.CommentView;
import com.obdera.ixvelix.newexam.widget.RelatedPointView;
import com.obdera.router.ixvelix.ISmartSolutionPanelHelperProvider;

import exam.type.ExamTypeCheck;
import app.user.PreferenceStore;
import app.base.smart.SmartSolutionPanelHelper;
import app.cache.CacheReader;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil;
import app.exam.R;
import skin.manager.SkinManager;
import ixvelix.navigation.CommonUtils;
import app.theme.ThemeColors;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 查看答案以及解析面板
 */

public class SolutionPanel extends LinearLayout {
    private Context mContext;

    private CommonContentView tvRightAnswer;
    private TextView tvUserAnswer;
    private TextView tv_answer_descrip;
    private CommonContentView tv_answerSolution;
    private LinearLayout ll_rightanswer_usreanswer;
    private LinearLayout ll_comment;
    private LinearLayout ll_relate_points;
    private TextView tv_more_comment;
    private View viewLineOne;
    private View viewLineTwo;
    /**
     * Set to true in loadData when a question has no options and never set back to false here.
     * Later calls to loadData and chanageAnswerForSolution on the same panel therefore keep
     * treating the question as subjective.
     */
    private boolean isZhuGuanQues = false;
    private LinearLayout llZhuguanUsreanswer;
    private TextView tvZhuguanUseranswer;
    private WatchQuestionAnalysisView watchQuestionAnalysisView;

    private final int fromSource;
    private final boolean isNewAnalysis;
    private LinearLayout llAnswerSolution;

    private boolean isSolutionMode;

    private boolean isErrorOrFavOrOffLine;//做错 收藏 离线 模式下
    private SmartSolutionPanelHelper smartSolutionPanelHelper;
    private final Fragment fragment;
    private boolean isSmartFromSource;//智能做题来源

    public SolutionPanel(Context mContext, Fragment fragment,boolean isSolutionMode,boolean isErrorOrFavOrOffLine, int fromSource, boolean isNewAnalysis) {
        super(mContext);
        this.mContext=mContext;
        this.fragment=fragment;
        this.isSolutionMode = isSolutionMode;
        this.isErrorOrFavOrOffLine = isErrorOrFavOrOffLine;
        // Must be computed before init(), which picks the layout and the analysis toggling from
        // it.
        this.isSmartFromSource=ExamTypeCheck.isSpecialType(fromSource);
        this.fromSource=fromSource;
        this.isNewAnalysis=isNewAnalysis;
        // init() must run first, because configSmartUI() uses tv_answerSolution and tvRightAnswer,
        // which init() looks up.
        init();
        configSmartUI();

    }

    /**
     * 设置分割线的样式
     */
    private void changeSkin(Context context,View view){
        // A custom skin uses the night colour for the divider, and every other skin uses the
        // normal colour.
        if(SkinManager.getInstance().isCustomSkin()){
            view.setBackgroundColor(context.getResources().getColor(R.color.space_line_color_night));
        }else{
            view.setBackgroundColor(context.getResources().getColor(R.color.space_line_color));
        }
    }

    /**
     * 设置字体的颜色
     */
    private void changeTextSkin(Context context,TextView textView){
        if(SkinManager.getInstance().isCustomSkin()){
            textView.setTextColor(context.getResources().getColor(R.color.do_ques_black_2_night));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.do_ques_black_2));
        }
    }

    /**
     * 根据是否新版解析切换解析视图
     */
    private void checkAnswerSolution() {
        // Smart sources keep whatever visibility the smart layout declares.
        if (isSmartFromSource) {
            return;
        }
        if (watchQuestionAnalysisView != null) {
            // Exactly one of the two analysis containers is visible: the new view when
            // isNewAnalysis is true, otherwise the old one.
            watchQuestionAnalysisView.setVisibility(isNewAnalysis ? VISIBLE : GONE);
        }
        if (llAnswerSolution != null) {
            llAnswerSolution.setVisibility(isNewAnalysis ? GONE : VISIBLE);
        }
        if (!isNewAnalysis) {
            changeTextSkin(getContext(),tv_answer_descrip);
        }

    }

    /**
     * 配置智能session部分的ui
     */
    private void configSmartUI() {
        if (isSmartFromSource) {
            tv_answerSolution.setTextSizeValue(14);
            tv_answerSolution.setContentTextColor(R.color.black_333333,1);
            tv_answerSolution.setNormalTypeface(Typeface.DEFAULT_BOLD);
            tvRightAnswer.setContentTextColor(R.color.color_exam_right,1);
            tvRightAnswer.setTextSizeValue(14);
            // The provider is fetched from the cache by key. If the object is not an
            // ISmartSolutionPanelHelperProvider, no extra panel is created.
            Object object = CacheReader.read("/accmobile/SmartSolutionPanelHelperProvider");
            if (object instanceof ISmartSolutionPanelHelperProvider) {
                ((ISmartSolutionPanelHelperProvider) object).createSolutionPanel(this,fragment);
            }
        }
    }

    /**
     * Rounds half up, away from zero, to an int. For example, 2.5 becomes 3, 2.4 becomes 2 and
     * -2.5 becomes -3. Values outside the int range make Integer.parseInt throw
     * NumberFormatException.
     */
    public static int format(double f) {
        return Integer.parseInt(new BigDecimal(f).setScale(0, RoundingMode.HALF_UP).toString());
    }
    private void init() {
        // Smart sources get their own layout, and both layouts must contain every ID looked up
        // below.
        LayoutInflater.from(getContext()).inflate(isSmartFromSource ? R.layout.view_smart_exam_view_solution_panel : R.layout.newexam_view_solution_panel, this, true);
        setOrientation(LinearLayout.VERTICAL);

        tvRightAnswer = (CommonContentView) findViewById(R.id.tv_rightanswer);
        llAnswerSolution = (LinearLayout) findViewById(R.id.ll_answer_solution);
        // Default right-answer colour; configSmartUI() overrides it for smart sources.
        tvRightAnswer.setContentTextColor(R.color.do_ques_right_answer,1);
        tvUserAnswer = (TextView) findViewById(R.id.tv_useranswer);
        tv_answer_descrip = (TextView) findViewById(R.id.tv_answer_descrip);
        tv_answerSolution = (CommonContentView) findViewById(R.id.tv_answer_solution);
        tv_answerSolution.setContentTextColor(R.color.do_ques_black_2,-1);
        ll_rightanswer_usreanswer = (LinearLayout) findViewById(R.id.ll_rightanswer_usreanswer);
        ll_relate_points = (LinearLayout) findViewById(R.id.ll_relate_points);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        tv_more_comment = (TextView) findViewById(R.id.tv_more_comment);
        // This tap only shows a toast.
        tv_more_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(getContext(),"更多");
            }
        });
        viewLineOne = findViewById(R.id.view_line_one);
        viewLineTwo = findViewById(R.id.view_line_two);
        changeSkin(getContext(),viewLineOne);
        changeSkin(getContext(),viewLineTwo);
        llZhuguanUsreanswer = (LinearLayout) findViewById(R.id.ll_zhuguan_usreanswer);
        tvZhuguanUseranswer = (TextView) findViewById(R.id.tv_zhuguan_useranswer);
        watchQuestionAnalysisView = (WatchQuestionAnalysisView) findViewById(R.id.view_watch_question_analysis);
        // Runs after every view above is found, because it toggles watchQuestionAnalysisView and
        // llAnswerSolution.
        checkAnswerSolution();
    }

    private void initFontSize(Context mContext) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance4();
        // A stored size of 0 means no user choice, so the text_large dimension in pixels is used
        // instead.
        int textsize = preferenceStore.getUserTextSize();
        if (textsize == 0)
            textsize = mContext.getResources().getDimensionPixelSize(R.dimen.text_large);
        adjustFontSize(textsize);
    }


    /**
     * The text size is set in pixels from the raw value. The scaled value is used only as the
     * extra line spacing, with a multiplier of 1.0.
     */
    private void updateTextSize(TextView textView, int textSize) {
        float newTextSize = CommonUtils.scaleDialogWidth(textSize);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        textView.setLineSpacing(newTextSize,1.0f);
    }

    /**
     * 调整大小
     */
    public void adjustFontSize(int size) {
        // Smart sources keep the fixed size 14 set in configSmartUI().
        if (isSmartFromSource) {
            return;
        }
        if (isNewAnalysis) {
            if (watchQuestionAnalysisView != null) {
                watchQuestionAnalysisView.adjustTextSize(size);
            }

        } else {
            tvRightAnswer.setContentTextSize(size);
            updateTextSize(tvUserAnswer,size);
            updateTextSize(tv_answer_descrip,size);
            tv_answerSolution.setContentTextSize(size);
        }
    }

    /**
     * 显示用户答案
     */
    public void chanageAnswerForSolution(UserAnswer userAnswer) {
        // A null answer leaves the panel unchanged.
        if (userAnswer == null) {
            return;
        }
        String summitAnswer = userAnswer.getUserAnswer();
        // An empty answer or the literal "null" becomes the R.string.empty text, and that
        // replacement is what gets compared with the right answer.
        if (StringUtils.isEmpty(summitAnswer) || "null".equals(summitAnswer)) {
            summitAnswer = mContext.getString(R.string.empty);
        }
        // Subjective questions hide both user-answer views.
        if (isZhuGuanQues) {
            llZhuguanUsreanswer.setVisibility(GONE);
            tvUserAnswer.setVisibility(GONE);
        } else {
            llZhuguanUsreanswer.setVisibility(GONE);
            tvUserAnswer.setVisibility(VISIBLE);
            if (summitAnswer.equals(userAnswer.getRightAnswer())) {
                tvUserAnswer.setTextColor(getResources().getColor(R.color.do_ques_right_answer));
            } else {
                tvUserAnswer.setTextColor(getResources().getColor(R.color.do_ques_wrong_answer));
            }
            // Concatenating the Spanned from Html.fromHtml onto a String keeps only its plain
            // text.
            tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser) + Html.fromHtml(summitAnswer));
        }
    }


    /**
     * 绑定数据显示
     */
    public void loadData(NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean) {
        // The new analysis binds its view and stats here, and the old views below are still filled
        // in as well.
        if (isNewAnalysis) {
            if (watchQuestionAnalysisView != null) {
                watchQuestionAnalysisView.bindQuestion(questionsBean);
            }
            loadQuesStat(questionsBean);
        }
        String rightAnswer = questionsBean.getRightAnswer();
        String userAnswer = questionsBean.getUserAnswer();
        //主观题 options 为null
        if (questionsBean.getOptions() == null || (questionsBean.getOptions() != null && questionsBean.getOptions().size() == 0)) {
            isZhuGuanQues = true;
        }

        if (isZhuGuanQues) {
            llZhuguanUsreanswer.setVisibility(GONE);
            tvUserAnswer.setVisibility(GONE);
        } else {
            llZhuguanUsreanswer.setVisibility(GONE);
            tvUserAnswer.setVisibility(VISIBLE);
            // The localized empty marker and an empty string both show the no-data text. The
            // colour is not changed in this case, so it keeps whatever was set before.
            if (mContext.getString(R.string.new_exam_empty).equals(userAnswer) || StringUtils.isEmpty(userAnswer)) {
                tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser_not_data));
            } else {
                tvUserAnswer.setVisibility(VISIBLE);
                if (isZhuGuanQues || userAnswer.equals(rightAnswer)) {
                    tvUserAnswer.setTextColor(getResources().getColor(R.color.do_ques_right_answer));
                    tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser) + Html.fromHtml("" + userAnswer));
                } else {
                    tvUserAnswer.setTextColor(getResources().getColor(R.color.do_ques_wrong_answer));
                    tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser) + Html.fromHtml("" + userAnswer));
                }
            }
        }

        // A missing right answer, whether empty or the literal "null", renders a placeholder after
        // the label.
        if ("null".equals(rightAnswer) || StringUtils.isEmpty(rightAnswer)) {
            tvRightAnswer.renderHtml("正确答案："+"暂无",ThemeColors.getMainColorHex(),fromSource);
        } else {
            tvRightAnswer.renderHtml("正确答案："+rightAnswer,ThemeColors.getMainColorHex(),fromSource);
        }
        // The same emptiness rule applies to the analysis. The darker text colour is applied only
        // to real analysis on non-smart sources.
        if (!"null".equals(questionsBean.getAnalysis()) && !StringUtils.isEmpty(questionsBean.getAnalysis())) {
            tv_answerSolution.setContentHtmlWithSize(questionsBean.getAnalysis(),fromSource);
            if (!isSmartFromSource) {
                tv_answerSolution.setContentTextColor(R.color.do_ques_black_3,1);
            }
        } else {
            tv_answerSolution.setContentHtmlWithSize("暂无",fromSource);
        }
        // Runs after the content is set. For smart sources, adjustFontSize returns at once.
        initFontSize(getContext());
        if (isSmartFromSource) {
            // This smart styling runs only in solution mode and only when smartSolutionPanelHelper
            // is non-null.
            if (isSolutionMode) {
                if (smartSolutionPanelHelper != null ) {
                    if(tv_answerSolution != null){
                        tv_answerSolution.setWebContent(getResources().getString(R.string.smart_color_f9f9f9), getResources().getString(R.string.smart_black_333333));

                    }
                    if(mContext != null){
                        // Unanswered smart questions show a not-answered label in grey, and the
                        // right answer gets its smart web colours.
                        if ("null".equals(userAnswer) || StringUtils.isEmpty(userAnswer)) {
                            tvUserAnswer.setText(mContext.getString(R.string.question_not_answered));
                            tvUserAnswer.setTextColor(mContext.getResources().getColor(R.color.text_666666));
                            tvRightAnswer.setWebContent(getResources().getString(R.string.smart_color_f9f9f9),getResources().getString(R.string.smart_color_exam_right));
                        }
                    }
                    // In smart mode a subjective question hides every answer and analysis view,
                    // leaving the layout to the helper.
                    if(isZhuGuanQues){
                        if(ll_rightanswer_usreanswer != null){
                            ll_rightanswer_usreanswer.setVisibility(GONE);
                        }
                        if(tv_answerSolution != null){
                            tv_answerSolution.setVisibility(GONE);
                        }
                        if(tv_answer_descrip != null){
                            tv_answer_descrip.setVisibility(GONE);
                        }
                        if(tvRightAnswer != null){
                            tvRightAnswer.setVisibility(GONE);
                        }
                        if(llZhuguanUsreanswer != null){
                            llZhuguanUsreanswer.setVisibility(GONE);
                        }
                    }

                    // Called last, so the helper sees the visibility and content already settled.
                    smartSolutionPanelHelper.configSolutionPanel(this);
                }
            }

        }

    }


    /**
     * 评论数据为0时隐藏布局
     */
    public void loadForCommentData(CommentForQuesDetailsBean bean) {
        // A non-null bean must have a non-null comment list. At most 3 comments are shown: 5
        // comments give 3 views and 2 give 2. Views are appended without clearing, so calling this
        // again adds more.
        if(bean == null || bean.getCommentList().size() == 0){
            ll_comment.setVisibility(GONE);
            return;
        }
        ll_comment.setVisibility(VISIBLE);
        int beanLength = bean.getCommentList().size() > 3 ? 3 : bean.getCommentList().size();
        for (int i = 0; i < beanLength; i++) {
            CommentView commentView = new CommentView(getContext());
            commentView.loadData(bean.getCommentList().get(i));
            ll_comment.addView(commentView);
        }
    }

    /**
     * 相关考点数据为0时隐藏布局
     */
    public void loadForInvolvedTestData(InvolvedTestBean bean) {
        // Every related point is added with no cap, appended to any views already there.
        if(bean == null || bean.getJsonArrayList().size() == 0){
            ll_relate_points.setVisibility(GONE);
            return;
        }
        ll_relate_points.setVisibility(VISIBLE);
        for (int i = 0; i < bean.getJsonArrayList().size(); i++) {
            RelatedPointView commentView = new RelatedPointView(getContext());
            commentView.loadData(bean.getJsonArrayList().get(i));
            ll_relate_points.addView(commentView);
        }
    }

    /**
     * 新版解析且非智能做题时加载题目统计
     */

    public void loadQuesStat(NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean) {
        // Stats load only for the new analysis on non-smart sources. loadData already checks
        // isNewAnalysis, and this guard also covers direct callers.
        if (!isNewAnalysis || isSmartFromSource) {
            return;
        }
        if (watchQuestionAnalysisView != null) {
            watchQuestionAnalysisView.bindQuestionStat(questionsBean);
        }
    }

}
