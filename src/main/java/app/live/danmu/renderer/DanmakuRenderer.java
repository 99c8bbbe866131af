/*
 * Draws scrolling barrage items on a DanmakuView. setup configures the view and a DanmakuContext
 * with a parser that supplies an empty set, so every item comes from showDanmaku. The view starts
 * once it reports prepared. showDanmaku turns text into an emoji-aware spanned item, styles it,
 * and adds it at the view's current time if LiveManager says the barrage is open. The activity is
 * held weakly and supplies the application context and the display scale.
 */
package app.live.danmu.renderer;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import h.f.b0.f.log.Logger;
import app.resource.LiveManager;
import ui.emoji.util.EmojiUtils;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕渲染器：基于 DanmakuView 实现滚动弹幕的渲染
 */
public class DanmakuRenderer {

    public final String TAG = DanmakuRenderer.class.getSimpleName();
    public HashMap<Integer, Integer> typeSettings;
    public DanmakuView danmakuView;
    /**
     * Created in setup; while it is null, showDanmaku does nothing.
     */
    public master.flame.danmaku.danmaku.model.android.DanmakuContext config;
    /**
     * Weak so the renderer does not keep the activity alive; every use checks that it still
     * exists.
     */
    public WeakReference<Activity> activityRef;
    public HashMap<Integer, Boolean> typeVisibility;

    /**
     * Hands the view an empty set on prepare, so nothing is preloaded.
     */
    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser parserFactory = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };

    /**
     * No-op hooks passed with the cache stuffer in setup.
     */
    public BaseCacheStuffer.Proxy rendererListener = new BaseCacheStuffer.Proxy() {
        @Override
        public void releaseResource(BaseDanmaku danmaku) {
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean byUser) {
        }
    };

    public DanmakuRenderer(@NonNull Activity activity, HashMap<Integer, Integer> settings, DanmakuView danmakuView) {
        activityRef = new WeakReference<>(activity);
        typeSettings = settings;
        this.danmakuView = danmakuView;
        typeVisibility = new HashMap<>();
        typeVisibility.put(6, true);
        typeVisibility.put(4, true);
    }

    public void showDanmaku(String content, boolean withBorder) {
        // Needs a live activity, non-empty text and a prior setup call; otherwise it returns
        // silently.
        if (activityRef != null && activityRef.get() != null && !TextUtils.isEmpty(content)) {
            if (config != null) {
                Logger.debug(TAG, "showDanmaku: " + LiveManager.getInstance().isDanmuOpen());
                SpannableString text = new SpannableString(content);
                SpannableString spannedContent = EmojiUtils.replaceEmojiSpans(activityRef.get().getApplicationContext(), text);
                // Type 1 is the key that the typeSettings map from DanmuController limits to 4
                // lines.
                BaseDanmaku danmaku = config.mDanmakuFactory.createDanmaku(1);
                if (danmaku == null) {
                    Logger.error(TAG, "addDanmaku createDanmaku failed ");
                    return;
                }
                if (danmakuView == null) {
                    Logger.error(TAG, "addDanmaku mDanmakuView is null ");
                    return;
                }
                danmaku.text = spannedContent;
                danmaku.padding = 5;
                // dpToPx scales by scaledDensity, so the text size follows the user's font scale.
                danmaku.textSize = dpToPx(15.0F);
                danmaku.textColor = Color.WHITE;
                danmaku.textShadowColor = Color.BLACK;
                // Stamped with the view's current time so the item is scheduled at the present
                // position.
                danmaku.setTime(danmakuView.getCurrentTime());
                // Teacher messages, flagged by the controller's isTeacher argument, get a green
                // border.
                if (withBorder) {
                    danmaku.borderColor = Color.GREEN;
                }
                // When the barrage is closed the item is still built but dropped rather than
                // queued.
                if (LiveManager.getInstance().isDanmuOpen()) {
                    danmakuView.addDanmaku(danmaku);
                }
            }
        }
    }

    public void setup() {
        if (danmakuView != null) {
            // Drawing starts only after the view signals prepared, which follows the prepare call
            // below.
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer info) {
                }

                @Override
                public void prepared() {
                    danmakuView.start();
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }
            });
            danmakuView.enableDanmakuDrawingCache(true);
            config = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
            // Items scroll at 1.2 times the default speed, identical texts are merged, and
            // SpannedCacheStuffer lets the emoji spans draw.
            config.setDanmakuStyle(1, 3.0F);
            config.setDuplicateMergingEnabled(true);
            config.setScrollSpeedFactor(1.2F);
            config.setCacheStuffer(new SpannedCacheStuffer(), rendererListener);
            // Line limits per type come from the settings map given to the constructor.
            config.setMaximumLines(typeSettings);
            // Runs after the callback and config are set, because prepared() then starts the view.
            danmakuView.prepare(parserFactory, config);
            danmakuView.showFPS(false);
        }
    }

    /**
     * Example: 15 dp at scaledDensity 2.0 gives (int)(30.5) = 30, and at 3.0 gives (int)(45.5) =
     * 45. Without an activity the dp value is returned unscaled, so 15 stays 15.
     */
    public int dpToPx(float dp) {
        if (activityRef != null && activityRef.get() != null) {
            float scale = activityRef.get().getResources().getDisplayMetrics().scaledDensity;
            return (int) (dp * scale + 0.5F);
        }
        return (int) dp;
    }
}
