/*
 * Wraps a plain Android Dialog whose content, built in code, is a vertical stack of a check box, a
 * confirm button and a cancel button. create returns the wrapper, and its setters reach straight
 * into the package-visible widgets of CheckDialog. The wrapper has no show method, so showing goes
 * through getDialog, and isChecked on that dialog reads the box afterwards.
 */
package player.widget.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The player's question dialog: a title, a "don't ask again" box and two buttons.
 */
public class TipDialog {

    public static class CheckDialog extends Dialog {
        /**
         * Package-visible so the outer TipDialog can set text, state and listeners without
         * accessors.
         */
        final CheckBox check;
        final Button confirm, cancel;

        CheckDialog(Context context) {
            super(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            check = new CheckBox(context);
            confirm = new Button(context);
            cancel = new Button(context);
            // The add order fixes the screen order: the check box on top, then confirm, then
            // cancel.
            root.addView(check);
            root.addView(confirm);
            root.addView(cancel);
            setContentView(root);
        }

        public boolean isChecked() {
            return check.isChecked();
        }
    }

    private CheckDialog dialog;

    private TipDialog(Context context) {
        dialog = new CheckDialog(context);
    }

    public static TipDialog create(Context context) {
        return new TipDialog(context);
    }

    public CheckDialog getDialog() {
        return dialog;
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setChecked(boolean checked) {
        dialog.check.setChecked(checked);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        dialog.confirm.setText(text);
        dialog.confirm.setOnClickListener(listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        dialog.cancel.setText(text);
        dialog.cancel.setOnClickListener(listener);
    }

    public void setConfirmTextColor(int color) {
        dialog.confirm.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        dialog.cancel.setTextColor(color);
    }

    /**
     * Dismisses only while the dialog is showing, so a call before show or a second call does
     * nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void release() {
        dismiss();
    }
}
