/*
 * Keeps at most one loading dialog in a static field. show cancels any previous dialog, then
 * creates and shows a new one with the message. dismiss cancels the dialog and clears the field.
 */
package app.dialog2;

import android.app.Activity;
import android.content.Context;

import app.ui.dialog3.LoadingDialog2;

public abstract class LoadingDialogManager {
    public static LoadingDialog2 dialog;

    public static void show(Context context, String msg) {
        // The context is cast to Activity, so any other Context type throws ClassCastException. A
        // finishing activity gets no dialog.
        if (context == null || ((Activity) context).isFinishing())
            return;
        if (null != dialog) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dialog = new LoadingDialog2(context);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setMessage(msg);
    }

    public static void dismiss(Context context) {
        if (context == null)
            return;
        if (null != dialog) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }

}
