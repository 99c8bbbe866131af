/*
 * Sends a request through NormalProvider with the given URL and parameters and turns the JSON
 * reply into a DataCallback result. Code "1" delivers the msg field, and anything else delivers an
 * error prefixed with 修改失败.
 */
package app.request;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.request.provider.NormalProvider;

import java.util.Map;

import org.json.JSONObject;

public class ModifyRequest extends NormalProvider {
    public DataCallback<String> callback;


    public ModifyRequest(String url, Map<String, String> params) {
        super(1, url, params);
    }


    @Override
    public void handleError(String error) {
        // setCallback must be called before any response arrives, because both handlers use the
        // callback without a null check.
        callback.onDataError(error);
    }

    @Override
    public void handleSuccess(String jsonString) {
        // An empty body invokes no callback at all; JSON that fails to parse reports an error.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject object = new JSONObject(jsonString);
                String code = object.optString("code");
                String msg = object.optString("msg");
                // optString gives "" for a missing code, so a reply without one counts as a
                // failure.
                if ("1".equals(code)) {
                    callback.onData(msg);
                } else {
                    callback.onDataError("修改失败," + msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onDataError("修改失败," + e.getMessage());
            }
        }


    }

    public void setCallback(DataCallback<String> callback) {
        this.callback = callback;
    }
}
