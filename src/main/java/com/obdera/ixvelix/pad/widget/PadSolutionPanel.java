/*
 * Builds the answer-and-analysis panel shown under a question, as a vertical LinearLayout that
 * inflates one of two layouts. The constructor fixes three modes. The special exam type, derived
 * from fromSource, picks the smart layout and styling. The new-analysis flag swaps the classic
 * answer block for PadWatchQuestionAnalysisView. The solution mode gates the extra smart styling
 * in loadData. Callers then fill the inflated views through loadData, chanageAnswerForSolution,
 * loadForCommentData, loadForInvolvedTestData and loadQuesStat. The no-options flag is set by
 * loadData and read by chanageAnswerForSolution, so loadData should run first.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obdera.ixvelix.newexam.entity.CommentForQuesDetailsBean;
import com.obdera.ixvelix.newexam.entity.InvolvedTestBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.QuesStatBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.UserAnswer;
import com.obdera.ixvelix.newexam.view.CommonContentView;
import com.obdera.ixvelix.newexam.widget.CommentView;
import com.obdera.ixvelix.newexam.widget.RelatedPointView;
import com.obdera.router.ixvelix.ISmartSolutionPanelHelperProvider;

import app.user.PreferenceStore;
import app.model.PlaceholderModel;
import app.common.util.ListUtils;
import app.base.exam.R;
import ixvelix.navigation.CommonUtils;
import ixvelix.navigation.QuesStatCache;
import app.core.util.StringUtils;
import app.core.framework.util.ToastUtil;
import app.cache.CacheReader;
import skin.manager.SkinManager;
import exam.type.ExamTypeCheck;
import app.base.exam.common.res.ErrorCodeUtil;
import app.base.framework.format.NumberFormatUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PadSolutionPanel extends LinearLayout {
    private Context mContext;
    private CommonContentView tvRightAnswer;
    private TextView tvUserAnswer;
    private TextView tv_answer_descrip;
    private TextView tvFullSiteContent;
    private ImageView ivAnswerIcon;
    private CommonContentView tv_answerSolution;
    /**
     * Set to true by loadData when the question has no options and never reset to false in this
     * class. Once an instance has seen such a question, it keeps hiding the user answer on later
     * loads.
     */
    private boolean isZhuGuanQues = false;
    private LinearLayout ll_rightanswer_usreanswer;
    private LinearLayout ll_relate_points;
    private LinearLayout ll_comment;
    private TextView tv_more_comment;
    private View viewLineOne;
    private LinearLayout llZhuguanUsreanswer;
    private TextView tvZhuguanUseranswer;
    private boolean isErrorOrFavOrOffLine;
    private boolean isSolutionMode;
    private PlaceholderModel smartSolutionPanelHelper;
    private final int fromSource;
    /**
     * True when ExamTypeCheck reports fromSource as a special type. It selects the smart layout in
     * init and makes most other methods skip their work or use the smart styling.
     */
    private boolean isSmartFromSource;
    private final Fragment fragment;
    private LinearLayout llAnswerSolution;
    /**
     * Chooses between the watch-analysis view and the classic llAnswerSolution block, which
     * checkAnswerSolution shows one at a time, never both.
     */
    private final boolean isNewAnalysis;
    private PadWatchQuestionAnalysisView watchQuestionAnalysisView;

    public PadSolutionPanel(Context context, Fragment fragment, boolean isSolutionMode, boolean isErrorOrFavOrOffLine, int fromSource, boolean isNewAnalysis) {
        super(context);
        this.mContext = context;
        this.fragment = fragment;
        this.isSolutionMode = isSolutionMode;
        this.isErrorOrFavOrOffLine = isErrorOrFavOrOffLine;
        // Must be computed before init, because init picks the layout resource from it and
        // checkAnswerSolution returns early on it.
        this.isSmartFromSource = ExamTypeCheck.isSpecialType(fromSource);
        this.fromSource = fromSource;
        this.isNewAnalysis = isNewAnalysis;
        // init has to run before configSmartUI, because configSmartUI styles views that init looks
        // up.
        init();
        configSmartUI();
    }

    /**
     * 根据皮肤设置背景
     */
    private void changeSkin(Context context, View view) {
        // A custom skin gets the night variant of the divider color; any other skin gets the day
        // color.
        if (SkinManager.getInstance().isCustomSkin()) {
            view.setBackgroundColor(context.getResources().getColor(R.color.space_line_color_night));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.space_line_color));
        }
    }

    private void changeTextSkin(Context context, TextView textView) {
        if (SkinManager.getInstance().isCustomSkin()) {
            textView.setTextColor(context.getResources().getColor(R.color.do_ques_black_2_night));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.do_ques_black_2));
        }
    }


    private void init() {
        // Inflating with attachToRoot true makes this panel the parent, so the lookups below
        // search the inflated tree. Both layouts must contain the ids that are used without a null
        // check, such as tv_rightanswer, tv_answer_solution, tv_more_comment and view_line_one.
        LayoutInflater.from(getContext()).inflate(isSmartFromSource ? R.layout.ixvelix_pad_smart_exam_view_solution_panel : R.layout.ixvelix_pad_newexam_view_solution_panel, this, true);
        setOrientation(LinearLayout.VERTICAL);
        ivAnswerIcon = (ImageView) findViewById(R.id.img_user_answer_icon);
        tvRightAnswer = (CommonContentView) findViewById(R.id.tv_rightanswer);
        llAnswerSolution = (LinearLayout) findViewById(R.id.ll_answer_solution);
        tvRightAnswer.setContentTextColor(R.color.do_ques_right_answer, 1);
        tvUserAnswer = (TextView) findViewById(R.id.tv_useranswer);

        tv_answer_descrip = (TextView) findViewById(R.id.tv_answer_descrip);
        tvFullSiteContent = findViewById(R.id.tv_full_site_content);
        tv_answerSolution = (CommonContentView) findViewById(R.id.tv_answer_solution);
        tv_answerSolution.setContentTextColor(R.color.do_ques_black_2, -1);
        ll_rightanswer_usreanswer = (LinearLayout) findViewById(R.id.ll_rightanswer_usreanswer);
        ll_relate_points = (LinearLayout) findViewById(R.id.ll_relate_points);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        tv_more_comment = (TextView) findViewById(R.id.tv_more_comment);
        // The more-comments link only shows a toast with fixed text; it loads no further comments.
        tv_more_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(getContext(), "更多");
            }
        });
        viewLineOne = findViewById(R.id.view_line_one);
        changeSkin(getContext(), viewLineOne);
        llZhuguanUsreanswer = (LinearLayout) findViewById(R.id.ll_zhuguan_usreanswer);
        tvZhuguanUseranswer = (TextView) findViewById(R.id.tv_zhuguan_useranswer);
        watchQuestionAnalysisView = findViewById(R.id.view_watch_question_analysis);
        // Called last so the watch view and llAnswerSolution have already been looked up.
        checkAnswerSolution();
    }

    private void checkAnswerSolution() {
        // The smart layout keeps its own visibility and text colors, so nothing is toggled for it.
        if (isSmartFromSource) {
            return;
        }

        // The null checks let this run even if the inflated layout lacks one of these views.
        if (watchQuestionAnalysisView != null) {
            watchQuestionAnalysisView.setVisibility(isNewAnalysis ? View.VISIBLE : View.GONE);
        }

        if (llAnswerSolution != null) {
            llAnswerSolution.setVisibility(isNewAnalysis ? View.GONE : View.VISIBLE);
        }

        if (!isNewAnalysis) {
            changeTextSkin(getContext(), tv_answer_descrip);
        }
    }

    private void initFontSize(Context context) {
        int fontSize = PreferenceStore.getInstance().getUserTextSize();
        // A stored size of 0 is treated as no choice, so the text_large dimension in pixels is
        // used instead. Either value is then passed on as a pixel size.
        if (fontSize == 0) {
            fontSize = context.getResources().getDimensionPixelSize(R.dimen.text_large);
        }
        adjustFontSize(fontSize);
    }

    private void configSmartUI() {
        if (isSmartFromSource) {
            tv_answerSolution.setTextSizeValue(14);
            //答案和解析
            tv_answerSolution.setContentTextColor(R.color.black_333333, 1);
            tv_answerSolution.setNormalTypeface(Typeface.DEFAULT_BOLD);
            //正确答案
            tvRightAnswer.setContentTextColor(R.color.color_exam_right, 1);
            tvRightAnswer.setTextSizeValue(14);
            // The helper is read from CacheReader by path. If nothing is found or the object is of
            // another type, the panel keeps only the styling above.
            Object helper = CacheReader.read("/accmobile/SmartSolutionPanelHelperProvider");
            if (helper instanceof ISmartSolutionPanelHelperProvider) {
                ((ISmartSolutionPanelHelperProvider) helper).createSolutionPanel(this, fragment);
            }
        }
    }

    public void adjustFontSize(int size) {
        // Smart panels keep the fixed size 14 set in configSmartUI, so user font changes have no
        // effect on them.
        if (isSmartFromSource) {
            return;
        }

        // With the new analysis, sizing is delegated entirely to the watch view and the classic
        // views are left unchanged.
        if (isNewAnalysis) {
            if (watchQuestionAnalysisView != null)
                watchQuestionAnalysisView.adjustFontSize(size);
        } else {
            tvRightAnswer.setContentTextSize(size);
            updateTextSize(tvUserAnswer, size);
            updateTextSize(tv_answer_descrip, size);
            tv_answerSolution.setContentTextSize(size);
        }
    }

    private void updateTextSize(TextView textView, int size) {
        // The extra line spacing comes from the same size through CommonUtils.scaleDialogWidth,
        // and the multiplier stays 1, so only the added spacing varies. The size is applied as raw
        // pixels, not sp.
        float scaleTextSize = CommonUtils.scaleDialogWidth(size);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        textView.setLineSpacing(scaleTextSize, 1);
    }

    private boolean isUserAnswerEmpty(String answer) {
        // An answer counts as empty when StringUtils reports it empty or when it exactly equals
        // the new_exam_empty string resource.
        return StringUtils.isEmpty(answer) || ErrorCodeUtil.getString(R.string.new_exam_empty).equals(answer);
    }

    /**
     * 根据答题情况显示用户答案及右边的图标
     */
    public void chanageAnswerForSolution(UserAnswer userAnswerBean) {
        // A null answer leaves the panel unchanged.
        if (userAnswerBean == null) {
            return;
        }
        String useranswer = userAnswerBean.getUserAnswer();
        boolean isUserAnswerEmpty = isUserAnswerEmpty(useranswer);
        if (isUserAnswerEmpty) {
            useranswer = mContext.getString(R.string.empty);
        }
        // Relies on isZhuGuanQues having been set by an earlier loadData call; before that it is
        // false and the answer row is shown.
        if (isZhuGuanQues) {//如果是主管提
            llZhuguanUsreanswer.setVisibility(View.GONE);
            tvUserAnswer.setVisibility(View.GONE);
        } else {
            llZhuguanUsreanswer.setVisibility(View.GONE);
            tvUserAnswer.setVisibility(View.VISIBLE);
            // Correctness is an exact, case-sensitive string match with the right answer. For
            // example, a user answer AB against a right answer AB shows the tick icon, while BA
            // shows the cross.
            if (isUserAnswerEmpty) {//用户未做题
                tvUserAnswer.setTextColor(getResources().getColor(R.color.color_999999));
                tvUserAnswer.setText(mContext.getString(R.string.ixvelix_pad_not_do));
                ivAnswerIcon.setImageResource(R.drawable.xx_ico_weizuo);
            } else if (useranswer.equals(userAnswerBean.getRightAnswer())) {// 正确
                tvUserAnswer.setTextColor(getResources().getColor(R.color.do_ques_right_answer));
                ivAnswerIcon.setImageResource(R.drawable.xx_ico_dui);
                // Html.fromHtml turns the answer into styled text, but concatenating it with a
                // String keeps only its plain characters, so tags in the answer do not appear.
                tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser) + Html.fromHtml(useranswer));
            } else { // 错误
                tvUserAnswer.setTextColor(getResources().getColor(R.color.do_ques_wrong_answer));
                ivAnswerIcon.setImageResource(R.drawable.xx_ico_cuo);
                tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser) + Html.fromHtml(useranswer));
            }
        }
    }

    public void loadData(NewExamQuestionBean.PaperShowBean.QuestionsBean bean) {
        // In new-analysis mode the watch view gets the question and the site-wide stat line is
        // filled. The method still goes on to fill the classic views below.
        if (isNewAnalysis) {
            if (watchQuestionAnalysisView != null)
                watchQuestionAnalysisView.loadData(bean);
            loadQuesStat(bean);
        }

        // bean must not be null, since it is read here without a check.
        String originRightAnswer = bean.getRightAnswer();
        String useranswer = bean.getUserAnswer();
        // When ListUtils reports the options as empty, the question is flagged so the user-answer
        // row and icon are hidden.
        if (ListUtils.isEmpty(bean.getOptions())) {
            isZhuGuanQues = true;
        }
        if (isZhuGuanQues) {//如果是主管提
            llZhuguanUsreanswer.setVisibility(View.GONE);
            tvUserAnswer.setVisibility(View.GONE);
        } else {
            llZhuguanUsreanswer.setVisibility(View.GONE);
            tvUserAnswer.setVisibility(View.VISIBLE);
            // The icon is made visible here because each branch below sets its image.
            ivAnswerIcon.setVisibility(VISIBLE);
            if (isUserAnswerEmpty(useranswer)) {//用户未做题
                ivAnswerIcon.setImageResource(R.drawable.xx_ico_weizuo);
                tvUserAnswer.setTextColor(getResources().getColor(R.color.color_999999));
                tvUserAnswer.setText(mContext.getString(R.string.ixvelix_pad_not_do));
            } else {
                tvUserAnswer.setVisibility(View.VISIBLE);
                if (useranswer.equals(originRightAnswer)) {//正确答案
                    ivAnswerIcon.setImageResource(R.drawable.xx_ico_dui);
                    // These pad_ colors differ from the do_ques_ colors used by
                    // chanageAnswerForSolution, so the two methods can color the same result
                    // differently.
                    tvUserAnswer.setTextColor(getResources().getColor(R.color.pad_do_ques_right_answer));
                    tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser) + Html.fromHtml(useranswer));
                } else {//错误答案
                    ivAnswerIcon.setImageResource(R.drawable.xx_ico_cuo);
                    tvUserAnswer.setTextColor(getResources().getColor(R.color.pad_do_ques_wrong_answer));
                    tvUserAnswer.setText(mContext.getString(R.string.new_exam_anwser) + Html.fromHtml(useranswer));
                }
            }
        }
        // The right-answer check reuses isUserAnswerEmpty, so a right answer equal to the
        // new_exam_empty string also gets the no-right-answer text.
        if (isUserAnswerEmpty(originRightAnswer)) {//无正确答案
            tvRightAnswer.renderHtml(ErrorCodeUtil.getString(R.string.ixvelix_right_answer_empty), ErrorCodeUtil.getString(R.string.pad_do_ques_black_1), fromSource);
        } else {
            tvRightAnswer.renderHtml(ErrorCodeUtil.getString(R.string.ixvelix_right_answer_title) + originRightAnswer, ErrorCodeUtil.getString(R.string.pad_do_ques_black_1), fromSource);
        }
        // A missing analysis shows a fixed placeholder. A real analysis gets the do_ques_black_3
        // color, except on smart panels, which keep the color set in configSmartUI.
        if (ErrorCodeUtil.getString(R.string.new_exam_empty).equals(bean.getAnalysis()) || StringUtils.isEmpty(bean.getAnalysis())) {//无答案解析
            tv_answerSolution.setContentHtmlWithSize(ErrorCodeUtil.getString(R.string.ixvelix_no_right_answer), fromSource);
        } else {
            tv_answerSolution.setContentHtmlWithSize(bean.getAnalysis(), fromSource);
            if (!isSmartFromSource) {
                tv_answerSolution.setContentTextColor(R.color.do_ques_black_3, 1);
            }
        }
        // The font size is reapplied on every load from the stored preference, not from a size
        // passed earlier to adjustFontSize.
        initFontSize(getContext());
        // Runs only for a smart panel in solution mode with smartSolutionPanelHelper set. It
        // recolors the web content and, for an unanswered question, replaces the user-answer text.
        if (isSmartFromSource && isSolutionMode && smartSolutionPanelHelper != null) {
            if (tv_answerSolution != null) {
                tv_answerSolution.setWebContent(getResources().getString(R.string.smart_color_f9f9f9), getResources().getString(R.string.smart_black_333333));
            }
            if (mContext != null && (ErrorCodeUtil.getString(R.string.new_exam_empty).equals(useranswer) || StringUtils.isEmpty
                    (useranswer))) {
                tvUserAnswer.setText(mContext.getString(R.string.question_not_answered));
                tvUserAnswer.setTextColor(mContext.getResources().getColor(R.color.text_666666));
                tvRightAnswer.setWebContent(getResources().getString(R.string.smart_color_f9f9f9), getResources().getString(R.string.smart_color_exam_right));
            }

            // For a question without options, the whole answer section is hidden on smart panels.
            if (isZhuGuanQues) {
                if (ll_rightanswer_usreanswer != null) {
                    ll_rightanswer_usreanswer.setVisibility(View.GONE);
                }
                if (tv_answerSolution != null) {
                    tv_answerSolution.setVisibility(View.GONE);
                }
                if (tv_answer_descrip != null) {
                    tv_answer_descrip.setVisibility(View.GONE);
                }
                if (tvRightAnswer != null) {
                    tvRightAnswer.setVisibility(View.GONE);
                }
                if (llZhuguanUsreanswer != null) {
                    llZhuguanUsreanswer.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 填充用户评论数据，最多显示3条
     */
    public void loadForCommentData(CommentForQuesDetailsBean bean) {
        // When bean is non-null, its comment list must not be null, because its size is read
        // directly.
        if (bean != null && bean.getCommentList().size() > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            // Caps the count at three: a list of 5 comments adds 3 views, and a list of 2 adds 2.
            // New views are appended after whatever ll_comment already holds.
            int size = bean.getCommentList().size() > 3 ? 3 : bean.getCommentList().size();
            for (int i = 0; i < size; i++) {
                CommentView commentView = new CommentView(getContext());
                commentView.loadData(bean.getCommentList().get(i));
                ll_comment.addView(commentView);
            }
        } else {
            ll_comment.setVisibility(View.GONE);
        }
    }

    /**
     * 填充关联考点
     */
    public void loadForInvolvedTestData(InvolvedTestBean bean) {
        // Unlike comments, every related point is added, with no cap.
        if (bean != null && bean.getJsonArrayList().size() > 0) {
            ll_relate_points.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getJsonArrayList().size(); i++) {
                RelatedPointView relatedPointView = new RelatedPointView(getContext());
                relatedPointView.loadData(bean.getJsonArrayList().get(i));
                ll_relate_points.addView(relatedPointView);
            }
        } else {
            ll_relate_points.setVisibility(View.GONE);
        }
    }

    /**
     * Rounds half away from zero to the nearest int: 2.5 gives 3, 2.49 gives 2 and -2.5 gives -3.
     * NaN or infinity make the BigDecimal constructor throw NumberFormatException, and a result
     * outside int range makes parseInt throw it.
     */
    public static int format(double val) {
        BigDecimal bigDecimal = new BigDecimal(val);
        BigDecimal setScale = bigDecimal.setScale(0, RoundingMode.HALF_UP);
        return Integer.parseInt(setScale.toString());
    }

    public void loadQuesStat(NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean) {
        // Runs only for new-analysis, non-smart panels. The stat is looked up in QuesStatCache by
        // question ID, so the line appears only once the cache holds that question.
        if (isNewAnalysis && !isSmartFromSource) {
            QuesStatBean.QuesStat stat = QuesStatCache.getInstance().getStat(questionsBean.getQuestionID());
            if (stat != null) {
                tvFullSiteContent.setVisibility(VISIBLE);
                // The template receives the total count, the true rate formatted by
                // NumberFormatUtil, and the stat's userAnswer, in that order.
                tvFullSiteContent.setText(ErrorCodeUtil.formatString(R.string.ixvelix_pad_ques_stat_desc,
                        stat.totalnum, NumberFormatUtil.formatNumber(stat.truerate), stat.userAnswer));
            } else {
                // Hidden when no stat is cached for this question.
                tvFullSiteContent.setVisibility(GONE);
            }
        }
    }
}
