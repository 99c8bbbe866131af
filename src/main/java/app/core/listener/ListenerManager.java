package app.core.listener;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.result.ErrorInfo;
import app.result.ResultListener;

/**
 * Hands the answer of a share/login screen (an activity result) to the listener that waits for it.
 * The answering screen puts "key_action" and "key_response" (a JSON text) in its result intent,
 * or "key_error_code", "key_error_msg" and "key_error_detail" when it failed.
 */
public class ListenerManager {

    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    private static ListenerManager instance;

    public static synchronized ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    /** Calls the listener with what the intent carries: a response, an error, or nothing (cancel). */
    public void handleResultData(Intent data, ResultListener listener) {
        if (listener == null) {
            return;
        }
        if (data == null) {
            listener.onCancel();
            return;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new ErrorInfo(errorCode, data.getStringExtra("key_error_msg"),
                    data.getStringExtra("key_error_detail")));
            return;
        }
        String response = data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new ErrorInfo(-4, "服务器返回数据格式有误!", response));
        }
    }

    /** True when the result was one this manager answers (an OK or canceled result with a listener). */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ResultListener listener) {
        if (listener == null) {
            return false;
        }
        if (resultCode == RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        if (resultCode == RESULT_OK) {
            handleResultData(data, listener);
            return true;
        }
        return false;
    }
}
