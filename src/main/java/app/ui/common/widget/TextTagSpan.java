/*
 * Inline text tag drawn over a drawable and configured by field assignment. The protected
 * constructor passes no bitmap, so text, textSize, textColor, padding and verticalOffset are set
 * by a subclass, and textBounds must be non-null because measurement writes into it. getSize and
 * draw both size the drawable through prepareDrawable, and the text is measured only once.
 */
package app.ui.common.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 课程标签文字的样式实现
 */

public class TextTagSpan extends ImageSpan {
    public static final String TAG = TextTagSpan.class.getSimpleName();
    public WeakReference<Drawable> drawRef;
    public String text;
    public Paint textPaint;
    public Rect textBounds;
    public int textColor;
    public int padding;
    public int verticalOffset;
    public int textSize;


    protected TextTagSpan() {
        super((Bitmap) null);
    }

    public final Drawable obtainDrawable(Paint paint) {
        Drawable d = null;
        if (drawRef != null) {
            d = drawRef.get();
        }
        if (d == null) {
            d = getDrawable();
            d = prepareDrawable(d, paint);
            drawRef = new WeakReference<>(d);
        }
        return d;
    }

    /**
     * Width is the text width plus three paddings and height is the text height plus two, anchored
     * at the origin: a 40x20 label with padding 6 gives bounds (0, 0, 58, 32).
     */
    public final Drawable prepareDrawable(Drawable drawable, Paint rawPaint) {
        if (textPaint == null) {
            textPaint = new Paint(rawPaint);
            textPaint.setAntiAlias(true);
            textPaint.setFilterBitmap(true);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
        }
        int width = (textBounds.right - textBounds.left) + 3 * padding;
        int height = (textBounds.bottom - textBounds.top) + 2 * padding;
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = obtainDrawable(paint);

        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int offsetY = (fm.descent - (fm.descent - fm.ascent) / 2) - (d.getBounds().bottom - d.getBounds().top) / 2;
        offsetY -= padding / 2;
        canvas.translate(x, (float) y + offsetY);
        d.draw(canvas);
        // The text starts one padding from the left edge, and its baseline sits the text height
        // plus verticalOffset below the drawable's top.
        canvas.drawText(this.text, padding, (textBounds.bottom - textBounds.top) + verticalOffset, textPaint);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        drawable = prepareDrawable(drawable, paint);
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
            fm.ascent = fmInt.ascent;
            fm.top = fmInt.top;
            fm.bottom = fmInt.bottom;
            fm.descent = fmInt.descent;
        }
        return bounds.right;
    }
}
