/*
 * Shows and dismisses dialogs only when that can work, by finding the Activity behind a dialog's
 * context and checking whether it is finishing or destroyed. The extra show and dismiss names all
 * lead to show and dismiss. The class also gives small layout helpers: window setup before
 * showing, dp to pixel conversion, screen size, and the on-screen position of an activity's
 * content view.
 */
package exam.result.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * 对话框的安全显示与关闭（宿主 Activity 已结束时不动作），以及对话框布局用到的几个尺寸。
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Unwraps the dialog's context through ContextWrapper layers until an Activity appears. It
     * returns null when the chain ends in a plain Context, or at a wrapper whose base is itself,
     * which also keeps the loop from running forever.
     */
    private static Activity hostActivity(Dialog dialog) {
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }

    private static boolean hostAlive(Dialog dialog) {
        Activity activity = hostActivity(dialog);
        // A dialog with no Activity behind it counts as alive, so it is still shown.
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }

    /** 宿主还在且没在显示时才显示 */
    public static void show(Dialog dialog) {
        // The checks run in order: null, already showing, then the host walk. A second show call
        // while the dialog is visible does nothing.
        if (dialog != null && !dialog.isShowing() && hostAlive(dialog)) {
            dialog.show();
        }
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    /** 正在显示时关闭；宿主已销毁时关闭抛出的异常被忽略 */
    public static void dismiss(Dialog dialog) {
        // A null or hidden dialog returns early, so calling dismiss twice has no effect the second
        // time.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            // Dismiss can still throw after isShowing returned true, when the activity's window is
            // already gone. Only IllegalArgumentException is swallowed; any other exception
            // propagates to the caller.
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // window already detached from a destroyed activity
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }

    public static void dismissSafely(Dialog dialog) {
        dismiss(dialog);
    }

    public static void hideDialog(Dialog dialog) {
        dismiss(dialog);
    }

    public static void closeDialog(Dialog dialog) {
        dismiss(dialog);
    }

    /** 显示前的统一设置：透明窗口背景（内容自带圆角背景），可取消 */
    public static void setupDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is cleared so only the content's own background shows. A
            // dialog without a window skips this step but is still made cancelable.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);
    }

    /** 设置后显示（视图在首次显示时才创建） */
    public static void prepare(Dialog dialog) {
        // Setup runs before show so the transparent background is in place when the window first
        // draws.
        setupDialog(dialog);
        show(dialog);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !TextUtils.isEmpty(s);
    }

    /** 文字的额外行距：字号的 0.3 倍 */
    public static float getLineSpacing(float textSize) {
        // With 16px text the extra line spacing is 4.8px.
        return 0.3f * textSize;
    }

    /** {宽, 高}（像素） */
    public static int[] getScreenWidthHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel sizes come from the resources' current display metrics.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** 宿主页面内容区在屏幕上的位置 {x, y}，对话框从这里开始摆放 */
    public static int[] getDialogLocation(Activity activity) {
        int[] location = new int[2];
        // A null activity, or an activity with no content view, leaves the result at {0, 0}.
        if (activity == null) {
            return location;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.getLocationOnScreen(location);
        }
        return location;
    }
}
