/*
 * Renders an exam question as a vertical stack: a stem view at child 0, then one view per answer
 * option. loadData builds these views on the first call and reuses them on later calls, rendering,
 * hiding or adding option views to match the new option count. Options are sorted by their numeric
 * sequence before rendering, and each is shown as its value, a dot, then its option text. The
 * layout intercepts every touch, so its children never receive touch events.
 */
package com.obdera.ixvelix.newexam.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.entity.ErrorsAndFavBean;
import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.ixvelix.newexam.view.CommonContentView;

import app.exam.DimenRes;
import app.exam.StringResources;
import app.base.exam.common.res.ErrorCodeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能:试题选项view
 */

public class NewExamSimpleQuesView extends LinearLayout {

    /**
     * Created lazily on the first loadData call and always kept as child 0.
     */
    private CommonContentView questionContentPanel;
    private int padding;
    private Context context;
    private static final String TAG = NewExamSimpleQuesView.class.getSimpleName();
    private List<Option> queueList = new ArrayList<>();

    public NewExamSimpleQuesView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NewExamSimpleQuesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        padding = getResources().getDimensionPixelOffset(DimenRes.common_content_small_padding);
        setOrientation(VERTICAL);
        setEnabled(true);
    }

    /**
     * Returning true routes every gesture to this layout's own onTouchEvent instead of the option
     * views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * A null bean leaves the current content unchanged.
     */
    public void loadData(ErrorsAndFavBean.ListBean  questionBean) {
        // 题干
        if (questionBean == null) return;
        // Only the first call creates the stem; later calls re-render the same view.
        if (questionContentPanel == null) {
            questionContentPanel = new CommonContentView(context);
            questionContentPanel.setPadding(padding, padding, padding, padding);
            addView(questionContentPanel);
        }
        questionContentPanel.renderHtml(questionBean.getContent(), ErrorCodeUtil.getString(StringResources.new_exam_color_222222),0);
        List<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> optionsBeans = questionBean.getOptions();
        // getOptions must return an ArrayList because of this cast, and the sort reorders the
        // bean's own list in place.
        ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean> datas = (ArrayList<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean>) optionsBeans;
        Collections.sort(datas, new Comparator<NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean>() {
            @Override
            public int compare(NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean o1, NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean o2) {
                // Empty or non-digit sequences count as 0, and the order is numeric, not lexical:
                // "3" sorts before "10".
                int num1 = !TextUtils.isEmpty(o1.getSequence()) && TextUtils.isDigitsOnly(o1.getSequence()) ? Integer.parseInt(o1.getSequence()) : 0;
                int num2 = !TextUtils.isEmpty(o2.getSequence()) && TextUtils.isDigitsOnly(o2.getSequence()) ? Integer.parseInt(o2.getSequence()) : 0;
                return num1 - num2;
            }
        });
        /**
         * 选项处理
         */
        int count = getChildCount();
        // First load: one padded view is created per option.
        if (count == 1) {
            for (NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean : datas) {
                CommonContentView optionContent = new CommonContentView(context);
                String opt = optionsBean.getQuesValue() + "." + optionsBean.getQuesOption();
                optionContent.renderHtml(opt, ErrorCodeUtil.getString(StringResources.new_exam_color_222222),0);
                optionContent.setPadding(padding, 0, padding, 0);
                addView(optionContent);
            }
            return;
        }
        if (datas.size() > 0) {
            // Same number of options as before: each view is re-rendered in place and keeps its
            // padding.
            if (count - 1 == datas.size()) {
                for (int i = 1; i < count; i++) {
                    NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean = datas.get(i - 1);
                    CommonContentView optionContent = (CommonContentView) getChildAt(i);
                    optionContent.setVisibility(VISIBLE);
                    String opt = optionsBean.getQuesValue() + "." + optionsBean.getQuesOption();
                    optionContent.renderHtml(opt, ErrorCodeUtil.getString(StringResources.new_exam_color_222222),0);
                }
            } else if (count - 1 > datas.size()) {
                for (int i = 1; i < count; i++) {
                    if (i - 1 < datas.size()) {
                        NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean = datas.get(i - 1);
                        CommonContentView optionContent = (CommonContentView) getChildAt(i);
                        optionContent.setVisibility(VISIBLE);
                        String opt = optionsBean.getQuesValue() + "." + optionsBean.getQuesOption();
                        optionContent.renderHtml(opt, ErrorCodeUtil.getString(StringResources.new_exam_color_222222),0);
                    } else {
                        getChildAt(i).setVisibility(GONE);
                    }
                }
            } else {
                // More options than views: existing views are reused and made visible again, and
                // new padded views are appended for the remaining options.
                for (int i = 0; i < datas.size(); i++) {
                    NewExamQuestionBean.PaperShowBean.QuestionsBean.OptionsBean optionsBean = datas.get(i);
                    CommonContentView optionContent = i + 1 < count ? (CommonContentView) getChildAt(i + 1) : null;
                    if (optionContent == null) {
                        optionContent = new CommonContentView(context);
                        optionContent.setPadding(padding, 0, padding, 0);
                        addView(optionContent);
                    } else {
                        optionContent.setVisibility(VISIBLE);
                    }
                    String opt = optionsBean.getQuesValue() + "." + optionsBean.getQuesOption();
                    optionContent.renderHtml(opt, ErrorCodeUtil.getString(StringResources.new_exam_color_222222),0);
                }
            }
        } else if (count > 1) {
            for (int i = 1; i < count; i++) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

}
