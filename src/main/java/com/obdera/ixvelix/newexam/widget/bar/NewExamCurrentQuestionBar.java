/*
 * Shows the current question's header: its type label, its position out of the total, icon buttons
 * for collect, ask and comment, and a text action button. Each click is forwarded to an optional
 * callback and is dropped while none is set. The collected state lives in the collect icon's tag,
 * written by setCollected and read back by currentQuesIsCollected, so the flag follows what the
 * icon shows. setErrorStoreSolutionMode switches the bar to a single action button, and nothing in
 * the class makes the icons it hides visible again.
 */
package com.obdera.ixvelix.newexam.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obdera.baselib.exam.entity.oldexam.Question;

import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;

public class NewExamCurrentQuestionBar extends RelativeLayout {

    private ImageView iv_collect;
    private ImageView iv_ask;
    private ImageView iv_comment;
    public CurrentQuestionBarCallback currentQuestionBarCallback;
    private TextView tv_questionType;
    private LinearLayout llQuestionIndex;
    private TextView tv_currentIndex;
    private TextView tv_totalQuesCount;
    private TextView tvAction;

    /**
     * Each of the three constructors inflates and looks up the views first, then attaches the
     * listeners that depend on them.
     */
    public NewExamCurrentQuestionBar(Context context) {
        super(context);
        initView(context);
        setListener();
    }

    public NewExamCurrentQuestionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setListener();
    }

    public NewExamCurrentQuestionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        setListener();
    }

    private void initView(Context context) {
        // Attaching to this layout on inflate is what lets the findViewById calls below locate the
        // children.
        LayoutInflater.from(context).inflate(LayoutRes2.newexam_view_current_question_bar, this, true);
        iv_collect = findViewById(ViewIdRes.iv_collect);
        iv_ask = findViewById(ViewIdRes.iv_ask);
        iv_comment = findViewById(ViewIdRes.iv_comment);
        tv_questionType = findViewById(ViewIdRes.tv_question_type);
        llQuestionIndex = findViewById(ViewIdRes.ll_question_index);
        tv_currentIndex = findViewById(ViewIdRes.tv_tv_currentIndex);
        tv_totalQuesCount = findViewById(ViewIdRes.tv_totalQuesCount);
        tvAction = findViewById(ViewIdRes.tv_action);
    }

    private void setListener() {
        iv_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes each click a no-op until a callback is set. The public
                // field can also be set back to null to silence the bar.
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onCollectClick();
                }
            }
        });
        iv_ask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onAskClick();
                }
            }
        });
        iv_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onCommentClick();
                }
            }
        });
        tvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onActionClick();
                }
            }
        });
    }

    public void setCurrentQuestionBarCallback(CurrentQuestionBarCallback currentQuestionBarCallback) {
        this.currentQuestionBarCallback = currentQuestionBarCallback;
    }

    /**
     * 获取当前题目是否已经被收藏
     */
    public boolean currentQuesIsCollected() {
        // The tag is null until setCollected first runs, which reads as not collected. Otherwise
        // the tag holds the Boolean stored by setCollected, which the cast unboxes.
        return iv_collect.getTag()==null ? false : (boolean)iv_collect.getTag();
    }

    /**
     * Returns the displayed text rather than a number; for example, updateQuestionTypeAndIndex(t,
     * 3, 20) makes this "3". Before any update it returns whatever text the layout starts with.
     */
    public String getCurrentQuesIndex() {
        return tv_currentIndex.getText().toString();
    }

    public String getCurrentQuesType() {
        return tv_questionType.getText().toString();
    }

    public String getTotalQuesCount() {
        return tv_totalQuesCount.getText().toString();
    }


    /**
     * 设置是否支持收藏功能
     */
    public void setCanSupportCollect(boolean canSupport) {
        if (canSupport) {
            iv_collect.setVisibility(View.VISIBLE);
        } else {
            iv_collect.setVisibility(View.GONE);
        }
    }
    /**
     * This marks the question collected, updating the icon and the tag together, so
     * currentQuesIsCollected reports it as collected.
     */
    public void setCollect(Question question) {
        setCollected(true);
    }
    /**
     * The icon and the tag change together, so currentQuesIsCollected always agrees with the
     * drawable chosen here.
     */
    public void setCollected(boolean isCollected) {
        if (isCollected) {
            iv_collect.setImageResource(DrawableIds.doques_btn_collected);
        } else {
            iv_collect.setImageResource(DrawableIds.doques_btn_collect);
        }
        //记录当前的状态
        iv_collect.setTag(isCollected);
    }

    /**
     * The numbers are shown as plain decimal text: 3 and 20 become "3" and "20". currentIndex is
     * not checked against totalQuesCount.
     */
    public void updateQuestionTypeAndIndex(String questionTypeText,int currentIndex,int totalQuesCount){
        tv_questionType.setText(questionTypeText);
        tv_currentIndex.setText(String.valueOf(currentIndex));
        tv_totalQuesCount.setText(String.valueOf(totalQuesCount));
    }
    /**
     * Hides collect, ask, comment and the index block, and shows the action button. true labels it
     * "删除错题" (delete the wrong question) in the delete colour; false labels it "取消收藏" (cancel
     * collection) in the main colour.
     */
    public void setErrorStoreSolutionMode(boolean isInErrorStore) {
        iv_collect.setVisibility(View.GONE);
        iv_ask.setVisibility(View.GONE);
        iv_comment.setVisibility(View.GONE);
        llQuestionIndex.setVisibility(View.GONE);
        tvAction.setVisibility(VISIBLE);

        if (isInErrorStore) {
            tvAction.setText("删除错题");
            // ResourcesCompat resolves the colour against the context theme, so theme-dependent
            // colour resources pick the current theme's value.
            tvAction.setTextColor(ResourcesCompat.getColor(getResources(), ColorRes2.error_store_simple_bar_delete, getContext().getTheme()));
        } else {
            tvAction.setText("取消收藏");
            tvAction.setTextColor(ResourcesCompat.getColor(getResources(), ColorRes2.main_color, getContext().getTheme()));
        }
    }

    /**
     * Changes only the label. Visibility and colour stay as setErrorStoreSolutionMode or the
     * layout left them.
     */
    public void setTvActionText(String actionText) {
        tvAction.setText(actionText);
    }

    public void setTvActionVisibility(boolean isVisible) {

        // Only GONE and VISIBLE are swapped, so an action button that is INVISIBLE stays INVISIBLE
        // whichever value is passed.
        if (isVisible && tvAction.getVisibility() == View.GONE) {
            tvAction.setVisibility(VISIBLE);
        } else if (!isVisible && tvAction.getVisibility() == View.VISIBLE) {
            tvAction.setVisibility(View.GONE);
        }
    }
    /**
     * Implemented by the host screen. Each method matches one button's click and takes no
     * arguments, so the host reads any state it needs from the bar's getters.
     */
    public interface CurrentQuestionBarCallback {

        void onCollectClick();

        void onAskClick();

        void onCommentClick();

        void onActionClick();
    }

}
