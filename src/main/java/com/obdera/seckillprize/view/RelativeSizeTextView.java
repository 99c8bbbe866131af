/*
 * Keeps three text pieces and joins them into one displayed text. Each setter stores its piece,
 * turning null into empty text, then calls show, which rebuilds the whole text and its size spans
 * from all three current pieces.
 */
package com.obdera.seckillprize.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A price in one text: a smaller start (the currency sign), the amount at full size, a smaller end (the decimals). */
public class RelativeSizeTextView extends AppCompatTextView {
    private CharSequence startText = "";
    private CharSequence tagText = "";
    private CharSequence endText = "";

    public RelativeSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartText(CharSequence text) {
        startText = text == null ? "" : text;
        show();
    }

    public void setTagText(CharSequence text) {
        tagText = text == null ? "" : text;
        show();
    }

    public void setEndText(CharSequence text) {
        endText = text == null ? "" : text;
        show();
    }

    private void show() {
        SpannableStringBuilder text = new SpannableStringBuilder(startText).append(tagText).append(endText);
        // The span ranges come from the piece lengths. With startText "¥", tagText "12" and
        // endText ".50" the text is "¥12.50": the first span covers 0 to 1 and the second covers 3
        // to 6, both drawn at 60% size, while "12" keeps full size.
        text.setSpan(new RelativeSizeSpan(0.6f), 0, startText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new RelativeSizeSpan(0.6f), text.length() - endText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
