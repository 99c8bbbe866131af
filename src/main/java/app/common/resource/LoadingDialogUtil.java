package app.common.resource;

import android.content.Context;

import app.util.ActivityUtil;
import app.dialog.LoginLoadingDialog;
import h.f.b0.f.log.Logger;

/**
 * Holds at most one dialog reference in a static field. It is shared across all screens.
 */
public class LoadingDialogUtil<S> {
    public static LoginLoadingDialog dialog;

    /**
     * Exceptions from dismissing are swallowed, and the reference is cleared either way.
     */
    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }

    public static void show(Context context) {
        if (ActivityUtil.isActivityDestroyed(context)) {
            return;
        }
        // show() never stacks a second dialog. showWithMessage does not make this check; it
        // dismisses any earlier dialog and replaces the reference.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        Logger.info("ApiUtil", "showLoadView");
        dialog = new LoginLoadingDialog(context);
        dialog.setMessage("正在加载，请稍候...").setHorizontal(false).show();
    }

    public static void showWithMessage(Context ctx, String msg) {
        dismiss();
        // No context, no window to show a dialog in.
        if (ctx == null) {
            return;
        }
        dialog = new LoginLoadingDialog(ctx);
        dialog.setMessage(msg).setHorizontal(false).setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
