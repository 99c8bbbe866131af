/*
 * Dialog base class using LoadingDialogStyle, with a helper that sets the window's width and
 * gravity, keeps it fully opaque and dims what lies behind it by half.
 */
package app.ui.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.res3.StyleRes;

/**
 * 自定义进度dialog
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context) {
        super(context, StyleRes.LoadingDialogStyle);//设置dialog背景色
    }

    /**
     * Width is in pixels or a LayoutParams constant; ExitDialog calls this in onCreate after
     * setContentView.
     */
    public void applyWindowLayout(int width, int gravity) {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.gravity = gravity;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;//设置黑暗度
        window.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
