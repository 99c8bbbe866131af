/*
 * Shows playback-speed choices as TextView children of a container and reports the chosen speed to
 * a SpeedListener. initContent inflates the layout and wires the clicks. A tap maps the view id to
 * a speed with speedOf, tells the listener, recolours the options and closes the popup.
 * highlightSpeed first resets every option to the default colour, then colours the one that
 * matches a speed; given 0, it asks the listener for the current speed. Orientation changes only
 * alter the options' vertical padding.
 */
package app.player.speed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.briderix.resource.ColorRes2;
import app.briderix.resource.LayoutIds;
import app.res.ids.ViewIds;
import app.player.device.PlayerUtil;

import app.lib.base.tools.ui.ScreenUtil;

import player.controls.dialog.BasePlayerPopup;

public class SpeedPopup extends BasePlayerPopup implements View.OnClickListener {
    public View rootView;
    /**
     * Shared by bindClicks and resetTextColors, and each recounts the container's children before
     * looping.
     */
    public int childCount;
    public ConstraintLayout speedContainer;
    public SpeedListener listener;

    /**
     * Context from the constructor, used for colours, dp conversion and the navigation bar height.
     */
    public final Context context5;

    public SpeedPopup(Context context) {
        super(context);
        this.context5 = context;
    }

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public interface SpeedListener {
        void onSpeedSelected(float speed);

        float getCurrentSpeed();
    }

    public final void bindClicks() {
        // A tap on the root view rather than an option dismisses the popup. Only TextView children
        // get this popup as their click listener.
        rootView.setOnClickListener(v -> onRootClick(v));
        childCount = speedContainer.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                if (speedContainer.getChildAt(i) instanceof TextView) {
                    speedContainer.getChildAt(i).setOnClickListener(this);
                }
            }
        }
    }

    /**
     * 竖屏-横屏切换监听
     *
     * @param orientation 当前横竖屏，11 按横屏处理
     */
    public void onOrientationChanged(int orientation) {
        if (speedContainer == null || context5 == null) return;
        // Orientation 11 counts as landscape, and any other value uses portrait padding.
        if (orientation == 11) {
            updatePadding(true);
        } else {
            updatePadding(false);
        }
    }

    /**
     * 在锚点view所在窗口的右上角显示
     */
    public void showAtAnchor(View anchor, boolean isVerticalScreen) {
        // 自动高亮当前倍速
        highlightSpeed(0);
        // highlightSpeed(0) makes the listener supply the current speed. In landscape the popup is
        // shifted down by the navigation bar height; in portrait it sits at the top right with no
        // offset.
        showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, 0, isVerticalScreen ? 0 : ScreenUtil.getNavigationBarHeight(context5));
    }

    @Override
    public void initContent(Context context) {
        rootView = LayoutInflater.from(context).inflate(LayoutIds.biz_switch_video_speed_layout, null, false);
        speedContainer = rootView.findViewById(ViewIds.cl_speed_parent);
        setContentView(rootView);
        // bindClicks reads rootView and speedContainer, so it runs after both are set.
        bindClicks();
    }

    @Override
    public void applyWindowSize(Context context, boolean landscape) {
        super.applyWindowSize(context, landscape);
        // Keeps the popup from taking input focus away from the window beneath it.
        setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        // With no listener a tap does nothing, and the popup does not close either.
        if (listener == null) return;
        final float speed = speedOf(v);
        listener.onSpeedSelected(speed);
        // speedOf never returns 0, so highlightSpeed uses this value without asking the listener
        // again.
        highlightSpeed(speed);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 选中变色（当前的倍速）
     */
    public final void highlightSpeed(float speed) {
        // 把所有倍速文本恢复为默认颜色
        resetTextColors();
        if (listener != null && context5 != null) {
            // 0 means no speed was given. Any speed outside 0.8, 1.2, 1.3, 1.5, 1.8 and 2.0, such
            // as 1.25, keeps the 1x option id.
            if (speed == 0) {
                speed = listener.getCurrentSpeed();
            }
            int id = ViewIds.smart_video_speed_1x0;
            if (speed == 0.8f) {
                id = ViewIds.smart_video_speed_0x8;
            } else if (speed == 1.2f) {
                id = ViewIds.smart_video_speed_1x2;
            } else if (speed == 1.3f) {
                id = ViewIds.smart_video_speed_1x3;
            } else if (speed == 1.5f) {
                id = ViewIds.smart_video_speed_1x5;
            } else if (speed == 1.8f) {
                id = ViewIds.smart_video_speed_1x8;
            } else if (speed == 2.0f) {
                id = ViewIds.smart_video_speed_2x0;
            }
            // findViewById returns null for an absent id, and instanceof is false for null, so a
            // missing option is skipped.
            if (rootView.findViewById(id) instanceof TextView) {
                TextView speed2x0View = ((TextView) rootView.findViewById(id));
                speed2x0View.setTextColor(context5.getResources().getColor(ColorRes2.player_main_color));
            }
        }
    }

    /**
     * 倍速的view的文本统一白色
     */
    public final void resetTextColors() {
        // Null until initContent sets it, in which case there is nothing to reset.
        if (speedContainer == null) return;
        childCount = speedContainer.getChildCount();
        if (childCount > 0 && context5 != null) {
            for (int i = 0; i < childCount; i++) {
                if (speedContainer.getChildAt(i) instanceof TextView) {
                    TextView textView = (TextView) speedContainer.getChildAt(i);
                    textView.setTextColor(context5.getResources().getColor(ColorRes2.player_white_ffffff));
                }
            }
        }

    }

    /**
     * view-ID对应的倍速
     */
    public final float speedOf(View v) {
        int id = v.getId();
        // Any id other than the six listed, including the 1x option, gives 1.0.
        float speed = 1.0f;
        if (id == ViewIds.smart_video_speed_0x8) {
            speed = 0.8f;
        } else if (id == ViewIds.smart_video_speed_1x2) {
            speed = 1.2f;
        } else if (id == ViewIds.smart_video_speed_1x3) {
            speed = 1.3f;
        } else if (id == ViewIds.smart_video_speed_1x5) {
            speed = 1.5f;
        } else if (id == ViewIds.smart_video_speed_1x8) {
            speed = 1.8f;
        } else if (id == ViewIds.smart_video_speed_2x0) {
            speed = 2.0f;
        }
        return speed;
    }

    /**
     * 设置padding
     */
    public final void updatePadding(boolean isLand) {
        // No null check here, so callers must make sure speedContainer is set, as
        // onOrientationChanged does.
        int count = speedContainer.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (speedContainer.getChildAt(i) instanceof TextView) {
                    TextView speedView = (TextView) speedContainer.getChildAt(i);
                    // Top and bottom padding are 18 dp in landscape and 12 dp in portrait. Left
                    // and right padding are always zero.
                    speedView.setPadding(0, PlayerUtil.dpToPx(context5, isLand ? 18.0f : 12.0f), 0,
                        PlayerUtil.dpToPx(context5, isLand ? 18.0f : 12.0f));
                }
            }
        }
    }

    private void onRootClick(View v) {
        dismiss();
    }

    /**
     * 释放监听器占用的内存
     */
    public void destroy() {
        // After this, onClick returns early and highlightSpeed only resets the colours.
        if(listener != null) {
            listener = null;
        }
    }
}
