/*
 * Sends last-position history to the server and reports the result through an optional
 * SyncCallback. Only a JSON reply with code 1 counts as success: it first marks every
 * LAST_POSITION row as synced and then calls onSuccess.
 */
package app.res.ids2.history;

import android.util.Log;

import h.f.b0.f.log.Logger;
import app.request.provider.NormalProvider;
import app.study.dao.LastPositionService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncHistoryRequest extends NormalProvider {

    public SyncCallback callback;

    public SyncHistoryRequest(String url, Map<String, String> params, SyncCallback callback) {
        super(1, url, params);
        this.callback = callback;
    }


    @Override
    public void handleError(String message) {
        Logger.debug("LastPositionProvider", message);
        if (null != callback) {
            callback.onFailure();
        }

    }

    @Override
    public void handleSuccess(String message) {
        Log.e("synshis" ,message);
        try {
            JSONObject json = new JSONObject(message);
            String code = json.optString("code");
            if ("1".equals(code)) {
                LastPositionService.resetSyncStatus();
                if (null != callback) {
                    callback.onSuccess();
                }
            } else {
                if (null != callback) {
                    callback.onFailure();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onFailure();
            }
        }
    }

    public interface SyncCallback {
        void onSuccess();

        void onFailure();
    }
}
