/*
 * Abstract dialog base that makes subclasses supply a content hook and a window hook, both run
 * from onCreate before the platform's own onCreate.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * @ Description:统一的弹框基类
 */
@Deprecated
public abstract class BaseDialog extends Dialog implements DialogInterface {

    /**
     *@Description 设置视图内容
     */
    public abstract void setupContent();

    /**
     *@Description 设置窗口样式
     */
    public abstract void setupWindow();


    public BaseDialog(Context context, int theme, int resId) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupContent runs before setupWindow, and both run before super.onCreate.
        setupContent();
        setupWindow();
        super.onCreate(savedInstanceState);
    }
}
