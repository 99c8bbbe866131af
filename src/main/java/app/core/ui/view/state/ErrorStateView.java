package app.core.ui.view.state;

import android.content.Context;

import app.ui.common.widget.ErrorView;

/**
 * The page error view in the two states pages switch it between: a load error with its message
 * and the retry button, and the empty page (setEmptyMode) without it.
 */
public class ErrorStateView extends ErrorView {

    public ErrorStateView(Context context) {
        super(context);
    }

    /** The no-data icon and no retry button; the message is set after. */
    public void setEmptyMode() {
        clearState();
    }

    /** The network-error icon and the retry button. */
    public void setErrorMode() {
        resetState();
    }
}
