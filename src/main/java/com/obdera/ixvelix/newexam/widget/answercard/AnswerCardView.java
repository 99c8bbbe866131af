/*
 * Stacks one PartAnswerCardPanel per exam part vertically. Styling is read from XML attributes
 * once in the constructor, with built-in drawables and colors filling anything left unset, and is
 * copied onto each panel when the panel is created. The caller sets an AnswerCardViewDelegate
 * before load. Panels never see that delegate directly: they talk to the inner
 * partAnswerPanelDelegate, which forwards to it and adds this view's line width, source flag and
 * mode flag. load reuses existing panels, removes surplus ones and gives each part a running start
 * index.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;

import app.core.exam.AnswerCardAttrs;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import track.util.DensityUtils;
import app.common.util.ScreenUtils;

/**
 * <pre>
 * 整体布局为垂直方向的LinearLayout，子View为每个大题的布局。
 *
 * 必做:
 *   设置Delegate， { setDelegate() }
 * 可选:
 *   设置LineWidth， { setLineWidth() }，默认为屏幕宽度
 * </pre>
 */

public class AnswerCardView extends LinearLayout {

    private static int COMMON_FROM_SOURCE = 0;// 固定为常规模式"0"
    private static int SMART_FROM_SOURCE = 1;// 固定为智能模式"1"

    /**
     * Both are set only in initAttrs when an AttributeSet exists. A view built in code keeps 0 for
     * each, so it is neither smart (SMART_FROM_SOURCE is 1) nor in solution mode (that needs 257).
     */
    private int cardFromSource;
    private int cardFromMode;

    /**
     * Contract the owning screen implements. The part numbers it receives run from 0 to partCount
     * - 1 as given to load, and delegate(view) is only shorthand for view.setDelegate(this).
     */
    public abstract static class AnswerCardViewDelegate {

        public abstract int getQuestionCountInPart(final int part);
        public abstract AnswerItemView.AnswerItemData getAnswerItemData(int index);
        public abstract QuesPart getPart(int part);
        public abstract void onQuestionClicked(int index);
        public abstract String getPartTitle(int index);
        public void delegate(AnswerCardView view) {
            view.setDelegate(this);
        }

        public abstract boolean showPartTitle();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private int partLineExtra = DensityUtils.dpToPx(getContext(), 10F);
    private int cardLineExtra = DensityUtils.dpToPx(getContext(), 10F);

    /**
     * Null until initAttrs, which gives each one not supplied in XML a built-in drawable.
     */
    private Drawable hasDoneBg;
    private Drawable undoBg;
    private Drawable doneRightBg;
    private Drawable doneWrongBg;
    private Drawable doneSubjectiveQuestionBg;

    private int hasDoneTextColor = getResources().getColor(ColorRes2.option_text_blue);
    private int undoTextColor = getResources().getColor(ColorRes2.exam_answer_text_gray);

    /**
     * These stay 0 when there is no AttributeSet or the attribute is absent, and are passed
     * unchanged to every new panel.
     */
    private int cardItemHeight = 0;
    private int cardItemWidth = 0;
    private int cardItemTextSize = 0;
    /**
     * Starts as the screen width. Panels read the current value through getLineWidth of the inner
     * delegate rather than keeping a copy.
     */
    private int lineWidth;

    /**
     * load calls this directly for question counts, so it must be non-null before load runs with a
     * positive partCount.
     */
    public AnswerCardViewDelegate delegate;
    /**
     * Returns 0, null or an empty title and ignores clicks while no delegate is set.
     */
    private PartAnswerCardPanel.PartAnswerCardPanelDelegate partAnswerPanelDelegate = new PartAnswerCardPanel.PartAnswerCardPanelDelegate() {

        @Override
        public int getQuestionCountInPart(int part) {
            return delegate == null ? 0 : delegate.getQuestionCountInPart(part);
        }

        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData(int index) {
            return delegate == null ? null : delegate.getAnswerItemData(index);
        }

        @Override
        public void onQuestionClicked(int index) {
            if (delegate == null) {
                return;
            }
            delegate.onQuestionClicked(index);
        }

        @Override
        public String getPartTitle(int index) {
            return delegate == null ? "" : delegate.getPartTitle(index);
        }

        @Override
        public boolean showPartTitle() {
            return delegate.showPartTitle();
        }

        @Override
        public int getLineWidth() {
            return lineWidth;
        }

        @Override
        public boolean isSmartSource() {
            return cardFromSource == SMART_FROM_SOURCE;
        }

        // True only when cardFromMode is exactly 257. The attribute default of 256 and the 0 left
        // without attributes both give false.
        @Override
        public boolean isSolutionMode() {
            return cardFromMode == 257;
        }

        @Override
        public QuesPart getPart(int part) {
            return delegate.getPart(part);
        }
    };

    public AnswerCardView(Context context) {
        this(context, null);
    }

    public AnswerCardView(Context context, AttributeSet set) {
        super(context, set);
        setOrientation(VERTICAL);
        lineWidth = ScreenUtils.getScreenWidth(context);
        initAttrs(context, set);
    }

    /**
     * Reads styled attributes only when an AttributeSet is given. In every case it then fills each
     * drawable that is still null.
     */
    private void initAttrs (Context context, AttributeSet set) {

        if (null != set) {
            TypedArray typedArray = context.obtainStyledAttributes(set, AnswerCardAttrs.AnswerCardView);

            hasDoneBg       = typedArray.getDrawable(AnswerCardAttrs.AnswerCardView_cardDoneBackground);
            undoBg          = typedArray.getDrawable(AnswerCardAttrs.AnswerCardView_cardUndoBackground);
            doneRightBg = typedArray.getDrawable(AnswerCardAttrs.AnswerCardView_cardDoneRightBackground);
            doneWrongBg = typedArray.getDrawable(AnswerCardAttrs.AnswerCardView_cardDoneWrongBackground);
            doneSubjectiveQuestionBg = typedArray.getDrawable(AnswerCardAttrs.AnswerCardView_cardDoneForSubjectiveQuestion);

            hasDoneTextColor = typedArray.getColor(AnswerCardAttrs.AnswerCardView_cardDoneTextColor
                                                   , getResources().getColor(ColorRes2.option_text_blue));

            undoTextColor    = typedArray.getColor(AnswerCardAttrs.AnswerCardView_cardUndoTextColor
                    , getResources().getColor(ColorRes2.exam_answer_text_gray));

            partLineExtra   = typedArray.getDimensionPixelSize(AnswerCardAttrs.AnswerCardView_partLineExtra
                                                               , DensityUtils.dpToPx(getContext(), 10F));

            cardLineExtra   = typedArray.getDimensionPixelSize(AnswerCardAttrs.AnswerCardView_cardLineExtra
                                                               , DensityUtils.dpToPx(getContext(), 10F));

            cardItemHeight = typedArray.getDimensionPixelSize(AnswerCardAttrs.AnswerCardView_cardItemHeight,0);
            cardItemWidth = typedArray.getDimensionPixelSize(AnswerCardAttrs.AnswerCardView_cardItemWidth, 0);
            cardItemTextSize = typedArray.getDimensionPixelSize(AnswerCardAttrs.AnswerCardView_cardItemTextSize, 0);

            cardFromSource = typedArray.getInt(AnswerCardAttrs.AnswerCardView_cardFromSource,COMMON_FROM_SOURCE);
            cardFromMode = typedArray.getInt(AnswerCardAttrs.AnswerCardView_cardFromMode,256);

            typedArray.recycle();
        }

        if (null == hasDoneBg) {
            hasDoneBg = getResources().getDrawable(DrawableIds.have_done_bg);
        }

        if (null == undoBg) {
            undoBg    = getResources().getDrawable(DrawableIds.not_done_bg);
        }

        if(null == doneRightBg){
            doneRightBg = getResources().getDrawable(DrawableIds.answer_card_correct_bg);
        }
        if(null == doneWrongBg){
            doneWrongBg = getResources().getDrawable(DrawableIds.answer_card_error_bg);
        }
        if(null == doneSubjectiveQuestionBg){
            doneSubjectiveQuestionBg = getResources().getDrawable(DrawableIds.datika_subjective);
        }
    }

    /*
    * mode 传给每个大题面板，区分不同模式下的答题卡
    * */
    public void load(int partCount, int mode) {
        // A negative count is clamped to 0, which removes every panel.
        partCount = Math.max(0, partCount);

        int childCount = getChildCount();

        // Surplus panels are removed from the end. With 5 children and partCount 3, indices 4 then
        // 3 go, and parts 0 to 2 keep their panels.
        if (childCount > partCount) {
            while (childCount > partCount) {
                removeViewAt(childCount - 1);
                childCount--;
            }
        }
        // Index of the first question of the current part. With part counts 5, 3 and 4, the panels
        // get offsets 0, 5 and 8.
        int startAt = 0;
        for (int i = 0; i < partCount; i++) {
            // getChildAt returns null past the last child, so only missing positions get a new
            // panel. Reused panels keep their styling without it being reapplied.
            PartAnswerCardPanel answerCardPanel = (PartAnswerCardPanel)getChildAt(i);
            if (null == answerCardPanel) {
                answerCardPanel = new PartAnswerCardPanel(getContext());
                answerCardPanel.setCardDoneBackground(hasDoneBg);
                answerCardPanel.setCardUndoBackground(undoBg);
                answerCardPanel.setCardDoneBackground(hasDoneBg);
                answerCardPanel.setDoneRightBg(doneRightBg);
                answerCardPanel.setDoneWrongBg(doneWrongBg);
                answerCardPanel.setDoneSubjectiveQuestionBg(doneSubjectiveQuestionBg);
                answerCardPanel.setCardLineExtra(cardLineExtra);
                answerCardPanel.setCardDoneTextColor(hasDoneTextColor);
                answerCardPanel.setCardUndoTextColor(undoTextColor);
                answerCardPanel.setPartLineExtra(partLineExtra);
                answerCardPanel.setCardItemWidth(cardItemWidth);
                answerCardPanel.setCardItemHeight(cardItemHeight);
                answerCardPanel.setCardItemTextSize(cardItemTextSize);
                addView(answerCardPanel);
            }

            // This runs for reused panels too, so each panel gets the adapter before it loads part
            // i with its offset and the caller's mode.
            partAnswerPanelDelegate.delegate(answerCardPanel);
            answerCardPanel.load(getContext(), i, startAt, mode);
            startAt += delegate.getQuestionCountInPart(i);
        }
    }

    public void setDelegate(AnswerCardViewDelegate delegate) {
        this.delegate = delegate;
    }


    /**
     * Zero or negative widths are ignored, which keeps the previous value (the screen width unless
     * already changed).
     */
    public void setLineWidth(int lineWidth) {
        if (lineWidth <= 0) {
            return;
        }
        this.lineWidth = lineWidth;
    }
}
