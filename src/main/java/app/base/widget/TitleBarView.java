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

}
