/*
 * Lays answer-card cells out as a vertical stack of horizontal rows. setAdapter asks the adapter
 * for the item count, the column count and each cell view, and it throws away and rebuilds every
 * row on each call. Cell width and gaps are worked out from the screen width, not from the view's
 * measured width.
 */
package exam.answercard;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.core.util.AppUtil;
import app.core.util.DisplayUtil;

public class AnswerCardGrid extends LinearLayout {
    public final int width = AppUtil.getScreenWidth(getContext());
    public final int padding = DisplayUtil.dpToPx(getContext(), 10.0F);
    public final int spacing = DisplayUtil.dpToPx(getContext(), 5.0F);
    public AnswerCardAdapter adapter;

    public AnswerCardGrid(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAdapter(AnswerCardAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        final int count = adapter.getCount();
        int columns = adapter.getColumnCount();

        // Rounds the division up, so 10 items in 4 columns give (10 + 3) / 4 = 3 rows.
        final int rows = (count + columns - 1) / columns;

        // Dividing by columns + 1 leaves one cell's width to share out as gaps. For example, with
        // width 1080, padding 30 and 4 columns, the cell width is 1020 / 5 = 204.
        int cellWidth = (width - 2 * padding) / (columns + 1);
        // This local value hides the spacing field and splits the leftover width over columns - 1
        // gaps, so columns must be at least 2. In the example, (1020 - 816) / 3 = 68.
        final int spacing = (width - 2 * padding - columns * cellWidth) / (columns - 1);

        for (int i = 0; i < rows; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(HORIZONTAL);
            // The vertical row padding uses the spacing field (5dp), not the horizontal gap just
            // computed.
            linearLayout.setPadding(padding, this.spacing, padding, this.spacing);
            for (int j = 0; j < columns; j++) {
                int position = toPosition(i, j, columns);
                int curPosition = position + 1;
                // The last row may be partial, and positions at or past count are skipped.
                if (curPosition <= count) {
                    View view = adapter.getView(position, null, linearLayout);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            cellWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The last cell of each full row gets no right margin. With 4 columns,
                    // position 3 (curPosition 4) gets none.
                    if (curPosition % columns != 0) {
                        lp.setMargins(0, 0, spacing, 0);
                    }
                    linearLayout.addView(view, lp);
                }
            }
            addView(linearLayout, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public final int toPosition(int i, int j, int columns) {
        return (i * columns + j);
    }


}
