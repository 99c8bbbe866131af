/*
 * A question toolbar that inflates its layout into itself and forwards taps on its collect, ask,
 * comment, action and evaluation controls to a CurrentQuestionBarCallback. Taps are ignored while
 * no callback is set. The collected state is kept as a Boolean tag on the collect icon. Several
 * mode methods each apply a fixed set of visibilities to the same controls, so whichever mode
 * method runs last decides what is shown.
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

import com.obdera.baselib.exam.entity.oldexam.Question;

import exam.type.ExamTypeCheck;
import app.core.exam.R;
import app.base.exam.common.res.ErrorCodeUtil;

public class CurrentQuestionBar extends RelativeLayout {

    private ImageView iv_collect;
    private ImageView iv_ask;
    private ImageView iv_pj;
    private TextView tv_currentIndex;
    private TextView tv_questionType;
    private TextView tv_totalQuesCount;
    private RelativeLayout rl_comment;
    private TextView tv_count_comment;
    private TextView tv_error_question_index;

    private TextView tv_action;
    private ImageView iv_action;

    private LinearLayout ll_question_index;

    /**
     * Can be assigned directly or through setCurrentQuestionBarCallback. While it is null, every
     * click listener does nothing.
     */
    public CurrentQuestionBarCallback currentQuestionBarCallback;

    public CurrentQuestionBar(Context context) {
        super(context);
        initView(context);
        setListener();
    }

    public CurrentQuestionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setListener();
    }

    public CurrentQuestionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setListener();
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this bar
     * before the lookups below run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.newexam_doquetion_view_current_question_bar, this, true);
        iv_collect = findViewById(R.id.iv_collect);
        iv_ask = findViewById(R.id.iv_ask);
        iv_pj = findViewById(R.id.iv_pj);
        rl_comment = findViewById(R.id.rl_comment);
        tv_count_comment = findViewById(R.id.tv_count_comment);
        tv_questionType = findViewById(R.id.tv_question_type);
        ll_question_index = findViewById(R.id.ll_question_index);
        tv_currentIndex = findViewById(R.id.tv_tv_currentIndex);
        tv_totalQuesCount = findViewById(R.id.tv_totalQuesCount);
        tv_action = findViewById(R.id.tv_action);
        iv_action = findViewById(R.id.iv_action);
        tv_error_question_index = findViewById(R.id.tv_error_question_index);
    }

    /**
     * The text action and the icon action report the same onActionClick, so the callback cannot
     * tell them apart.
     */
    private void setListener() {
        iv_collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
        rl_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onComment();
                }
            }
        });
        tv_action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onActionClick();
                }
            }
        });
        iv_action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onActionClick();
                }
            }
        });
        iv_pj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentQuestionBarCallback != null) {
                    currentQuestionBarCallback.onPjClick();
                }
            }
        });
    }

    public boolean currentQuesIsCollected() {
        // Reads the tag written by setCollected, and is false before any call.
        return iv_collect.getTag() == null ? false : (Boolean) iv_collect.getTag();
    }


    /**
     * These getters return the text currently shown, as last written by
     * updateQuestionTypeAndIndex.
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
     * Hides every action control and shows only the question index.
     */
    public void hideViewForJy() {
        iv_collect.setVisibility(View.GONE);
        iv_ask.setVisibility(View.GONE);
        rl_comment.setVisibility(GONE);
        tv_action.setVisibility(GONE);
        iv_action.setVisibility(GONE);
        iv_pj.setVisibility(GONE);
        ll_question_index.setVisibility(View.VISIBLE);
    }

    /**
     * 评价点击后的展示
     */
    public void pjImageShow(boolean statu) {
        // false selects the unpressed evaluation icon and true the pressed one.
        if (!statu) {
            iv_pj.setImageResource(R.drawable.new_exam_pj_n);
        } else {
            iv_pj.setImageResource(R.drawable.new_exam_pj_p);
        }
    }

    /**
     * 问题是否可以被收藏
     */
    public void setCanSupportCollect(boolean canSupportCollect) {
        if (canSupportCollect) {
            iv_collect.setVisibility(VISIBLE);
        } else {
            iv_collect.setVisibility(GONE);
        }
    }

    /**
     * The question argument is ignored; this always marks the question collected.
     */
    public void setCollect(Question q) {
        setCollected(true);
    }

    /**
     * 设置收藏的按钮的显示
     */
    public void setCollected(boolean collect) {
        if (collect) {
            iv_collect.setImageResource(R.drawable.doques_btn_collected);
        } else {
            iv_collect.setImageResource(R.drawable.doques_btn_collect);
        }
        // currentQuesIsCollected reads this tag back, so it must be written together with the
        // icon.
        iv_collect.setTag(collect);
    }

    /**
     * 评论数量的显示
     */
    public void setCommentCountViewNum(int commentCount) {
        // Both branches hide the count. A positive count is still written, so
        // setCommentCountViewVisible(true) can reveal it later.
        if (commentCount > 0) {
            // 评论冒一直不显示
            tv_count_comment.setVisibility(GONE);
            tv_count_comment.setText(String.valueOf(commentCount));
        } else {
            tv_count_comment.setVisibility(GONE);
        }
    }

    /**
     * comment 的评论冒的控制显示
     */
    public void setCommentCountViewVisible(boolean isVisibility) {
        if (isVisibility) {
            tv_count_comment.setVisibility(View.VISIBLE);
        } else {
            tv_count_comment.setVisibility(View.GONE);
        }
    }

    public void setCurrentQuestionBarCallback(CurrentQuestionBarCallback currentQuestionBarCallback) {
        this.currentQuestionBarCallback = currentQuestionBarCallback;
    }

    /**
     * 错题本支持收藏
     */
    public void setErrorStoreSolutionMode(boolean isSmartSource) {
        // Leaves only the action icon visible; its image depends on whether the source is smart.
        iv_collect.setVisibility(View.GONE);
        iv_ask.setVisibility(GONE);
        ll_question_index.setVisibility(GONE);
        rl_comment.setVisibility(View.GONE);
        tv_action.setVisibility(GONE);
        iv_action.setVisibility(VISIBLE);
        if (isSmartSource) {
            iv_action.setImageResource(R.drawable.ixvelix_vd_bj_btn_sc);
        } else {
            iv_action.setImageResource(R.drawable.doques_btn_collected);
        }
    }

    public void setErrorUIStyle(int type, boolean isOption) {
        // Returns quietly when the layout has no error index view.
        if (tv_error_question_index == null) {
            return;
        }
        // Whether the type counts as a choice question is decided by ExamTypeCheck from the type
        // and isOption together.
        if (ExamTypeCheck.isChoiceWithFlag(type, isOption)) {
            //只有选择题的显示
            tv_error_question_index.setVisibility(View.VISIBLE);
        } else {
            //只在选择题中进行显示
            tv_error_question_index.setVisibility(View.GONE);
        }
    }

    public void setPjShow(int qver) {
        // Only a qver of exactly 23 changes anything; every other value leaves the current
        // visibilities as they are.
        if (qver == 23) {
            iv_collect.setVisibility(View.GONE);
            iv_ask.setVisibility(GONE);
            rl_comment.setVisibility(View.GONE);
            tv_action.setVisibility(GONE);
            iv_action.setVisibility(GONE);
            iv_pj.setVisibility(View.VISIBLE);
            ll_question_index.setVisibility(View.VISIBLE);
        }
    }

    public void setTvActionText(String title) {
        tv_action.setText(title);
    }

    public void setTvActionVisibility(boolean visible) {
        // Asking to show while the text is gone keeps the text hidden and shows the icon. Asking
        // to hide only acts when the text is visible, and then hides both. Any other combination,
        // including an INVISIBLE text view, changes nothing.
        if (visible && tv_action.getVisibility() == GONE) {
            tv_action.setVisibility(GONE);
            iv_action.setVisibility(VISIBLE);
        } else if (!visible && tv_action.getVisibility() == VISIBLE) {
            tv_action.setVisibility(GONE);
            iv_action.setVisibility(GONE);
        }
    }

    /**
     * 更新错题的题目序号
     */
    public void updateQuestionIndexForNewError(int currentQuesIndex, int totalQuesCount) {
        // Both numbers are turned into strings and put into the new_error_index resource through
        // ErrorCodeUtil.format.
        tv_error_question_index.setText(ErrorCodeUtil.format(R.string.new_error_index, String.valueOf(currentQuesIndex), String.valueOf(totalQuesCount)));
    }

    /**
     * The numbers are written as plain decimal text, which is what getCurrentQuesIndex and
     * getTotalQuesCount later return.
     */
    public void updateQuestionTypeAndIndex(String questionType, int currentQuesIndex, int totalQuesCount) {
        tv_questionType.setText(questionType);
        tv_currentIndex.setText(String.valueOf(currentQuesIndex));
        tv_totalQuesCount.setText(String.valueOf(totalQuesCount));
    }

    /**
     * Receives one call for each control tap; the action text and the action icon share
     * onActionClick.
     */
    public interface CurrentQuestionBarCallback {
        void onCollectClick();

        void onAskClick();

        void onComment();

        void onActionClick();

        void onPjClick();
    }
}
