/*
 * Panel that shows the stem of a parent question above its sub-questions. load builds a bean
 * holding only the stem content and the mode name, then renders it as HTML in a CommonContentView.
 * The text color depends on the smart source type, and the background depends on the live flag, so
 * setLiveQuestion must be called before load.
 */
package com.obdera.ixvelix.pad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import exam.type.ExamTypeCheck;
import h.f.b0.f.log.Logger;
import app.exam.DimenRes;
import app.exam.ViewIdRes;
import app.core.component.res.LayoutRes;
import app.exam.StringResources;
import app.base.exam.common.res.ErrorCodeUtil;

import org.qcode.qskinloader.SkinManager;

public class PadParentQuestionLittlePanel extends LinearLayout {

    private static final String TAG = PadParentQuestionLittlePanel.class.getSimpleName();
    private CommonContentView parentQuesContent;
    private NewExamQuestionBean.PaperShowBean.QuestionsBean parentQuesInfo;
    // 是否直播
    private boolean isLiveQuestion = false;
    // 是否pad点播
    private boolean isMiveNo = false;
    private int subQues = 4;
    private int fromSource;

    public PadParentQuestionLittlePanel(int fromSource, Context context) {
        super(context);
        this.fromSource = fromSource;
        init();
    }

    /**
     * This constructor leaves fromSource at 0.
     */
    public PadParentQuestionLittlePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.ixvelix_pad_live_parent_ques_top_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // Applies the current skin to this view as soon as it is inflated.
        SkinManager.with(this).applySkin(true);
        parentQuesContent = findViewById(ViewIdRes.top_parent_ques_content);
    }

    public void setLiveQuestion(boolean liveQuestion) {
        isLiveQuestion = liveQuestion;
    }

    public void setMiveNo(boolean miveNo) {
        this.isMiveNo = miveNo;
    }

    public boolean isSmartIxveLix() {
        return ExamTypeCheck.isSpecialType(fromSource);
    }

    public void load(NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean, String mDoQuesMode) {
        // A null bean leaves any previously rendered stem in place.
        if (questionsBean == null) {
            return;
        }
        parentQuesInfo = new NewExamQuestionBean.PaperShowBean.QuestionsBean();
        parentQuesInfo.setContent(questionsBean.getParentContent());
        // When a parent object exists, its content replaces getParentContent().
        if (questionsBean.getParent() != null) {
            parentQuesInfo.setContent(questionsBean.getParent().getContent());
        }
        parentQuesInfo.setViewTypeName(mDoQuesMode);

        if (parentQuesInfo == null) {
            Logger.error(TAG, "parentQuesInfo is null...");
            return;
        }

        // 填充共选题干
        parentQuesContent.renderHtml(
                parentQuesInfo.getContent(),
                isSmartIxveLix() ? getResources().getString(StringResources.color_ececec) : ErrorCodeUtil.getString(StringResources.color_222222),
                fromSource);
        // 设置背景和字体颜色
        parentQuesContent.setWebContent(
                isLiveQuestion ? ErrorCodeUtil.getString(StringResources.color_white) : ErrorCodeUtil.getString(StringResources.color_f8f8f8),
                ErrorCodeUtil.getString(StringResources.color_222222)
        );
        parentQuesContent.setContentTextSize(ErrorCodeUtil.getDimensionSize(DimenRes.sp_14));
    }
}
