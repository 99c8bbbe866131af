/*
 * Keeps a single app-wide loading dialog in a static field and shows it only for a live context
 * when none is already showing. It dismisses that dialog without letting dismiss errors escape.
 */
package app.live.pad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.core.framework.util.ToastUtil;
import h.f.b0.f.log.Logger;
import app.core.ui.dialog.LoadingDialog;

public class LoadingHelper<S> {

    public static LoadingDialog loadingDialog;

    public static void dismissLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss throws, so the next showLoading always builds a fresh
            // dialog.
            loadingDialog = null;
        }
    }

    public static void showLoading(Context context) {
        if (isContextGone(context)) {
            return;
        }
        // Only one visible dialog at a time; a stored dialog that is not showing is simply
        // replaced.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        Logger.info("ApiUtil", "showLoadView");

        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public static boolean isContextGone(Context context) {
        if (context == null)
            return true;
        else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone;
            // non-Activity contexts count as live.
            return activity.isFinishing() ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        }
        return false;
    }

    public static void showToast(Context context, String msg) {
        if (context != null) {
            ToastUtil.show(context, msg);
        }
    }

}
