package app.lib.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Handler whose message handling never throws into the looper: an exception in a callback or a
 * posted task is logged and dropped. Without a looper argument it uses the calling thread's
 * looper, or the main looper on a thread that has none.
 */
public class SafeHandler extends Handler {

    private static final String TAG = "SafeHandler";

    public SafeHandler() {
        this(defaultLooper(), null);
    }

    public SafeHandler(Looper looper) {
        this(looper, null);
    }

    public SafeHandler(Handler.Callback callback) {
        this(defaultLooper(), callback);
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    private static Looper defaultLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            Log.e(TAG, "message " + msg.what + " failed", t);
        }
    }

    // ---- 任务 ----

    public boolean postRunnable(Runnable r) {
        return r != null && post(r);
    }

    public boolean postTask(Runnable r) {
        return postRunnable(r);
    }

    public boolean postSafely(Runnable r) {
        return postRunnable(r);
    }

    public boolean postDelayedTask(Runnable r, long delayMillis) {
        return r != null && postDelayed(r, delayMillis);
    }

    public void removeTask(Runnable r) {
        if (r != null) {
            removeCallbacks(r);
        }
    }

    // ---- 消息 ----

    public Message obtain() {
        return obtainMessage();
    }

    public Message obtain(int what) {
        return obtainMessage(what);
    }

    public boolean send(Message msg) {
        return msg != null && sendMessage(msg);
    }

    public boolean sendMsg(Message msg) {
        return send(msg);
    }

    /** 同 sendMessage，给上传等后台任务回送结果用 */
    public boolean deliverMessage(Message msg) {
        return send(msg);
    }

    public boolean sendDelayed(int what, long delayMillis) {
        return sendEmptyMessageDelayed(what, delayMillis);
    }

    public boolean sendEmptyDelayed(int what, long delayMillis) {
        return sendEmptyMessageDelayed(what, delayMillis);
    }

    /** 开始：立即发出 what（之前排着的同一 what 先清掉），回调里再用 sendDelayed 续下一次 */
    public void start(int what) {
        removeMessages(what);
        sendEmptyMessage(what);
    }

    /** 停止：清掉排着的 what */
    public void cancel(int what) {
        removeMessages(what);
    }

    /** 清掉所有排着的消息与任务 */
    public void cancel() {
        removeCallbacksAndMessages(null);
    }
}
