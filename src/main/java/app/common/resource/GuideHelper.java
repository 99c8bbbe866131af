/*
 * Shows one-time guide overlays: each is a full-screen dialog with one image pinned to the left or
 * right edge, dismissed by touching anywhere. A boolean under a caller-given key in the
 * "shared_guide_config" preferences decides whether a guide may appear, and touching the guide
 * clears it. Every guide calls the single static dismiss listener, which showExamGuide uses to
 * chain a right-hand guide after the left one.
 */
package app.common.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import app.core.util.DisplayUtil;
import app.res2.DrawableResIds;
import app.ui.dialog4.LoadingDialog2;

public abstract class GuideHelper {

    /**
     * One slot shared by all guides: a touch on any guide calls whatever listener is stored at
     * that moment, and each set call replaces the last, so a leftover listener also fires for
     * guides shown later.
     */
    public static GuideDismissListener dismissListener;

    /**
     * Set when the chained right exam guide is shown; nothing in this class clears it, so that
     * chaining happens at most once per process.
     */
    public static boolean guideShown;

    public interface GuideDismissListener {
        void onDismiss();
    }

    public static GuideDismissListener getDismissListener() {
        return dismissListener;
    }

    public static void setDismissListener(GuideDismissListener dismissListener) {
        GuideHelper.dismissListener = dismissListener;
    }

    /**
     * Shows the left exam guide, then installs a listener so that the first touch on it opens the
     * right one. Both guides use the key "exam_guide", so after a dismissal a later call shows
     * neither. If the left guide was already seen, no dialog appears, but the listener still stays
     * installed.
     */
    public static void showExamGuide(final Context context) {
        showLeftGuide(context, DrawableResIds.exam_prompt_text1, "exam_guide");
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        setDismissListener(new GuideDismissListener() {
            @Override
            public void onDismiss() {
                Context ctx = contextRef.get();
                if (ctx == null) return;
                // The right guide's own touch calls this same listener again; the flag turns that
                // second call into a no-op instead of reopening the right guide.
                if (!guideShown) {
                    guideShown = true;
                    showRightGuide(ctx, DrawableResIds.exam_prompt_text2, "exam_guide");
                }
            }
        });
    }

    /**
     * Shows the guide unless the flag under sharedPrefFlag is already false; the flag is written
     * only on touch, so a guide that is never touched shows again on the next call.
     */
    public static void showRightGuide(final Context ctx, int imageRes, final String sharedPrefFlag) {
        // 以前已经显示过,不再显示.
        final SharedPreferences sp = ctx.getSharedPreferences("shared_guide_config",
                Context.MODE_PRIVATE);
        // A key that was never written reads as true, meaning the guide has not been seen yet.
        Boolean shouldShow = sp.getBoolean(sharedPrefFlag, true);
        if (!shouldShow) return;
        final LoadingDialog2 dialog = new LoadingDialog2(ctx);
        RelativeLayout layout = new RelativeLayout(ctx);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        ImageView image = new ImageView(ctx);
        image.setImageResource(imageRes);
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParam.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // 20 dp converted to pixels and truncated by the cast: density 3.0 gives 60 px, and 1.33
        // gives 26 px.
        imageParam.rightMargin = (int) (DisplayUtil.density * 20.0F);
        image.setLayoutParams(imageParam);
        layout.addView(image);

        // A transparent full-size view drawn above the image; it has no listener of its own, so
        // touches on it pass up to the layout's touch listener.
        View view = new View(ctx);
        view.setBackgroundColor(0x00000000);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(view);

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener runs before the flag is written: showExamGuide's listener opens the
                // right guide from here under the same key, and that guide passes its check only
                // because the commit below has not happened yet.
                if (getDismissListener() != null) {
                    getDismissListener().onDismiss();
                }
                sp.edit().putBoolean(sharedPrefFlag, false).commit();
                dialog.cancel();
                // The first, unconsumed event already cancels the dialog, and the later events of
                // that gesture are not sent back here.
                return false;
            }
        });
        dialog.setContentView(layout);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The window is pinned to the top and sized to the default display, so the overlay covers
        // the whole screen.
        lp.gravity = Gravity.TOP;
        // 获取屏幕大小
        Display disp = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        lp.width = disp.getWidth();
        lp.height = disp.getHeight();
        mWindow.setAttributes(lp);
        dialog.show();
    }

    public static void showLeftGuide(final Context ctx, int imageRes, final String sharedPrefFlag) {
        // 以前已经显示过,不再显示.
        final SharedPreferences sp = ctx.getSharedPreferences("shared_guide_config",
                Context.MODE_PRIVATE);
        Boolean shouldShow = sp.getBoolean(sharedPrefFlag, true);
        if (!shouldShow) return;
        final LoadingDialog2 dialog = new LoadingDialog2(ctx);
        RelativeLayout layout = new RelativeLayout(ctx);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        ImageView image = new ImageView(ctx);
        image.setImageResource(imageRes);
        RelativeLayout.LayoutParams imageParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // No horizontal rule is added, so the image sits at the layout's left edge, 20 dp in.
        imageParam.leftMargin = (int) (DisplayUtil.density * 20.0F);
        imageParam.addRule(RelativeLayout.CENTER_VERTICAL);
        image.setLayoutParams(imageParam);
        layout.addView(image);

        View view = new View(ctx);
        view.setBackgroundColor(0x00000000);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        layout.addView(view);

        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getDismissListener() != null) {
                    getDismissListener().onDismiss();
                }
                sp.edit().putBoolean(sharedPrefFlag, false).commit();
                dialog.cancel();
                return false;
            }
        });
        dialog.setContentView(layout);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.TOP;
        // 获取屏幕大小
        Display disp = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        lp.width = disp.getWidth();
        lp.height = disp.getHeight();
        mWindow.setAttributes(lp);
        dialog.show();
    }
}
