package app.core.listener;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.result.ErrorInfo;
import app.result.ResultListener;

/**
 * Hands the result of a login or share screen (the Intent it finished with) to the caller's
 * ResultListener (ResultHandler's two entry points). A login answers in key_error_code /
 * key_response, a share in result ("complete", "error", "cancel") / response; a missing intent
 * or a cancelled screen is a cancel.
 */
public class ListenerManager {

    private static ListenerManager instance;

    public static synchronized ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    public void handleResultData(Intent data, ResultListener listener) {
        if (listener == null) {
            return;
        }
        if (data == null) {
            listener.onCancel();
            return;
        }
        String action = data.getStringExtra("key_action");
        if ("action_share".equals(action)) {
            String result = data.getStringExtra("result");
            String response = data.getStringExtra("response");
            if ("cancel".equals(result)) {
                listener.onCancel();
            } else if ("error".equals(result)) {
                listener.onError(new ErrorInfo(-6, "unknown error", String.valueOf(response)));
            } else {
                complete(listener, response == null ? "{\"ret\":0}" : response);
            }
            return;
        }
        int errorCode = data.getIntExtra("key_error_code", 0);
        if (errorCode != 0) {
            listener.onError(new ErrorInfo(errorCode, data.getStringExtra("key_error_msg"),
                    data.getStringExtra("key_error_detail")));
            return;
        }
        String response = data.getStringExtra("key_response");
        complete(listener, response == null ? "{}" : response);
    }

    /** Returns whether the result went to the listener. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, ResultListener listener) {
        if (listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            handleResultData(data, listener);
        } else {
            listener.onCancel();
        }
        return true;
    }

    private static void complete(ResultListener listener, String response) {
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new ErrorInfo(-4, "json error", response));
        }
    }
}
