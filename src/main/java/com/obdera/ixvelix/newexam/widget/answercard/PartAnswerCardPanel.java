/*
 * Shows one exam part as a heading line above a grid of numbered answer cards. load asks the
 * delegate for the part, writes the heading, and then builds or reuses an InnerAdapter that it
 * hands to a PartAnswerCardView, which lays the cards out. The adapter copies the panel's style
 * fields (backgrounds, text colours, item sizes, line spacing) only when it is created or updated,
 * so style setters must run before load to take effect. The adapter turns part-local card
 * positions into positions across the whole paper by adding quesPositionOffset, and it asks the
 * delegate for counts, card data and click handling.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.doquesiton.QuesPart;

import app.core.exam.R;
import app.ixvelix.newexam.QuestionUtils;
import app.common.resource.DensityUtil;
import ui.theme.core.StatusBarTheme;

/**
 * 试卷部分答题卡面板
 *
 */
public class PartAnswerCardPanel extends LinearLayout {

    /**
     * 10dp in pixels, used as the heading's side padding and as the default spacing above each
     * part.
     */
    private final int PADDING_H = DensityUtil.toPx(getContext(), 10.0F);
    /**
     * 分部标题的行间距
     */
    private int partLineExtra = PADDING_H;
    /**
     * 单个答题卡的行间距
     */
    private int cardLineExtra = DensityUtil.toPx(getContext(), 10.0F);
    /**
     * 已做的字体颜色
     */
    private int hasDoneTextColor = getResources().getColor(R.color.option_text_blue);
    /**
     * 尚未被标记颜色
     */
    private int undoTextColor = getResources().getColor(R.color.exam_answer_text_gray);

    /**
     * 已经标记的背景
     */
    private Drawable hasDoneBg;

    /**
     * 没有标记的背景
     */
    private Drawable undoBg;

    private TextView partQuesType;

    private PartAnswerCardView partAnswerCardView;

    private InnerAdapter innerAdapter;

    /**
     * 答对
     */
    private Drawable doneRightBg;
    /**
     * 答错
     */
    private Drawable doneWrongBg;

    /**
     * 已做主观题
     */
    private Drawable doneSubjectiveQuestionBg;

    private int cardItemWidth;

    private int cardItemHeight;

    private int cardItemTextSize;

    private PartAnswerCardPanelDelegate delegate;

    public PartAnswerCardPanel(Context context) {
        this(context, null);
    }

    public PartAnswerCardPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private TextView createPartTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.do_ques_black_2));
        textView.setTextAppearance(context, R.style.exam_normal_text);
        textView.setPadding(PADDING_H, 0, PADDING_H, 0);
        // 字体颜色
        StatusBarTheme.of(textView)
                .put("textColor", R.color.do_ques_black_2)
                .apply(true);
        return textView;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // This top padding is only the initial value, because setPartTypeName replaces it with
        // partLineExtra on every load.
        setPadding(0, PADDING_H, 0, 0);

        partQuesType = createPartTextView(context);
        partAnswerCardView = new PartAnswerCardView(context);

        addView(partQuesType);
        addView(partAnswerCardView);
    }

    private void setPartTypeName(QuesPart part, int partIndex) {
        // Reads partLineExtra at each load, so a value given to setPartLineExtra shows on the next
        // load.
        setPadding(0, partLineExtra, 0, 0);
        String partString;
        // In the smart-source branch the heading comes from an HTML string resource filled with
        // the part name, done count and question count, and solution mode selects a different
        // resource. The early return skips the numbered, scored heading below.
        if (delegate != null && delegate.isSmartSource() && partQuesType != null && getContext() != null) {
            partQuesType.setTextColor(getContext().getResources().getColor(R.color.text_color_222222));
            partQuesType.setTextSize(16);
            partQuesType.setText(Html.fromHtml(getContext().getString(
                    delegate.isSolutionMode() ?
                            R.string.smart_question_type_solution_name :
                            R.string.smart_question_type_name,
                    part.getName(), part.getDoneCount(), part.getQuestionCount())));
            return;
        }
        // 分数为半分时保留小数，否则取整
        double s = part.getScore();
        // s / 0.5 % 2 == 1 is true only for odd multiples of a half: 2.5 gives 5 % 2 = 1 and
        // prints "2.5", while 3.0 gives 6 % 2 = 0 and prints "3". Any other fraction, such as 2.3
        // (4.6 % 2 = 0.6), takes the integer branch and is truncated to "2".
        String score = s / 0.5 % 2 == 1 ? String.valueOf(part.getScore()) : String.valueOf((int) part.getScore());
        // With partIndex 0, 10 questions and a score of 20, the heading is the Chinese numeral for
        // 1, then "、", the part name and "(10题, 总分:20分)".
        partString = QuestionUtils.toChineseNumeral(partIndex + 1) + "、" + part.getName() + "(" + part.getQuestionCount() + "题, 总分:" + score + "分)";
        partQuesType.setText(partString);
    }

    public void load(Context context, int partIndex, int quesPositionOffset, int numColumns) {
        // The delegate must be set before this call, because load and the adapter dereference it
        // without a check.
        QuesPart part = delegate.getPart(partIndex);
        setPartTypeName(part, partIndex);
        // setLineWidth ignores values of zero or below, so the card view then keeps its previous
        // width, which starts as the screen width.
        partAnswerCardView.setLineWidth(delegate.getLineWidth());

        // The adapter is created once and then reused, and update re-copies the current style
        // fields and position mapping into it.
        if (innerAdapter == null) {
            innerAdapter = new InnerAdapter(context,
                    partIndex,
                    quesPositionOffset,
                    numColumns);
        } else {
            innerAdapter.update(partIndex,
                    quesPositionOffset,
                    numColumns);
        }
        // setAdapter rebuilds every card row at once, so the grid reflects the delegate's data as
        // it is at this moment.
        partAnswerCardView.setAdapter(innerAdapter);
        // 背景颜色
        StatusBarTheme.of(partAnswerCardView)
                .put("background", R.color.common_content_bg_color)
                .apply(true);
    }

    /**
     * These setters only store values. InnerAdapter copies them in initAdapter, so they take
     * effect at the next load.
     */
    public void setCardDoneBackground(Drawable hasDoneBg) {
        this.hasDoneBg = hasDoneBg;
    }

    public void setCardDoneTextColor(int hasDoneTextColor) {
        this.hasDoneTextColor = hasDoneTextColor;
    }

    public void setCardItemHeight(int cardItemHeight) {
        this.cardItemHeight = cardItemHeight;
    }

    public void setCardItemTextSize(int cardItemTextSize) {
        this.cardItemTextSize = cardItemTextSize;
    }

    public void setCardItemWidth(int cardItemWidth) {
        this.cardItemWidth = cardItemWidth;
    }

    public void setCardLineExtra(int cardLineExtra) {
        this.cardLineExtra = cardLineExtra;
    }

    public void setCardUndoBackground(Drawable undoBg) {
        this.undoBg = undoBg;
    }

    public void setCardUndoTextColor(int undoTextColor) {
        this.undoTextColor = undoTextColor;
    }

    public void setDelegate(PartAnswerCardPanelDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDoneRightBg(Drawable doneRightBg) {
        this.doneRightBg = doneRightBg;
    }

    public void setDoneSubjectiveQuestionBg(Drawable doneSubjectiveQuestionBg) {
        this.doneSubjectiveQuestionBg = doneSubjectiveQuestionBg;
    }

    public void setDoneWrongBg(Drawable doneWrongBg) {
        this.doneWrongBg = doneWrongBg;
    }

    public void setPartLineExtra(int partLineExtra) {
        this.partLineExtra = partLineExtra;
    }

    /**
     * Supplies the part data, card data and click handling for the panel. Calling delegate(panel)
     * is the same as calling panel.setDelegate(this).
     */
    public abstract static class PartAnswerCardPanelDelegate {

        public abstract AnswerItemView.AnswerItemData getAnswerItemData(int position);

        public abstract int getQuestionCountInPart(int partIndex);

        public abstract QuesPart getPart(int partIndex);

        public abstract void onQuestionClicked(int position);

        public abstract String getPartTitle(int partIndex);

        public abstract boolean showPartTitle();

        public abstract int getLineWidth();

        public abstract boolean isSmartSource();

        public abstract boolean isSolutionMode();

        public void delegate(PartAnswerCardPanel panel) {
            panel.setDelegate(this);
        }
    }

    /**
     * Non-static, so it reads the panel's style fields and delegate directly whenever initAdapter
     * runs.
     */
    public class InnerAdapter extends AnswerCardAdapter {

        private int quesPositionOffset;

        private int partIndex;

        private int numColumns;

        public InnerAdapter(Context context,
                            int partIndex,
                            int quesPositionOffset,
                            int numColumns) {
            super(context);

            initAdapter(partIndex,
                    quesPositionOffset,
                    numColumns);
        }

        /**
         * Maps a card's index within this part to its index across all parts: with offset 12,
         * local position 3 becomes 15.
         */
        private int getArrayIndex(int position) {
            return position + quesPositionOffset;
        }

        private void initAdapter(int partIndex,
                                 int quesPositionOffset,
                                 int numColumns) {
            this.partIndex = partIndex;
            this.quesPositionOffset = quesPositionOffset;
            this.numColumns = numColumns;
            // Pushes the panel's current style values into the base adapter; a null drawable is
            // passed through as it is.
            super.setHasDoneBg(hasDoneBg);
            super.setUndoBg(undoBg);
            super.setHasDoneTextColor(hasDoneTextColor);
            super.setUndoTextColor(undoTextColor);
            super.setDoneRightBg(doneRightBg);
            super.setDoneWrongBg(doneWrongBg);
            super.setDoneSubjectiveQuestionBg(doneSubjectiveQuestionBg);
            super.setCardLineExtra(cardLineExtra);
            super.setCardItemWidth(cardItemWidth);
            super.setCardItemHeight(cardItemHeight);
            super.setCardItemTextSize(cardItemTextSize);
            // Only switches smart mode on; no branch here switches it back off.
            if (delegate != null && delegate.isSmartSource()) {
                super.setSmart(true);
            }
        }

        @Override
        public AnswerItemView.AnswerItemData getAnswerItemData(int position) {
            int arrPosition = getArrayIndex(position);
            return delegate.getAnswerItemData(arrPosition);
        }

        @Override
        public int getCount() {
            // Asked of the delegate on every call, so the count follows the part's current size
            // rather than a stored copy.
            return delegate.getQuestionCountInPart(partIndex);
        }

        @Override
        public int numColumns() {
            return numColumns;
        }

        /**
         * Clicks reach the delegate with the paper-wide index, not the index within this part.
         */
        @Override
        public void onAnswerSelected(int position) {
            int arrPosition = getArrayIndex(position);
            delegate.onQuestionClicked(arrPosition);
        }

        public void update(int partIndex,
                           int quesPositionOffset,
                           int numColumns) {
            initAdapter(partIndex,
                    quesPositionOffset,
                    numColumns);
        }
    }

}
