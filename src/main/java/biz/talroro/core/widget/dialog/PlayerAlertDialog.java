/*
 * Builds an alert dialog in code: a vertical column of title, message and check box, above a row
 * holding the negative and positive buttons. The constructor creates all of these views and
 * exposes them as final fields. Setters change text, colour, visibility or click listeners on
 * them. Builder.with makes one dialog with the check box hidden, forwards each setter to it, and
 * build returns that same instance, so the dialog the caller shows is the one that dismiss and
 * release act on.
 */
package biz.talroro.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The player's prompt: title, message, a check box and a negative and a positive button.
 */
public class PlayerAlertDialog extends Dialog {
    /**
     * The buttons are plain TextViews, so a click does something only once setNegativeButton or
     * setPositiveButton has given it a listener.
     */
    public final TextView titleView, messageView, negativeButton, positiveButton;
    public final CheckBox checkBox;

    public PlayerAlertDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleView = new TextView(context));
        root.addView(messageView = new TextView(context));
        root.addView(checkBox = new CheckBox(context));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(negativeButton = new TextView(context));
        buttons.addView(positiveButton = new TextView(context));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into titleView instead of the window's own title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden title takes no space and the message moves up to
     * fill it.
     */
    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeButtonColor(int color) {
        negativeButton.setTextColor(color);
    }

    public void setPositiveButtonColor(int color) {
        positiveButton.setTextColor(color);
    }

    public void setNegativeButtonVisible(boolean visible) {
        negativeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCheckboxVisible(boolean visible) {
        checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public PlayerAlertDialog getDialog() {
        return this;
    }

    public boolean isCheckboxChecked() {
        return checkBox.isChecked();
    }

    /**
     * Drops both button listeners so the dialog stops holding them. It does not dismiss the
     * dialog, so call it after dismiss, as Builder.release does.
     */
    public void destroy() {
        negativeButton.setOnClickListener(null);
        positiveButton.setOnClickListener(null);
    }

    /** Fills one dialog and keeps it, so dismiss and release reach the one shown. */
    public static class Builder {
        private PlayerAlertDialog dialog;

        public static Builder with(Context context) {
            Builder builder = new Builder();
            builder.dialog = new PlayerAlertDialog(context);
            // Every dialog made by the builder starts with the check box hidden. Builder has no
            // setter to show it, so a caller who needs it calls build().setCheckboxVisible(true).
            builder.dialog.setCheckboxVisible(false);
            return builder;
        }

        public void setMessage(String message) {
            dialog.setMessage(message);
        }

        public void setTitleVisible(boolean visible) {
            dialog.setTitleVisible(visible);
        }

        public void setPositiveButton(String text, View.OnClickListener listener) {
            dialog.setPositiveButton(text, listener);
        }

        public void setNegativeButton(String text, View.OnClickListener listener) {
            dialog.setNegativeButton(text, listener);
        }

        public void setPositiveTextColor(int color) {
            dialog.setPositiveButtonColor(color);
        }

        public void setNegativeTextColor(int color) {
            dialog.setNegativeButtonColor(color);
        }

        public void setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
        }

        public void dismiss() {
            dialog.dismiss();
        }

        public PlayerAlertDialog build() {
            return dialog;
        }

        /**
         * Dismisses first and then clears the listeners, so no button can fire on a dialog whose
         * listeners are already gone.
         */
        public void release() {
            dialog.dismiss();
            dialog.destroy();
        }
    }
}
