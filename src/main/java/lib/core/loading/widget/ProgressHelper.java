/*
 * Keeps at most one progress dialog per Context in a weak map. show reuses a page's dialog, and
 * hide closes it and forgets it.
 */
package lib.core.loading.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.WeakHashMap;

/**
 * 按页面（Context）显示和关闭进度框，一个页面一个。
 */
public class ProgressHelper {

    /**
     * Weak keys let a destroyed page's entry go once its Context is collected.
     */
    private static final WeakHashMap<Context, ProgressDialog> DIALOGS = new WeakHashMap<>();

    public static void show(Context context, String message) {
        // A finishing Activity can't show a dialog, so none is created.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        ProgressDialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            DIALOGS.put(context, dialog);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hide(Context context) {
        // Removing the entry first means the next show builds a new dialog.
        ProgressDialog dialog = DIALOGS.remove(context);
        if (dialog != null && dialog.isShowing()) {
            // Any exception from dismiss is printed and swallowed.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
