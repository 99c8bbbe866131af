package lib.core.base.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 全局的请求中提示：同一时刻只显示一个，show 时关掉上一个。
 */
public class LoadingDialog {

    private static WeakReference<ProgressDialog> current;

    public static void show(Context context) {
        dismiss();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        current = new WeakReference<>(dialog);
    }

    public static void dismiss() {
        ProgressDialog dialog = current == null ? null : current.get();
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        current = null;
    }
}
