/*
 * Image span that centres its drawable on the midpoint between the text's ascent and descent
 * instead of resting it on the baseline.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    /**
     * 绘制图片居中，相对于文字
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centre of the glyphs minus half the drawable's bounds bottom, taken as its height.
        // Example: y=100, ascent=-40, descent=10 gives (110+60)/2=85; a bottom of 30 gives
        // transY=70, so the image spans 70 to 100.
        int transY = (((y +fm.descent)+(y+fm.ascent))/2)-(b.getBounds().bottom/2);
        // save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
