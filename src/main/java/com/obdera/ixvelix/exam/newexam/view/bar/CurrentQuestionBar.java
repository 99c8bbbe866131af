/*
 * A bar above a question showing its type, its position out of the total, and collect, ask and
 * action controls. Clicks on those three controls go to a single callback that may be unset, and
 * each listener checks it for null. The collected state lives in the collect image's tag, written
 * by setCollected and read by isCollected. The index and type getters read back the text that
 * setQuestionInfo wrote. setErrorStoreSolutionMode switches the bar to a mistake-book layout in
 * which only the action text is shown.
 */
package com.obdera.ixvelix.exam.newexam.view.bar;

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

/**
 * 做题界面当前题目展示的条
 */
public class CurrentQuestionBar extends RelativeLayout {
    public CurrentQuestionBarCallback callback;

    public TextView actionText;

    public TextView questionTypeText;

    public TextView currentIndexText;

    public TextView totalCountText;

    public ImageView collectImage;

    public ImageView askImage;

    public LinearLayout indexLayout;

    public CurrentQuestionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // The views are inflated first because bindListeners attaches listeners to them.
        bindListeners();
    }

    /**
     * 判断当前题目是否收藏
     */

    public boolean isCollected() {
        // An untagged image, before any setCollected call, counts as not collected.
        return collectImage.getTag() == null ? false : (boolean) collectImage.getTag();
    }

    public final void initViews(Context context) {
        // With attachToRoot set to true, the layout's views are added under this bar.
        LayoutInflater.from(context).inflate(LayoutRes2.view_current_question_bar, this, true);
        collectImage = (ImageView) findViewById(ViewIdRes.iv_collect);
        askImage = (ImageView) findViewById(ViewIdRes.iv_ask);
        questionTypeText = (TextView) findViewById(ViewIdRes.tv_question_type);
        indexLayout = (LinearLayout) findViewById(ViewIdRes.ll_question_index);
        currentIndexText = (TextView) findViewById(ViewIdRes.tv_tv_currentIndex);
        totalCountText = (TextView) findViewById(ViewIdRes.tv_totalQuesCount);
        actionText = (TextView) findViewById(ViewIdRes.tv_action);
    }

    public final void bindListeners() {
        collectImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCollectClick();
                }
            }
        });
        askImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAskClick();
                }
            }
        });
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onActionClick();
                }
            }
        });
    }

    public void setQuestionInfo(String tvQuestionType, int currentIndex, int totalCount) {
        questionTypeText.setText(tvQuestionType);
        // The numbers are stored as text, so getCurrentQuesIndex returns "3" for 3, not an int.
        currentIndexText.setText(String.valueOf(currentIndex));
        totalCountText.setText(String.valueOf(totalCount));
    }

    public String getCurrentQuesIndex() {
        return currentIndexText.getText().toString();
    }

    public String getCurrentQuesType() {
        return questionTypeText.getText().toString();
    }

    public String getTotalQuesCount() {
        return totalCountText.getText().toString();
    }

    /**
     * 设置收藏按钮是否可见
     *
     * @param canSupportCollect 设置收藏是否可见
     */
    public void setCanSupportCollect(boolean canSupportCollect) {
        if (canSupportCollect) {
            collectImage.setVisibility(VISIBLE);
        } else {
            collectImage.setVisibility(GONE);
        }
    }

    /**
     * 设置为已经收藏
     */

    public void setCollect(Question collect) {
        // Switches the icon to collected and updates the tag read by isCollected.
        setCollected(true);
    }

    public void setCollected(boolean collected) {
        if (collected) {
            collectImage.setImageResource(DrawableIds.doques_btn_collected);
        } else {
            collectImage.setImageResource(DrawableIds.doques_btn_collect);
        }
        // The tag must match the icon, because isCollected reads only the tag.
        collectImage.setTag(collected);
    }

    public void setCurrentQuestionBarCallback(CurrentQuestionBarCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置此当前题目条为错题本的解析控件
     */
    public void setErrorStoreSolutionMode(boolean editMode) {
        // In this file only setCanSupportCollect and setTvActionVisibility can bring hidden views
        // back, and they cover just the collect icon and the action text. The ask icon and the
        // index stay hidden.
        collectImage.setVisibility(GONE);
        askImage.setVisibility(GONE);
        indexLayout.setVisibility(GONE);
        actionText.setVisibility(VISIBLE);
        // Edit mode shows a delete label in the delete colour; otherwise the bar shows a
        // cancel-collect label in the main colour.
        if (editMode) {
            actionText.setText("删除错题");
            actionText.setTextColor(ResourcesCompat.getColor(getResources(), ColorRes2.error_store_simple_bar_delete, getContext().getTheme()));
        } else {
            actionText.setText("取消收藏");
            actionText.setTextColor(ResourcesCompat.getColor(getResources(), ColorRes2.main_color, getContext().getTheme()));
        }
    }

    public void setTvActionText(String action) {
        actionText.setText(action);
    }

    /**
     * 设置操作文字是否可见
     */
    public void setTvActionVisibility(boolean visibility) {
        // Switches only between GONE and VISIBLE, so an INVISIBLE action text is left as it is in
        // both cases.
        if (visibility && actionText.getVisibility() == GONE) {
            actionText.setVisibility(VISIBLE);
        } else if (!visibility && actionText.getVisibility() == VISIBLE) {
            actionText.setVisibility(GONE);
        }
    }

    public interface CurrentQuestionBarCallback {
        void onCollectClick();

        void onActionClick();

        void onAskClick();
    }
}
