/*
 * Base for LinearLayout-based views that need main-thread work and toasts. Every constructor
 * funnels into the three-argument one, which stores the context, creates a main-looper SafeHandler
 * and then calls the subclass's initViews. runOnMain and postToast run work inline on the main
 * thread and post it through the handler from other threads.
 */
package popup;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.lib.common.util.SafeHandler;
import app.common.util.ToastUtils;
import track.util.ActivityUtils;

public abstract class BaseLinearLayout extends LinearLayout {
    public Context context;
    public SafeHandler handler;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The handler is created before initViews so subclass setup can already call runOnMain or
        // postToast; because initViews runs inside this constructor, subclass field initializers
        // have not run yet.
        initHandler();
        initViews();
    }

    public static void showToast(BaseLinearLayout layout, String msg) {
        layout.showToast(msg);
    }

    public abstract void initViews();

    public final void initHandler() {
        if (handler == null) {
            handler = new SafeHandler(Looper.getMainLooper());
        }
    }

    public void runOnMain(Runnable runnable) {
        if (!ActivityUtils.isMainThread()) {
            handler.postRunnable(runnable);
        } else {
            runnable.run();
        }
    }

    public final void showToast(final String msg) {
        // Null or empty messages are dropped, so callers need no check of their own.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.show(context, msg);
    }

    public void postToast(String msg) {
        if (!ActivityUtils.isMainThread()) {
            handler.postRunnable(() -> showToast(msg));
        } else {
            showToast(msg);
        }
    }

}
