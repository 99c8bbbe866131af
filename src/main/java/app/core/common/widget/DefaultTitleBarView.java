package app.core.common.widget;

import android.content.Context;

import app.ui.common.widget.TitleBarView;

/**
 * The title bar base pages get when they name none: the common TitleBarView.
 */
public class DefaultTitleBarView extends TitleBarView {

    public DefaultTitleBarView(Context context) {
        super(context);
    }
}
