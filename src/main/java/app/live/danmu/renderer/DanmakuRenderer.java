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
import m.a.a.a.c_2;
import m.a.a.b.a.d;
import m.a.a.b.a.l_2;
import m.a.a.b.a.r.b_2;
import m.a.a.b.a.r.f_2;
import m.a.a.b.a.r.k_2;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕渲染器：基于 DanmakuView 实现滚动弹幕的渲染
 */
public class DanmakuRenderer {

    public final String TAG = DanmakuRenderer.class.getSimpleName();
    public HashMap<Integer, Integer> typeSettings;
    public DanmakuView danmakuView;
    public m.a.a.b.a.r.d config;
    /**
     * Held weakly so the renderer does not keep the activity alive. Once it is collected,
     * showDanmaku does nothing and dpToPx returns dp unscaled.
     */
    public WeakReference<Activity> activityRef;
    public HashMap<Integer, Boolean> typeVisibility;

    public m.a.a.b.b.a parserFactory = new m.a.a.b.b.a() {
        @Override
        public l_2 d() {
            return new f_2();
        }
    };

    public b_2.a rendererListener = new b_2.a() {
        @Override
        public void b(d danmaku) {
        }

        @Override
        public void a(d danmaku, boolean byUser) {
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
                d danmaku = config.N.b(1);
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
            danmakuView.setCallback(new c_2.d() {
                @Override
                public void d(m.a.a.b.a.f_2 info) {
                }

                @Override
                public void b() {
                    danmakuView.u();
                }

                @Override
                public void a() {
                }

                @Override
                public void c(d danmaku) {
                }
            });
            danmakuView.h(true);
            config = m.a.a.b.a.r.d.a();
            config.k(1, 3.0F);
            config.l(true);
            config.o(1.2F);
            config.j(new k_2(), rendererListener);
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
