/*
 * Sets a TextView's text to placeholder, prefixed with a CourseTagSpan drawn from text when text
 * is non-empty.
 */
package app.common.resource;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import app.ui.common.widget.CourseTagSpan;

public class PlaceholderTextHelper 
{
	public static void setPlaceholderText(Context ctx, TextView tv, String placeholder, String text, int fontRes, int marginRes)
	{
		if(TextUtils.isEmpty(text))
		{
			tv.setText(placeholder);
		}
		else
		{
			// the first two characters are replaced by the tag span
			Spannable ss = new SpannableStringBuilder("占位 " + placeholder);
			CourseTagSpan span = new CourseTagSpan(text, ctx, fontRes, 1);
			if (marginRes != 0) {
				span.setTopMargin(marginRes);
			}
			// The span covers indices 0 to 2, the two prefix characters, and the space after them
			// keeps a gap before placeholder; a marginRes of 0 skips setTopMargin.
			ss.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tv.setText(ss);
		}
	}
}
