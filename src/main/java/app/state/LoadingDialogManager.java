/*
 * Keeps at most one loading dialog at a time in a static field shared by every caller. Each show
 * variant fills in defaults for cancelability, close button and message, then hands off to
 * showLoadingInternal. dismissLoading closes the dialog and forgets it, so the next show builds a
 * new one.
 */
package app.state;

import android.app.Dialog;
import android.content.Context;

import h.f.b0.f.log.Logger;
import app.ui.dialog3.LoadingDialog2;
import app.util.ActivityUtil;
import exam.result.upload.DialogUtils;

/**
 * 加载对话框管理类
 */
public class LoadingDialogManager<S> {

    public static final String TAG = "b";

    public static LoadingDialog2 dialog;

    /**
     * 关闭等待
     */
    public static void dismissLoading() {
        // Clearing the field after dismissing lets the next showLoadingInternal build a fresh
        // dialog rather than test a stale reference.
        if (dialog != null) {
            DialogUtils.dismiss(dialog);
            dialog = null;
        }
    }

    /**
     * 进行操作时使用的过渡界面
     */
    public static void showLoading(Context context) {
        showLoadingWithCancel(context, false);
    }

    public static void showLoadingWithCancel(Context context, boolean cancelable) {
        showLoadingWithOptions(context, cancelable, false);
    }

    public static void showLoadingWithMessage(Context context, boolean cancelable, String title) {
        showLoadingInternal(context, cancelable, false, title);
    }

    public static void showLoadingWithOptions(Context context, boolean cancelable, boolean showClose) {
        showLoadingInternal(context, cancelable, showClose, "");
    }


    public static void showLoadingInternal(Context context, boolean cancelable, boolean showClose, String title) {
        // Nothing is shown over an activity that is already finishing.
        if (ActivityUtil.isFinishing(context)) {
            return;
        }
        Dialog current = dialog;
        // A dialog already on screen is kept as is, so a second call does not change its title,
        // cancelability or close button. A dialog that exists but is not showing gets its field
        // overwritten by a new one.
        if (current != null && current.isShowing()) {
            return;
        }
        Logger.log(TAG, "showLoadViewInternal");
        dialog = new LoadingDialog2(context);
        dialog.setMessage(title);
        dialog.setCancelable(cancelable);
        // The single cancelable flag governs both back-key dismissal and dismissal by touching
        // outside.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCloseVisible(showClose).show();
    }
}
