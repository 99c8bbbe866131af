package app.core.framework.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler on a worker looper (history.cache.TrackerBase's work thread). */
public class TaskHandler extends Handler {

    public TaskHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public Message obtain() {
        return obtainMessage();
    }
}
