/*
 * Sends a request with the given parameters and turns the JSON reply into a string Callback. A
 * code field of "1" yields onSuccess with the msg text, while any other code or a parse error
 * yields onFailure. setCallback must be called before the reply arrives, because both handlers
 * call the callback directly.
 */
package app.player.task;

import android.text.TextUtils;

import app.request.provider.NormalProvider;

import h.f.b0.f.log.Logger;

import java.util.Map;

import org.json.JSONObject;

public class JsonCallbackRequest extends NormalProvider {
    public final String tag = JsonCallbackRequest.class.getSimpleName();

    public Callback<String> callback;

    public JsonCallbackRequest(String url, Map<String, String> paramsMap) {
        super(1, url, paramsMap);
    }

    @Override
    public void handleError(String error) {
        Logger.print(tag, ">>>>json " + error);
        callback.onFailure(error);
    }

    @Override
    public void handleSuccess(String success) {
        // An empty or null body calls neither callback method.
        if (!TextUtils.isEmpty(success)) {
            Logger.print(tag, ">>>>json " + success);
            try {
                JSONObject json = new JSONObject(success);
                String code = json.optString("code");
                String info = json.optString("msg");
                // optString returns an empty string for a missing key, so a reply without a code
                // counts as failure.
                if (!"1".equals(code)) {
                    callback.onFailure("" + info);
                } else {
                    callback.onSuccess(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure("" + e.getMessage());
            }
        }
    }

    public void setCallback(Callback<String> callback) {
        this.callback = callback;
    }
}
