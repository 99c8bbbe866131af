/*
 * Mirrors the AnswerCardView styleable array and each attribute's index from the app's R class, so
 * code outside the R package can read the view's attributes. The array is the set passed when
 * obtaining styled attributes, and each index picks one value out of the resulting TypedArray.
 */
package app.core.exam;

import com.obdera.accmobile.pad.R;

/**
 * AnswerCardView 的自定义属性: the app's R.styleable array and the index of each attribute in it.
 */
public final class AnswerCardAttrs {
    /**
     * Each index constant below is a position in this array, so it is only meaningful for a
     * TypedArray obtained with this same array; reading with another array's TypedArray returns
     * the wrong attribute.
     */
    public static final int[] AnswerCardView = R.styleable.AnswerCardView;
    public static final int AnswerCardView_cardDoneBackground = R.styleable.AnswerCardView_cardDoneBackground;
    public static final int AnswerCardView_cardDoneForSubjectiveQuestion = R.styleable.AnswerCardView_cardDoneForSubjectiveQuestion;
    public static final int AnswerCardView_cardDoneRightBackground = R.styleable.AnswerCardView_cardDoneRightBackground;
    public static final int AnswerCardView_cardDoneTextColor = R.styleable.AnswerCardView_cardDoneTextColor;
    public static final int AnswerCardView_cardDoneWrongBackground = R.styleable.AnswerCardView_cardDoneWrongBackground;
    public static final int AnswerCardView_cardFromMode = R.styleable.AnswerCardView_cardFromMode;
    public static final int AnswerCardView_cardFromSource = R.styleable.AnswerCardView_cardFromSource;
    public static final int AnswerCardView_cardItemHeight = R.styleable.AnswerCardView_cardItemHeight;
    public static final int AnswerCardView_cardItemTextSize = R.styleable.AnswerCardView_cardItemTextSize;
    public static final int AnswerCardView_cardItemWidth = R.styleable.AnswerCardView_cardItemWidth;
    public static final int AnswerCardView_cardLineExtra = R.styleable.AnswerCardView_cardLineExtra;
    public static final int AnswerCardView_cardUndoBackground = R.styleable.AnswerCardView_cardUndoBackground;
    public static final int AnswerCardView_cardUndoTextColor = R.styleable.AnswerCardView_cardUndoTextColor;
    public static final int AnswerCardView_partLineExtra = R.styleable.AnswerCardView_partLineExtra;
}
