/*
 * Stand-in (not part of the app) for the ToastUtils library (com.hjq.toast, served only from
 * JitPack, which the registry here does not reach): the style interface its callers implement.
 */
package com.hjq.toast;

/** How the toast looks and where it stands. */
public interface IToastStyle {
    int getGravity();

    int getXOffset();

    int getYOffset();

    int getZ();

    int getCornerRadius();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getMaxLines();

    int getPaddingStart();

    int getPaddingTop();

    int getPaddingEnd();

    int getPaddingBottom();
}
