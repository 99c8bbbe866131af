/*
 * Base for centred, draggable popups built on PopupWindow. The constructor inflates the subclass
 * layout, which must contain the outside and anim views, sizes the window from the anim view's
 * layout params and estimates the content size; a one-shot layout listener later replaces that
 * estimate with the laid-out size. Content touches go to a GestureController, whose single-finger
 * move callbacks turn raw-coordinate deltas into moveBy calls. show and dismiss animate animView,
 * and DismissAnimationListener closes the window when the exit animation ends.
 */
package popup;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import h.f.b0.f.log.Logger;
import app.drawable.AppIds;
import h.f.c0.a.control.GestureController;
import track.util.DensityUtils;
import track.util.OrientationUtils;
import app.common.util.ScreenUtils;

public abstract class BasePopupWindow implements GestureController.GestureListener, View.OnClickListener {
    public static final String TAG = BasePopupWindow.class.getSimpleName();
    public int screenWidth;
    public int screenHeight;
    /**
     * Content size in pixels: first the measurePopup estimate, then the laid-out size from the
     * global layout listener.
     */
    public int popupWidth;
    public int popupHeight;

    public OnDismissListener dismissListener;

    public GestureController gestureDetector;

    public PopupWindow popupWindow;
    public View contentView;
    public View outsideView;
    public View animView;
    public Context context;

    /**
     * Raw screen coordinates of the last handled drag point, used to compute per-event deltas.
     */
    public float lastX, lastY;
    /**
     * Set when a move event carries more than one pointer; dragging stays off until a
     * single-pointer gesture start clears it.
     */
    public boolean multiTouch = false;
    public boolean outsideTouchable = false;

    /**
     * Set by onClick before dismissing and cleared by DismissAnimationListener, so repeated
     * outside clicks during the exit animation do nothing.
     */
    public boolean dismissing = false;
    public boolean animating = false;

    public boolean landscape = true;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    public BasePopupWindow(final Context context, int width, int height) {
        this.context = context;

        screenWidth = ScreenUtils.getScreenWidth(this.context);
        screenHeight = ScreenUtils.getScreenHeight(this.context);

        landscape = !OrientationUtils.isPortrait(this.context);


        // getLayoutId and initContentViews run inside this constructor, before subclass field
        // initializers, so subclasses must not rely on their own fields there.
        contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);

        outsideView = findView(AppIds.id_popup_window_outside_view);
        animView = findView(AppIds.id_popup_window_anim_view);

        gestureDetector = new GestureController(this);

        contentView.setOnClickListener(new ContentClickListener(this));
        // Every touch goes to the gesture controller, and false is returned so the view's normal
        // handling, including its click listener, still receives the event.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getGestureDetector(BasePopupWindow.this) != null) {
                    getGestureDetector(BasePopupWindow.this).onTouch(v, event);
                }
                return false;
            }
        });

        // animView's params supply the window size: positive width or height arguments are treated
        // as dp and converted with dip2px, otherwise the layout's own values stay, and the
        // PopupWindow gets the same numbers.
        ViewGroup.LayoutParams layoutParams = animView.getLayoutParams();
        if (width > 0) {
            layoutParams.width = DensityUtils.dip2px(this.context, width);
        }

        if (height > 0) {
            layoutParams.height = DensityUtils.dip2px(this.context, height);
        }

        animView.setLayoutParams(layoutParams);

        popupWindow = new PopupWindow(contentView, layoutParams.width, layoutParams.height);
        popupWindow.setClippingEnabled(false);

        Logger.i(TAG, "BasePopupWindow measure width=" + layoutParams.width + " height=" + layoutParams.height);

        // Registered before showing; it fires on the first layout pass, and its size overwrites
        // what measurePopup computes below.
        setupGlobalLayoutListener();

        initContentViews();

        measurePopup();
    }

    public abstract int getLayoutId();

    public abstract void initContentViews();

    /**
     * Measures the content with unspecified specs to get its natural size, and a zero result falls
     * back to 400 by 300 dp. Exceptions are printed and leave the earlier sizes, zero during
     * construction.
     */
    public final void measurePopup() {
        try {
            int spec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(spec1, spec2);
            int dHeight = contentView.getMeasuredHeight();
            int dWidth = contentView.getMeasuredWidth();
            Logger.i(TAG, "initPopWindowSize measure width=" + dWidth + " height=" + dHeight);
            popupWidth = dWidth > 0 ? dWidth : DensityUtils.dip2px(this.context, 400.0F);
            popupHeight = dHeight > 0 ? dHeight : DensityUtils.dip2px(this.context, 300.0F);
            Logger.i(TAG, "initPopWindowSize measure popupWindowWidth=" + dWidth + " popupWindowHeight=" + dHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Unchecked cast: the caller's target type must match the found view; null comes back when the
     * id is absent.
     */
    public <T extends View> T findView(int id) {
        return (T) contentView.findViewById(id);
    }

    public abstract Animation getShowAnimation();

    public abstract Animation getDismissAnimation();

    /**
     * Refreshes the orientation flag and resets the offset to 0,0 through updatePopup, which with
     * CENTER gravity returns the window to the middle.
     */
    public void onConfigChanged(Configuration config) {
        landscape = !OrientationUtils.isPortrait(context);
        updatePopup();
    }

    /**
     * Only starts the exit animation; the window is closed and the listener notified in
     * DismissAnimationListener.onAnimationEnd. It does not set dismissing itself.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            Animation dismissAnimation = getDismissAnimation();
            dismissAnimation.setAnimationListener(new DismissAnimationListener(this));
            animView.startAnimation(dismissAnimation);
        }
    }

    public static GestureController getGestureDetector(BasePopupWindow instance) {
        return instance.gestureDetector;
    }

    /**
     * Centres the window with no offset in the anchor's window, then plays the show animation;
     * nothing happens when already showing or given a null view.
     */
    public void show(View view) {
        if (!isShowing() && view != null) {
            try {
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                animView.startAnimation(getShowAnimation());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Width and height of -1 keep the current size, while force=true applies the 0,0 position even
     * if it seems unchanged.
     */
    public void updatePopup() {
        try {
            popupWindow.update(0, 0, -1, -1, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * posX and posY are offsets added to the current window position through moveBy, not absolute
     * coordinates.
     */
    public void updatePosition(int posX, int posY) {
        moveBy(posX, posY);
    }

    @Override
    public void onGestureStart(int gestureType, MotionEvent event) {
        // A single-pointer move at gesture start clears the multi-touch flag and records the raw
        // point as the drag anchor.
        if (event != null && MotionEvent.ACTION_MOVE == event.getAction()) {
            if (event.getPointerCount() == 1) {
                multiTouch = false;
            }
            if (!multiTouch) {
                lastX = event.getRawX();
                lastY = event.getRawY();
                Logger.i(TAG, "onGestureBegin  lastX: " + lastX + " lastY: " + lastY + " screenWidth: " + screenWidth + " screenHeight" +
                        ":" + screenHeight);
            }
        }
    }

    @Override
    public void onGestureChanged(int gestureType, float scale, MotionEvent event) {
        if (event != null && MotionEvent.ACTION_MOVE == event.getAction()) {
            if (event.getPointerCount() > 1) {
                multiTouch = true;
            }

            // Example: lastX 100 and a raw x of 130 give offsetX 30 and lastX becomes 130, moving
            // the window 30 pixels right; while multiTouch is set nothing moves.
            if (!multiTouch) {
                int offsetX = (int) (event.getRawX() - lastX);
                lastX = event.getRawX();

                int offsetY = (int) (event.getRawY() - lastY);
                lastY = event.getRawY();

                moveBy(offsetX, offsetY);
            }

        }
    }

    /**
     * Reads the current x and y from the WindowManager.LayoutParams of the content view's parent,
     * or of its root view when the parent is not a ViewGroup, defaulting to 0,0, then adds the
     * offsets and keeps the size. Example: position 50,-20 plus offset 30,10 gives 80,-10.
     */
    public final void moveBy(int offsetX, int offsetY) {

        int tempX = 0, tempY = 0;
        if (popupWindow.getContentView().getParent() instanceof ViewGroup) {
            if (((ViewGroup) popupWindow.getContentView().getParent()).getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams top1 = (WindowManager.LayoutParams) ((ViewGroup) popupWindow.getContentView().getParent()).getLayoutParams();
                tempY = top1.y;
                tempX = top1.x;
                Logger.i(TAG, "onGestureChange1 tempX: " + tempX + " tempY: " + tempY);
            }
        } else if (popupWindow.getContentView().getRootView() instanceof ViewGroup) {
            if ((((ViewGroup) popupWindow.getContentView().getRootView()).getLayoutParams() instanceof WindowManager.LayoutParams)) {
                WindowManager.LayoutParams top2 = (WindowManager.LayoutParams) ((ViewGroup) popupWindow.getContentView().getRootView()).getLayoutParams();
                tempY = top2.y;
                tempX = top2.x;
                Logger.i(TAG, "onGestureChange2 tempX: " + tempX + " tempY: " + tempY);
            }
        }
        int xPos = tempX + offsetX;
        int yPos = tempY + offsetY;

        popupWindow.update(xPos, yPos, -1, -1, true);
        Logger.i(TAG, "onGestureChange  width: " + popupWidth + " height: " + popupHeight + " xPos: " + xPos + " yPos: " + yPos + " " +
                "tempX: " + tempX + " tempY: " + tempY);
    }

    @Override
    public void onGestureEnd(int gestureType, float scale, MotionEvent event) {
        Logger.i(TAG, "onGestureEnd  type: " + gestureType + " level: " + scale + " event: " + event.toString());
    }

    /**
     * No-op start and repeat callbacks for popup animation listeners; subclasses supply
     * onAnimationEnd. As an inner class each instance belongs to a BasePopupWindow, and the
     * ContentClickListener argument is ignored.
     */
    public abstract class BaseAnimationListener implements Animation.AnimationListener {

        public BaseAnimationListener() {
        }

        public BaseAnimationListener(ContentClickListener listener) {
            this();
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    }

    @Override
    public void onClick(View v) {
        // Dismisses only for clicks on the outside view while outsideTouchable is true and no
        // dismissal is in progress.
        if (v.getId() == AppIds.id_popup_window_outside_view && outsideTouchable && !dismissing) {
            dismissing = true;
            dismiss();
        }
    }

    /**
     * One-shot listener: it unregisters itself on the first global layout, using the older method
     * name before API 16, then stores the content view's actual width and height.
     */
    public void setupGlobalLayoutListener() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= 16)
                            getContentView(BasePopupWindow.this).getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        else
                            getContentView(BasePopupWindow.this).getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);

                        popupWidth = getContentView(BasePopupWindow.this).getWidth();
                        popupHeight = getContentView(BasePopupWindow.this).getHeight();

                        Logger.d(TAG, "BasePopupWindow OnGlobalLayoutListener width=" + popupWidth + " height=" + popupHeight);
                    }
                });
    }

    public static View getContentView(BasePopupWindow instance) {
        return instance.contentView;
    }

    public static OnDismissListener getDismissListener(BasePopupWindow instance) {
        return instance.dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    public static boolean setDismissing(BasePopupWindow instance, boolean dismissing) {
        instance.dismissing = dismissing;
        return dismissing;
    }

}
