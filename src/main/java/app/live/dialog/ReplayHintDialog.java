/*
 * Non-cancelable hint dialog. The constructor inflates liveplus_dialog_replay_hint, keeps the view
 * with id tv_dialog_only_one as mHintText, and sets the window width to three quarters of the
 * screen's shorter side on a transparent background. showWithClick attaches the caller's listener
 * to that view and then shows the dialog. Neither back presses nor outside touches close it, so it
 * stays open until code dismisses it, for example from that listener.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.res3.LayoutRes2;
import app.res.ids2.ViewIds;

public class ReplayHintDialog extends Dialog {
    public TextView mHintText;

    public ReplayHintDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs from the constructor via init. It is final, so a subclass cannot override a method that
     * the constructor calls.
     */
    public final void initView(Context context) {
        View view = View.inflate(context, LayoutRes2.liveplus_dialog_replay_hint, null);
        mHintText = view.findViewById(ViewIds.tv_dialog_only_one);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The shorter side is used, so the width is the same in portrait and in landscape. For
        // example, a 1080 by 2340 display gives 1080.
        int mDialogWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Continuing the example, 1080 * 3 / 4 = 810 pixels. The integer division rounds down.
        layoutParams.width = mDialogWidth * 3 / 4;
        // A transparent window background means only the inflated layout's own drawing is visible
        // around the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
    }

    public final void init(Context context) {
        initView(context);
    }

    public void showWithClick(View.OnClickListener clickListener) {
        try {
            if (null != mHintText) {
                // The caller's listener is wrapped so that a null clickListener makes taps do
                // nothing instead of throwing.
                mHintText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != clickListener) {
                            clickListener.onClick(v);
                        }
                    }
                });
            }
            // Any exception thrown by show() is printed rather than propagated to the caller.
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
