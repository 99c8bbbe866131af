package app.base.widget;

import android.content.Context;

/**
 * Base of the page error views: a TitleBarView whose title is the error message and whose back
 * button is the retry button.
 */
public abstract class BaseErrorView extends TitleBarView {

    public BaseErrorView(Context context) {
        super(context);
    }
}
