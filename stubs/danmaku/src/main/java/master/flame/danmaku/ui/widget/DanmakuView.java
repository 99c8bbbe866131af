/*
 * Stand-in for DanmakuFlameMaster (com.github.ctiao, not served by the registry): only the members
 * the live part calls. Not part of the app.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * A plain view in place of the library's renderer: it keeps the danmakus added while started and
 * shown, and draws their texts one a line.
 */
public class DanmakuView extends View {
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private final Danmakus shown = new Danmakus();
    private boolean prepared;
    private boolean started;
    private boolean danmakuVisible = true;
    private long startedAt;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * This and showFPS do nothing here, whereas the library turns on its drawing cache or draws a
     * frame-rate counter.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void showFPS(boolean show) {
    }

    /** Reads the parser's danmakus and reports prepared (on the main thread, as the library does). */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.context = config;
        IDanmakus initial = parser == null ? null : parser.getDanmakus();
        if (initial != null) {
            for (BaseDanmaku d : initial.getCollection()) {
                shown.addItem(d);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        started = true;
        startedAt = SystemClock.uptimeMillis();
    }

    public void pause() {
        started = false;
    }

    public void resume() {
        started = true;
    }

    public boolean isPaused() {
        return !started;
    }

    public void stop() {
        started = false;
        shown.clear();
    }

    public void release() {
        stop();
        prepared = false;
    }

    /**
     * The library reports its danmaku timer, but this stub gives uptime since start(), still
     * counting time spent paused, and 0 whenever paused.
     */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startedAt : 0;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item == null || !prepared) {
            return;
        }
        // Unlike the library, danmakuShown fires as soon as an item is added rather than when
        // drawn, and items never expire: they stay until stop().
        shown.addItem(item);
        if (callback != null) {
            callback.danmakuShown(item);
        }
        invalidate();
    }

    public void show() {
        danmakuVisible = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        danmakuVisible = false;
        setVisibility(INVISIBLE);
    }

    public boolean isShown() {
        return danmakuVisible && super.isShown();
    }

    /** The danmakus on screen, oldest first. */
    public IDanmakus getCurrentVisibleDanmakus() {
        return shown;
    }

    public DanmakuContext getConfig() {
        return context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!danmakuVisible) {
            return;
        }
        float y = 0;
        for (BaseDanmaku d : shown.getCollection()) {
            paint.setColor(d.textColor);
            paint.setTextSize(d.textSize > 0 ? d.textSize : 24);
            y += paint.getTextSize() + d.padding;
            canvas.drawText(String.valueOf(d.text), d.padding, y, paint);
        }
    }
}
