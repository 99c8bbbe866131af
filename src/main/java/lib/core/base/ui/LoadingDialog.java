/*
 * Static front for LoadingDialogManager's loading indicator; show and dismiss pass straight
 * through to it.
 */
package lib.core.base.ui;

import android.content.Context;

import app.state.LoadingDialogManager;

/**
 * 全局的请求中提示：即 LoadingDialogManager 的那一个，请求的回调（FavoriteManager 等）用它关掉。
 */
public class LoadingDialog {

    public static void show(Context context) {
        LoadingDialogManager.showLoading(context);
    }

    public static void dismiss() {
        LoadingDialogManager.dismissLoading();
    }
}
