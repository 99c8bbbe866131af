/*
 * Resource lookups for the question-bank pages, all resolved against the application context that
 * context() fetches on each call. Several public names are aliases that forward to one base
 * method, so any of them returns the same result. The colour helpers convert between colour values
 * and the text form that web content uses, and convertFontSize turns pixel sizes into CSS px.
 */
package app.base.exam.common.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import lib.common.foundation.AppGlobals;

/**
 * 题库页面取资源（文字、颜色、尺寸、图片）的入口，用应用的 Context，不需要传入。
 */
public class ErrorCodeUtil {

    private ErrorCodeUtil() {
    }

    /**
     * Looked up again on every call rather than stored, so each helper uses whatever AppGlobals
     * returns at that moment.
     */
    private static Context context() {
        return AppGlobals.getAppContext();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static String getMessage(int resId) {
        return getString(resId);
    }

    public static String getText(int resId) {
        return getString(resId);
    }

    public static String getErrorMessage(int resId) {
        return getString(resId);
    }

    /**
     * Substitutes args into the resource's format placeholders through Context.getString(int,
     * Object...).
     */
    public static String format(int resId, Object... args) {
        return context().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return format(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    /**
     * 颜色的 "#rrggbb" 文本（网页内容用）。颜色资源取其值；字符串资源（值本身是颜色文本）原样返回。
     */
    public static String getColorHex(int resId) {
        Resources res = context().getResources();
        // getResourceTypeName gives the type part of the resource's name, e.g. "color" for an
        // R.color id; every other type takes the string branch.
        if ("color".equals(res.getResourceTypeName(resId))) {
            // Masking with 0xffffff drops the alpha byte so %06x prints exactly six hex digits,
            // e.g. 0xFF3366CC gives "#3366cc"; without the mask the negative ARGB int would print
            // as eight digits.
            return String.format("#%06x", getColor(resId) & 0xffffff);
        }
        return res.getString(resId);
    }

    /** 颜色文本转颜色值；空或格式不对时为透明 */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        try {
            // Trimming lets padded text such as " #ff0000 " parse; Color.parseColor accepts
            // #RRGGBB, #AARRGGBB and named colours and throws IllegalArgumentException for
            // anything else.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    /** 尺寸资源的像素值（四舍五入） */
    public static int getDimension(int resId) {
        // getDimensionPixelSize rounds to whole pixels and keeps a non-zero dimension at least one
        // pixel.
        return context().getResources().getDimensionPixelSize(resId);
    }

    public static int getDimen(int resId) {
        return getDimension(resId);
    }

    public static int getDimensionSize(int resId) {
        return getDimension(resId);
    }

    /** 像素字号换成网页字号（CSS px，即 dp） */
    public static int convertFontSize(float pxSize) {
        // e.g. 36px on a density-3.0 screen gives Math.round(12.0) = 12.
        float density = context().getResources().getDisplayMetrics().density;
        return Math.round(pxSize / density);
    }
}
