package app.live.danmu.renderer;

import android.app.Activity;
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
    public master.flame.danmaku.danmaku.model.android.DanmakuContext config;
    /**
     * Held weakly so the renderer does not keep the activity alive. Once it is collected,
     * showDanmaku does nothing and dpToPx returns dp unscaled.
     */
    public WeakReference<Activity> activityRef;
    public HashMap<Integer, Boolean> typeVisibility;

    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser parserFactory = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
        @Override
        public IDanmakus BaseDanmaku() {
            return new Danmakus();
        }
    };

    public BaseCacheStuffer.Proxy rendererListener = new BaseCacheStuffer.Proxy() {
        @Override
        public void b(BaseDanmaku danmaku) {
        }

        @Override
        public void a(BaseDanmaku danmaku, boolean byUser) {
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
        if (activityRef != null && activityRef.get() != null && !TextUtils.isEmpty(content)) {
            // config is created only in setup, so nothing is shown until setup has run on a
            // non-null view.
            if (config != null) {
                Logger.debug(TAG, "showDanmaku: " + LiveManager.getInstance().isDanmuOpen());
                SpannableString text = new SpannableString(content);
                SpannableString spannedContent = EmojiUtils.replaceEmojiSpans(activityRef.get().getApplicationContext(), text);
                BaseDanmaku danmaku = config.N.b(1);
                if (danmaku == null) {
                    Logger.error(TAG, "addDanmaku createDanmaku failed ");
                    return;
                }
                if (danmakuView == null) {
                    Logger.error(TAG, "addDanmaku mDanmakuView is null ");
                    return;
                }
                danmaku.c = spannedContent;
                danmaku.n = 5;
                danmaku.l = dpToPx(15.0F);
                danmaku.g = -1;
                danmaku.j = -16777216;
                danmaku.B(danmakuView.getCurrentTime());
                // Only a bordered message, such as a teacher's, gets this extra value; all others
                // keep the default.
                if (withBorder) {
                    danmaku.m_3 = -16711936;
                }
                // The danmaku is built either way, but it is added to the view only while danmaku
                // are open.
                if (LiveManager.getInstance().isDanmuOpen()) {
                    danmakuView.g(danmaku);
                }
            }
        }
    }

    public void setup() {
        // With a null view this does nothing and config stays null, which keeps showDanmaku
        // silent.
        if (danmakuView != null) {
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void d(master.flame.danmaku.danmaku.model.DanmakuTimer info) {
                }

                @Override
                public void b() {
                    danmakuView.u();
                }

                @Override
                public void a() {
                }

                @Override
                public void c(BaseDanmaku danmaku) {
                }
            });
            danmakuView.h(true);
            config = master.flame.danmaku.danmaku.model.android.DanmakuContext.a();
            config.k(1, 3.0F);
            config.l(true);
            config.o(1.2F);
            config.j(new SpannedCacheStuffer(), rendererListener);
            config.n(typeSettings);
            danmakuView.q(parserFactory, config);
            danmakuView.t(false);
        }
    }

    /**
     * scaledDensity follows the user's font size setting, and +0.5 rounds to nearest. Example: 15
     * dp at 1.5 gives 22.5 + 0.5, so 23 px.
     */
    public int dpToPx(float dp) {
        if (activityRef != null && activityRef.get() != null) {
            float scale = activityRef.get().getResources().getDisplayMetrics().scaledDensity;
            return (int) (dp * scale + 0.5F);
        }
        return (int) dp;
    }
}
