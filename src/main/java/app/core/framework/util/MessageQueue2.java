package app.core.framework.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread message handler for timers and delayed UI work (countdowns, hiding menus): a
 * Handler on the main looper with the given callback.
 */
public class MessageQueue2 extends Handler {

    public MessageQueue2() {
        super(Looper.getMainLooper());
    }

    public MessageQueue2(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public MessageQueue2(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
