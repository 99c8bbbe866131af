/*
 * Provides one shared Handler on the main looper. The Holder class creates it lazily on the first
 * call to getMainHandler.
 */
package skin.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainHandler() {
    }

    public static Handler getMainHandler() {
        return MainHandler.Holder.instance.mainHandler;
    }

    public static class Holder {
        public static MainHandler instance = new MainHandler();
    }
}
