/*
 * Dialog that applies the current skin to its content view on every show. The skin is applied
 * after super.show(), once the dialog's content exists, so repeated shows re-skin the same views.
 */
package com.obdera.ixvelix.newexam.skinloader.ui.widget;

import android.app.Dialog;
import android.content.Context;

import ui.theme.core.StatusBarTheme;

public class SkinDialog extends Dialog {
    public SkinDialog(Context context) {
        super(context);
    }

    public SkinDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SkinDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        super.show();
        //对对话框内容应用换肤
        StatusBarTheme.viewSkin().applySkin(findViewById(android.R.id.content), true);
    }
}
