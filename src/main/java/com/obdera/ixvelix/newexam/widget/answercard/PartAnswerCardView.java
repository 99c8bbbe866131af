/*
 * Builds a grid of card views from an AnswerCardAdapter as horizontal LinearLayout rows stacked in
 * this vertical layout. Each setAdapter call discards the old rows and rebuilds all of them, and
 * notifyDataSetChanged just repeats that with the stored adapter. Cards take their width from a
 * dimension resource, and the gap between columns comes from lineWidth, which defaults to the
 * screen width unless setLineWidth runs before setAdapter.
 */
package com.obdera.ixvelix.newexam.widget.answercard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.exam.R;
import app.common.resource.DensityUtil;
import h.f.b0.f.log.Logger;
import app.core.util.AppUtil;

/**
 * 某个部分的答题卡列表
 *
 */
public class PartAnswerCardView extends LinearLayout {

    /**
     * Screen width read once, when the view is constructed.
     */
    private final int LINE_WIDTH = AppUtil.getScreenWidth(getContext());

    private final int PADDING_H = DensityUtil.toPx(getContext(), 10.0F);
    private final int PADDING_V = DensityUtil.toPx(getContext(), 5.0F);

    private int lineWidth = LINE_WIDTH;

    private int cardPaddingV = PADDING_V;

    private AnswerCardAdapter answerCardAdapter;

    public PartAnswerCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PartAnswerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
    }

    public void notifyDataSetChanged() {
        setAdapter(answerCardAdapter);
    }

    /**
     * Row-major index: row 2, column 1 with 5 columns gives 11.
     */
    private int getCurrentPosition(int row, int column, final int numColumns) {
        return row * numColumns + column;
    }

    public void setAdapter(AnswerCardAdapter adapter) {
        this.answerCardAdapter = adapter;
        // Clears the previous rows so that calling this again does not stack a second grid below
        // the first.
        removeAllViews();
        final int count = adapter.getCount();
        final int numColumns = adapter.numColumns();
        // Ceiling division: 11 cards in 5 columns gives (11 + 4) / 5 = 3 rows, the last holding
        // one card.
        int rowCount = (count + numColumns - 1) / numColumns;
        // Half the line spacing goes above each row and half below, so two neighbouring rows are a
        // full spacing apart.
        cardPaddingV = adapter.getCardLineExtra() / 2;
        // 每个item的宽度
        final int itemWidth = getResources().getDimensionPixelSize(R.dimen.answer_card_item_width);
        // 每个item之间的距离
        final int itemRightMargin = (lineWidth - PADDING_H * 2 - itemWidth * numColumns) / (numColumns - 1);
        // The gap above spreads the width left after padding and cards over the numColumns - 1
        // gaps: lineWidth 1080, PADDING_H 30, item width 150 and 5 columns give (1080 - 60 - 750)
        // / 4 = 67.
        Logger.d("PartAnswerCardView", "lineWidth: " + lineWidth + " itemWidth: " + itemWidth + " itemRightMargin: " + itemRightMargin);
        for (int line = 0; line < rowCount; line++) {
            LinearLayout llLine = new LinearLayout(getContext());
            llLine.setOrientation(HORIZONTAL);
            llLine.setPadding(PADDING_H, cardPaddingV, PADDING_H, cardPaddingV);
            for (int lineIndex = 0; lineIndex < numColumns; lineIndex++) {
                int currentPosition = getCurrentPosition(line, lineIndex, numColumns);
                // Skips the empty cells after the last card in the final row.
                if (currentPosition + 1 <= count) {
                    // 每个item的视图
                    final View convertView = adapter.getView(currentPosition, null, llLine);
                    // 设置参数
                    final LayoutParams lineLayoutParams = new LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Because every row starts at a multiple of numColumns, a position with
                    // (position + 1) % numColumns == 0 is the last column, which gets no right
                    // margin so the row fills lineWidth.
                    if ((currentPosition + 1) % numColumns != 0) {
                        lineLayoutParams.setMargins(0, 0, itemRightMargin, 0);
                    }
                    llLine.addView(convertView, lineLayoutParams);
                }
            }
            addView(llLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 设置一行的宽
     * 以此为基础计算出每个item之间的距离
     */
    public void setLineWidth(int lineWidth) {
        // Values of zero or below leave the previous width in place.
        if (lineWidth > 0) {
            this.lineWidth = lineWidth;
        }
    }

}
