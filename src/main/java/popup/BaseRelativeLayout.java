/*
 * Base for RelativeLayout-based views: both constructors store the context and call the subclass's
 * initViews, but create no handler. runOnMain and showToast run directly on the main thread and,
 * from other threads, create the main-looper SafeHandler on first use before posting to it.
 */
package popup;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.lib.common.util.SafeHandler;
import app.common.util.ToastUtils;
import track.util.ActivityUtils;

public abstract class BaseRelativeLayout extends RelativeLayout {

    public Context context;
    public SafeHandler handler;

    public BaseRelativeLayout(Context context) {
        super(context);
        this.context= context;
        initViews();
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        initViews();
    }

    public abstract void initViews();

    public final void initHandler() {
        if (handler == null) {
            handler = new SafeHandler(Looper.getMainLooper());
        }
    }

    public void runOnMain(Runnable runnable) {
        if (!ActivityUtils.isMainThread()) {
            initHandler();
            handler.postRunnable(runnable);
        } else {
            runnable.run();
        }
    }

    public void showToast(final String msg)
    {
        if (!ActivityUtils.isMainThread()) {
            initHandler();
            // msg is passed to ToastUtils as given, so null or empty text is not filtered here.
            handler.postRunnable(() -> ToastUtils.show(context, msg));
        } else {
            ToastUtils.show(context, msg);
        }
    }
}
