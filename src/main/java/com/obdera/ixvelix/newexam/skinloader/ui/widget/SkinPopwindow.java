/*
 * PopupWindow that binds its content view to the popup skin and applies it in each constructor. On
 * dismiss it unbinds whatever view is the content view at that time.
 */
package com.obdera.ixvelix.newexam.skinloader.ui.widget;

import android.view.View;
import android.widget.PopupWindow;

import ui.theme.core.StatusBarTheme;

public class SkinPopwindow extends PopupWindow {
    public SkinPopwindow(View view) {
        super(view);
        applySkinForViews(view);
    }

    public SkinPopwindow(View view, int w, int h) {
        super(view, w, h);
        applySkinForViews(view);
    }

    public SkinPopwindow(View v, int width, int height, boolean focusable) {
        super(v, width, height, focusable);
        applySkinForViews(v);
    }

    private void applySkinForViews(View v) {
        //对弹窗内容应用换肤
        StatusBarTheme.popupSkin().bind(v).apply(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // getContentView() is the view given to the constructor unless setContentView replaced it
        // later, in which case the replacement is unbound.
        StatusBarTheme.popupSkin().unbind(getContentView());
    }
}
