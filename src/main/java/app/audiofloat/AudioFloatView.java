/*
 * Floating audio control laid out inside the inherited floatContainer window: a status icon, a
 * play/pause button and a close button. The panel is 80 dp wide when the play state is 2 and 120
 * dp with the close button otherwise. One touch listener serves all four views. On a child view it
 * only records which button was hit and returns false. On the container it drags the window by
 * rewriting layoutParams through windowManager. On release, a gesture that moved less than 10 px
 * on both axes counts as a tap and runs the recorded button's action: open the jump page, toggle
 * playback via AudioService, or hide and stop the service.
 */
package app.audiofloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obdera.briderix.base.audio.dialog.FloatView;

import app.res.drawable.DrawableRes2;
import app.res3.IdRes2;
import app.res3.LayoutRes2;
import app.player.device.PlayerUtil;
import player.audio.service.AudioManager2;
import player.audio.service.AudioService;

public class AudioFloatView extends FloatView implements View.OnTouchListener {

    /**
     * Status icon; shows the static float icon or the animated loading drawable (see setLoading),
     * and is capped at 20 dp square in initViews.
     */
    public ImageView flagView;
    public ImageView playView;
    /**
     * Close button; visible only while the panel is widened.
     */
    public ImageView closeView;
    /**
     * Context passed to the constructor; a tap on the status icon checks whether it is an
     * AudioService when building the jump intent.
     */
    public Context appContext;
    //按下时的相对位置
    public int startLayoutX;
    /**
     * Window offset copied from layoutParams on ACTION_DOWN; each ACTION_MOVE adds the total
     * travel to this start value rather than to the current position.
     */
    public int startLayoutY;
    // 按下时的原始位置, 用于判断是否在移动
    public int downRawX;
    public int downRawY;
    //当前touch的是哪个按钮
    public int touchedButton = 0;
    //移动的距离
    public int moveDx = 0;
    /**
     * Travel since the last ACTION_DOWN; ACTION_UP compares both values with the 10 px tap
     * threshold.
     */
    public int moveDy = 0;

    /**
     * Builds the child views once the superclass has set up floatContainer; appContext is stored
     * only afterwards, and initViews does not read it.
     */
    public AudioFloatView(Context context) {
        super(context);
        //初始化view
        initViews(context);
        appContext = context;
    }

    /**
     * The inflated layout, filling floatContainer; widenLayout and shrinkLayout change its width.
     */
    public View rootView;

    /**
     * Inflates the layout, looks up the three buttons by id and registers this class as touch
     * listener on them and on the container. A press that starts on a button is tagged by the
     * child branch and, once passed up, is dragged or tapped by the container branch. Ends at the
     * narrow 80 dp width with the close button hidden.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(Context context) {
        rootView = View.inflate(context, getLayoutId(), null);
        // These LinearLayout params are what widenLayout and shrinkLayout later cast and resize.
        floatContainer.addView(rootView,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
        );
        flagView = rootView.findViewById(IdRes2.briderix_audio_float_flag);
        playView = rootView.findViewById(IdRes2.briderix_audio_float_play);
        closeView = rootView.findViewById(IdRes2.briderix_audio_float_close);
        flagView.setMaxWidth(PlayerUtil.dpToPx(context, 20));
        flagView.setMaxHeight(PlayerUtil.dpToPx(context, 20));
        closeView.setOnTouchListener(this);
        floatContainer.setOnTouchListener(this);
        flagView.setOnTouchListener(this);
        playView.setOnTouchListener(this);
        shrinkLayout();
    }

    /**
     * Widens the panel to 120 dp and shows the close button. The width is written into the params
     * object at once, but setLayoutParams and the visibility change are posted together to the
     * view's queue.
     */
    public void widenLayout() {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        params.width = PlayerUtil.dpToPx(context, 120);
        rootView.post(new Runnable() {
            @Override public void run() {
                rootView.setLayoutParams(params);
                closeView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Swaps the status icon between the animated loading drawable and the static icon, and returns
     * quietly if initViews has not found the view. The drawable is started only if not already
     * running, so repeated calls with true don't restart the animation.
     */
    public void setLoading(boolean isLoading) {
        if (flagView == null) {
            return;
        }
        if (isLoading) {
            final Drawable drawable =
                    ContextCompat.getDrawable(getContext(), DrawableRes2.briderix_audio_float_loading);
            flagView.post(new Runnable() {
                @Override public void run() {
                    flagView.setImageDrawable(drawable);
                    Animatable animatable = (Animatable) drawable;
                    if (animatable != null && !animatable.isRunning()) {
                        animatable.start();
                    }
                }
            });
        } else {
            flagView.post(new Runnable() {
                @Override public void run() {
                    flagView.setImageResource(DrawableRes2.briderix_audio_float_icon);
                }
            });
        }
    }

    /**
     * Counterpart of widenLayout: 80 dp wide with the close button gone. initViews calls it so the
     * panel starts narrow.
     */
    public void shrinkLayout() {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        params.width = PlayerUtil.dpToPx(context, 80);
        rootView.post(new Runnable() {
            @Override public void run() {
                rootView.setLayoutParams(params);
                closeView.setVisibility(View.GONE);
            }
        });
    }

    public int getLayoutId() {
        return LayoutRes2.briderix_audio_float_layout;
    }

    /**
     * 更新播放控制器状态
     */
    public void onPlayStateChanged(final int state, int adState) {
        // State 2 gives the narrow panel and the pause icon. Every other value, including 0, gives
        // the wide panel with the close button and the start icon.
        if (state == 2) {
            shrinkLayout();
        } else {
            widenLayout();
        }
        if (playView != null) {
            playView.post(new Runnable() {
                @Override public void run() {
                    playView.setImageResource(
                            state == 2 ? DrawableRes2.briderix_audio_float_pause :
                                    DrawableRes2.briderix_audio_float_start);
                }
            });
        }
    }

    // 处理 view级别的Touch事件
    @Override public boolean onTouch(View v, MotionEvent event) {
        // Child views only tag the gesture: 1 for the flag icon, 2 for play, 3 for close.
        // Returning false leaves the event unconsumed so it can reach the container's listener,
        // which runs the code below.
        if (v.getId() == IdRes2.briderix_audio_float_flag) {
            touchedButton = 1; // 点击标志图标
            return false;
        } else if (v.getId() == IdRes2.briderix_audio_float_play) {
            touchedButton = 2; // 点击播放图标
            return false;
        } else if (v.getId() == IdRes2.briderix_audio_float_close) {
            touchedButton = 3; // 点击关闭图标
            return false;
        }

        // 移动的view事件处理
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时,记录当前坐标和悬浮窗位置
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                startLayoutX = layoutParams.x;
                startLayoutY = layoutParams.y;
                // Cleared so a press with no ACTION_MOVE still counts as a tap.
                moveDx = moveDy = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                //移动时,改变悬浮窗位置
                moveDx = (int) event.getRawX() - downRawX;
                moveDy = (int) event.getRawY() - downRawY;
                layoutParams.x = startLayoutX + moveDx;
                // Y moves opposite to the finger: dragging 30 px down from a start y of 200 sets y
                // to 170, while x follows the finger.
                layoutParams.y = startLayoutY - moveDy;
                //刷新悬浮窗位置
                windowManager.updateViewLayout(floatContainer, layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // 抬起时,如果拖动距离很小,视为点击
                if (Math.abs(moveDx) < 10 && Math.abs(moveDy) < 10) {
                    // Example: moveDx 4 and moveDy -7 are both under 10, so the recorded button's
                    // action runs; a drag of 12 px on either axis skips it. A press that began on
                    // the container leaves touchedButton at 0 and falls to default.
                    switch (touchedButton) {
                        case 1: // 跳转到指定页面
                            try {
                                // Opens the page whose action string AudioManager2 reports, only
                                // when it is non-empty. IS_USE_BUSINESS is added only when
                                // appContext is an AudioService whose controller and player item
                                // exist, and is the inverse of isBusinessDisabled.
                                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                                // non-activity context. Any failure, such as no matching activity,
                                // is printed and swallowed.
                                if (!TextUtils.isEmpty(AudioManager2.getJumpPath())) {
                                    Intent intent = new Intent(AudioManager2.getJumpPath());
                                    intent.putExtra("action_jump_extra", true);
                                    if (appContext instanceof AudioService
                                            && ((AudioService) appContext).getController() != null
                                            && ((AudioService) appContext).getController().getPlayerViewItem() != null) {
                                        intent.putExtra("IS_USE_BUSINESS",
                                                !((AudioService) appContext).getController().getPlayerViewItem().isBusinessDisabled());
                                    }
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    if (getContext() != null) {
                                        getContext().startActivity(intent);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2: // 切换 播放暂停状态
                            AudioService.sendCommand(context, "CMD_START_PAUSE");
                            break;
                        case 3: // 消失悬浮窗
                            // Removes the window before stopping the audio service.
                            hide();
                            AudioManager2.getInstance().stopAudioService(getContext());
                            break;
                        default:
                            break;
                    }
                }
                // Reset on every release so the next gesture starts with no button recorded.
                touchedButton = 0;
                break;
            default:
                break;
        }
        // Container events are always consumed, so after ACTION_DOWN the container keeps receiving
        // the MOVE and UP events of a drag.
        return true;
    }
}
