/*
 * Draws a text label as an inline tag in spanned text: a resource drawable is sized around the
 * measured label, and the label is painted centred on it. getSize and draw both size the drawable
 * through prepareDrawable, which measures the text once with a paint copied from the first paint
 * it receives, so the reported width matches what is drawn.
 */
package app.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import app.player.aidl.ColorIds;
import app.player.aidl.DimenIds;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 课程标签文字的样式实现
 */

public class CourseTagSpan extends ImageSpan {
    public static final String TAG = TextTagSpan.class.getSimpleName();
    public WeakReference<Drawable> drawRef;
    public String text;
    public Paint textPaint;
    public Rect textBounds;
    public int textColor;
    public int padding;
    public int topMargin;
    public int textSize = 16;
    public boolean hasChinese;
    /**
     * Added to the text baseline in draw: 2 pixels when the label has Chinese characters,
     * otherwise the padding.
     */
    public int extraOffset;


    public CourseTagSpan(String text, Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
        textSize = (int) context.getResources().getDimension(DimenIds.coure_tag_size);
        topMargin = (int) context.getResources().getDimension(DimenIds.dp_2);
        padding = (int) context.getResources().getDimension(DimenIds.dp_4);
        this.text = text;
        hasChinese = containsChinese(text);
        extraOffset = hasChinese ? 2 : padding;
        textBounds = new Rect();
        textColor = ContextCompat.getColor(context, ColorIds.white_ffffff);
    }

    /**
     * Returns the weakly held drawable from an earlier call, or fetches and sizes a new one once
     * the old one has been collected, so draw reuses a sized drawable while it is still reachable.
     */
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
     * True when the text holds at least one CJK ideograph in U+4E00 to U+9FA5 or one of the listed
     * full-width punctuation marks; empty input gives false.
     */
    public boolean containsChinese(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        Pattern cp = Pattern.compile("[\u4e00-\u9fa5\\！\\，\\。\\（\\）\\《\\》\\“\\”\\？\\：\\；\\【\\】]");
        Matcher cm;
        try {
            cm = cp.matcher(input);
            if (cm.find()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Width is the label width plus four paddings and height is the label height plus two, shifted
     * down by topMargin: a 40x20 label with padding 8 and topMargin 4 gives bounds (0, 4, 72, 40).
     * Later calls reuse the first measurement.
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
        int width = (textBounds.right - textBounds.left) + 4 * padding;
        int height = (textBounds.bottom - textBounds.top) + 2 * padding;
        drawable.setBounds(0, topMargin, width, height + topMargin);
        return drawable;
    }

    /**
     * Read by the next prepareDrawable call and by the text baseline in draw.
     */
    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = obtainDrawable(paint);

        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the drawable on the text: descent minus half the font height is the text centre
        // relative to the baseline, minus half the drawable height. For ascent -30, descent 8 and
        // height 36 that is 8 - 19 - 18 = -29, and then -33 after padding/2.
        int offsetY = (fm.descent - (fm.descent - fm.ascent) / 2) - (d.getBounds().bottom - d.getBounds().top) / 2;
        offsetY -= padding / 2;
        canvas.translate(x, (float) y + offsetY);
        d.draw(canvas);
        // Centres the label horizontally, so a 72-wide drawable and a 40-wide label start the text
        // at 16.
        float startEdge = (d.getBounds().right - d.getBounds().left - textBounds.width() )/2;
        canvas.drawText(this.text,startEdge, (textBounds.bottom - textBounds.top) + padding / 2f + extraOffset + topMargin, textPaint);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        drawable = prepareDrawable(drawable, paint);
        Rect bounds = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmInt = paint.getFontMetricsInt();
            if (fmInt != null) {
                fm.ascent = fmInt.ascent;
                fm.top = fmInt.top;
                fm.bottom = fmInt.bottom;
                fm.descent = fmInt.descent;
            }
        }
        return bounds.right;
    }
}
