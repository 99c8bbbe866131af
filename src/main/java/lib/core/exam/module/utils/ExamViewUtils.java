/*
 * Helpers for the answering screen's progress dialog and for the screen size in pixels.
 */
package lib.core.exam.module.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 做题页的进度框与屏幕尺寸。
 */
public class ExamViewUtils {

    /** 复用已有的进度框（没有时新建），设置文字并显示 */
    public static ProgressDialog showProgress(Context context, ProgressDialog dialog, String message) {
        // Callers pass back the returned dialog, so repeated calls update one dialog instead of
        // stacking new ones.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
        }
        dialog.setMessage(message);
        // Skips show when the dialog is already visible, so only the message changes.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void dismissProgress(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** {宽, 高}，单位像素 */
    public static int[] getScreenSize(Context context) {
        // Uses the given context's resources, so the size matches that context's display metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
