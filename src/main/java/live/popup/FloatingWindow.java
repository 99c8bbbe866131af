/*
 * Hosts a caller-supplied view in a fixed-size 220×140 dp popup that one finger can drag and that
 * is placed at preset screen positions. The constructor inflates the popup and installs the drag
 * handler, and setContent moves a view into its container. showAtAnchor shows the popup at the
 * position for the mode given at construction, and updatePosition recomputes a position from the
 * current screen size. Across touch events the handler shares dragging, touchX and touchY to
 * follow the finger between moves.
 */
package live.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.briderix.resource.LayoutIds;
import app.course.res.ResourceIds;
import app.ui.metrics.DimensionUtils;
import app.common.util.ScreenUtils;

/**
 * 浮窗
 */
public class FloatingWindow {

    public int mode;
    public Context context;
    public int popupWidth;
    public int popupHeight;
    public int screenWidth;
    public int screenHeight;
    public View popupView;
    public PopupWindow popupWindow;
    public RelativeLayout floatingLayout;
    public View contentView;

    /**
     * Despite its name, true means a second finger was seen during the gesture, which blocks
     * moving until the next one-finger press.
     */
    public boolean dragging = false; //标志是否拖动中
    public float touchX, touchY; //手指按下的位置

    public FloatingWindow(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        popupWidth = DimensionUtils.dpToPx(context, 220);
        popupHeight = DimensionUtils.dpToPx(context, 140);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        popupView = LayoutInflater.from(this.context).inflate(LayoutIds.popup_window_floating, null);
        popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
        floatingLayout = popupView.findViewById(ResourceIds.floating_layout);
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A fresh one-finger press clears the block so a new drag can start.
                        if (event.getPointerCount() == 1) { //不是二指操作
                            dragging = false;
                        }
                        if (dragging == false) { //认为是点击时需要进行记住当前指头位置为初始位置
                            touchX = event.getRawX();
                            touchY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() > 1) { //二指操作，直接拦截，不移动浮窗
                            dragging = true;
                        }
                        if (dragging == false) { //不在拖动状态才移动浮窗
                            // Each move takes the finger's delta since the previous event, stores
                            // the new raw position and centres the window on the finger shifted by
                            // that delta. For example, a finger moving from raw x 490 to 500 with
                            // a 220 px width gives x = 500 + 10 − 110 = 400.
                            int x = (int) (event.getRawX() - touchX);
                            touchX = event.getRawX();
                            int y = (int) (event.getRawY() - touchY);
                            touchY = event.getRawY();
                            popupWindow.update((int) touchX + x - popupWidth / 2, (int) touchY + y - popupHeight / 2, -1, -1, true);
                        }
                        break;
                }
                // Returning true on the down event claims the gesture, so the following move
                // events keep arriving here.
                return true;
            }
        });
    }

    public void setContent(View view) {
        this.contentView = view;
        if (floatingLayout != null) {
            // A view can have only one parent, so it is detached from any current one first;
            // otherwise addView would throw.
            ViewParent viewParent = view.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(view);
            }
            floatingLayout.addView(view);
        }
    }

    public void dismiss() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void clearContent() {
        if (floatingLayout != null) {
            floatingLayout.removeAllViews();
        }
    }

    public void showAtAnchor(View anchor) {
        // Does nothing while already visible. Because NO_GRAVITY is used, x and y are raw window
        // coordinates.
        if (isShowing()) {
            return;
        }
        int x = 0;
        int y = 0;
        switch (mode) {
            case 0:
                x = screenWidth - popupWidth;
                // Integer division runs first. For a 1080 px wide screen and a 140 px popup height
                // this gives 1080/16 = 67, then 67·9 = 603, plus 140/3 = 46, so y = 649.
                y = screenWidth / 16 * 9 + popupHeight / 3;
                break;
            case 1: //右下方
                x = screenWidth;
                // Puts the popup's top edge 96 dp plus its own height above the bottom of the
                // screen.
                y = screenHeight - popupHeight - DimensionUtils.dpToPx(context, 96);
                break;
            case 2:
                x = screenWidth / 2 - popupWidth;
                y = screenWidth / 32 * 9 + popupHeight / 3;
                break;
            case 3:
                x = screenWidth;
                y = screenHeight - popupHeight - DimensionUtils.dpToPx(context, 96);
                break;
        }
        try {
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updatePosition(View anchor, int mode) {
        // Screen size is read again so that a rotation since construction is reflected. The passed
        // mode is used only here and does not replace the mode field, so a later showAtAnchor
        // still uses the constructor's mode.
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
        int x = 0;
        int y = 0;
        switch (mode) {
            case 0:
                x = screenWidth - popupWidth;
                y = screenWidth / 16 * 9 + popupHeight / 3;
                break;
            case 1: //右下方
                x = screenWidth;
                y = screenHeight - popupHeight - DimensionUtils.dpToPx(context, 96);
                break;
            case 2:
                x = screenWidth / 2 - popupWidth;
                y = screenWidth / 32 * 9 + popupHeight / 3;
                break;
            case 3:
                x = screenWidth;
                y = screenHeight - popupHeight - DimensionUtils.dpToPx(context, 96);
                break;
        }
        try {
            // A width and height of -1 leave the popup's current size unchanged, so only its
            // position moves.
            popupWindow.update(x, y, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
