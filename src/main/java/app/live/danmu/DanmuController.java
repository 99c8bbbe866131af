/*
 * Controls the scrolling barrage: it keeps the show/hide choice in SharedPreferences, mirrors it
 * into LiveManager, and forwards text messages to a DanmakuRenderer. The constructor restores the
 * saved flag. start must then be called with a DanmakuView to build the renderer, apply the flag
 * to the view and register this object as LiveManager's listener. Before start, addDanmaku does
 * nothing, while show and hide still persist the flag.
 */
package app.live.danmu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import h.f.b0.f.log.Logger;
import app.live.module.callback.DanmuListener;
import app.resource.LiveManager;
import app.live.danmu.config.DanmuStatus;
import app.live.danmu.renderer.DanmakuRenderer;
import app.core.util.StringUtils;

import java.util.HashMap;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕控制器：负责弹幕渲染和显示控制
 */
public class DanmuController implements DanmuListener {

    public static final String TAG = "a";
    public Context context;
    public DanmakuRenderer renderer;
    public HashMap<Integer, Integer> typeSettings = new HashMap<>();
    public DanmakuView danmakuView;
    public SharedPreferences prefs;
    /**
     * Saved flag: empty when never set, which counts as shown, or one of the DanmuStatus values.
     */
    public String status;

    public DanmuController(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("danMuStatus", Context.MODE_PRIVATE);
        // Defaults to empty on first run, so the barrage starts open.
        status = prefs.getString("danMuStatusFlag", "");
        LiveManager.getInstance().setDanmuOpen(!DanmuStatus.HIDE_VALUE.equals(status));
        // Maximum lines per danmaku type, passed to the renderer: type 1, the type DanmakuRenderer
        // creates, gets 4 lines.
        typeSettings.put(1, 4);
    }

    @Override
    public void addDanmaku(String msg, boolean isTeacher) {
        if (renderer != null) {
            if (StringUtils.isImgChatMessage(msg)) {
                Logger.debug(TAG, "addDanmaku isImgChatMessage content: " + msg + " withBorder: " + isTeacher);
            } else {
                renderer.showDanmaku(msg, isTeacher);
            }
            Logger.debug(TAG, "addDanmaku content: " + msg + " withBorder: " + isTeacher);
        }
    }

    @Override
    public void show() {
        showDanmu();
    }

    @Override
    public void hide() {
        hideDanmu();
    }

    /**
     * commit writes synchronously, so the choice is restored by the next constructor call even
     * when no view is attached yet.
     */
    public void hideDanmu() {
        if (danmakuView != null) danmakuView.hide();
        prefs.edit().putString("danMuStatusFlag", DanmuStatus.HIDE_VALUE).commit();
        status = DanmuStatus.HIDE_VALUE;
    }

    /**
     * The view must not be null, because applyStatus uses it without a check. show is true for an
     * empty or SHOW_VALUE flag, which matches applyStatus.
     */
    public void start(Activity activity, DanmakuView view) {
        boolean show = TextUtils.isEmpty(status) || TextUtils.equals(status, DanmuStatus.SHOW_VALUE);
        danmakuView = view;
        renderer = new DanmakuRenderer(activity, typeSettings, view);
        renderer.setup();
        applyStatus();
        LiveManager.getInstance().setDanmuListener(this);
        LiveManager.getInstance().setDanmuShowing(show);
    }

    /**
     * Any flag other than empty or SHOW_VALUE hides the view.
     */
    public void applyStatus() {
        if (TextUtils.isEmpty(status)) {
            danmakuView.show();
        } else if (TextUtils.equals(status, DanmuStatus.SHOW_VALUE)) {
            danmakuView.show();
        } else {
            danmakuView.hide();
        }
    }

    public void showDanmu() {
        if (danmakuView != null) danmakuView.show();
        prefs.edit().putString("danMuStatusFlag", DanmuStatus.SHOW_VALUE).commit();
        status = DanmuStatus.SHOW_VALUE;
    }
}
