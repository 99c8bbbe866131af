package app.base.widget;

import android.content.Context;
import android.view.View;

/**
 * Title bar contract; resetState and clearState do nothing unless a subclass overrides them.
 */
public abstract class TitleBarView extends ViewComponent {

    public TitleBarView(Context _context) {
        super(_context);
    }

    public abstract void setTitleText(CharSequence text);

    public abstract void setTitleResId(int resid);

    public abstract void setOnActionClickListener(View.OnClickListener l);

    public void setBackVisible(boolean flag) {
        setBackButtonVisible(flag);
    }

    /**
     * The other name some views give setBackVisible; override one of the two.
     */
    public void setBackButtonVisible(boolean visible) {

    }

    public void resetState() {

    }

    public void clearState() {

    }

    /*
     * The error views' other names: the title is the message, the back button is the retry button
     * and the action listener is its click listener.
     */
    public void setErrorText(CharSequence text) {
        setTitleText(text);
    }

    public void setErrText(CharSequence text) {
        setTitleText(text);
    }

    public void setMessage(String message) {
        setTitleText(message);
    }

    public void setErrorText(int resId) {
        setTitleResId(resId);
    }

    public void setErrorTextRes(int resId) {
        setTitleResId(resId);
    }

    public void setRetryVisible(boolean visible) {
        setBackVisible(visible);
    }

    public void showRetryButton(boolean show) {
        setBackVisible(show);
    }

    /** A network error offers a retry; an empty answer does not. */
    public void setNetError(boolean isNetError) {
        setBackVisible(isNetError);
    }

    public void setOnRetryClickListener(View.OnClickListener l) {
        setOnActionClickListener(l);
    }

    public void setRetryClickListener(View.OnClickListener l) {
        setOnActionClickListener(l);
    }

    public void setRetryListener(View.OnClickListener l) {
        setOnActionClickListener(l);
    }

}
