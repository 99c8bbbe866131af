/*
 * Builds a SpannableString that shows an image after the given text, falling back to the plain
 * text if building the span throws.
 */
package app.live.pad;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.annotation.DrawableRes;

import h.f.b0.f.log.Logger;
import app.ui.dialog.CenteredImageSpan;

public class SpanUtils {

    public static SpannableString withDrawableSuffix(Context context, CharSequence text, @DrawableRes int drawableId) {
        try {

            // Two spaces are appended and the image covers only the last one, so a single space
            // separates text and icon: "Hi" becomes "Hi  " with the span from index 3 to 4.
            final String xxx = text + "  ";

            SpannableString spannableString = new SpannableString(xxx);
            spannableString.setSpan(new CenteredImageSpan(context, drawableId),
                    spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;

        } catch (Exception e) {
            Logger.e("Utils", e.toString());
        }
        return new SpannableString(text);
    }
}
