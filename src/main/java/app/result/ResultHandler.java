/*
 * Two static pass-throughs each log, under one fixed tag, the codes they receive and whether the
 * intent and listener are null. They then hand all arguments unchanged to the ListenerManager
 * singleton, and onActivityResultData returns its boolean as is.
 */
package app.result;

import android.content.Intent;

import app.core.listener.ListenerManager;
import app.util.log.SdkLog;

public class ResultHandler {

    /**
     * 处理回调
     *
     * @param uri      Intent
     * @param listener ResultListener
     */
    public static void handleResultData(Intent uri, final ResultListener listener) {
        SdkLog.info("openSDK_LOG.Tencent", "handleResultData() data = null ? " + (uri == null) + ", listener = null ? " + (listener == null));
        // Logging comes first, so the entry is recorded even if the delegate throws.
        ListenerManager.getInstance().handleResultData(uri, listener);
    }

    /**
     * 处理回调
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, final ResultListener listener) {
        SdkLog.info("openSDK_LOG.Tencent", "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode + ", data = null ? " + (data == null) + ", listener = null ? " + (listener == null));
        return ListenerManager.getInstance().onActivityResult(requestCode, resultCode, data, listener);
    }
}
