/*
 * Keeps a device identifier in user preferences and pushes it into the shared request parameters.
 * fetchBdpUuid refreshes the parameters at once if an id is already stored. Otherwise, when the
 * network is up, it asks the server, strips the parentheses around the reply and reads its "uuid"
 * field. It then saves that value through saveUuidLocally and refreshes the parameters.
 */
package app.bdp;

import android.text.TextUtils;

import app.core.BaseApplication;
import app.common.util.NetworkUtils2;
import h.f.b0.f.log.Logger;
import app.request.provider.NormalProvider;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpUuidManager {
    /**
     * Used as the log tag of the request callbacks below.
     */
    public static final String defaultValue = "a";

    public static String getDefaultValue() {
        return defaultValue;
    }

    // 保存uuid
    public static void saveUuid(String uuid) {
        saveUuidLocally(uuid);
    }

    public static void fetchBdpUuid() {
        if (hasUuid()) {
            CommonParams.updateCommonParams();
            return;
        }
        // With no network nothing is requested and nothing is refreshed; the id is only fetched on
        // a later call.
        if (NetworkUtils2.isNetworkAvailable(BaseApplication.getContext())) {

            HashMap<String, String> params = new HashMap<>();

            NormalProvider uuidProvider = new NormalProvider(0,
                    "http://data.learning.example/bdp/get/uuid?", params) {
                @Override
                public void handleError(String failCallBack) {
                    Logger.warn(getDefaultValue(), "getBdpUuid failCallBack " + failCallBack);
                }

                @Override
                public void handleSuccess(String successCallBack) {
                    Logger.warn(getDefaultValue(), "getBdpUuid successCallBack s " + successCallBack);
                    if (TextUtils.isEmpty(successCallBack)) {
                        return;
                    }

                    JSONObject jsonObject;
                    // Starts empty, so a reply without a "uuid" field, or one that fails to parse,
                    // still reaches saveUuid with an empty string; optString also yields empty for
                    // a missing key.
                    String uuid = "";
                    // The response is wrapped in parentheses
                    String entityJson = successCallBack.replace("(", "").replace(")", "");

                    try {
                        jsonObject = new JSONObject(entityJson);
                        uuid = jsonObject.optString("uuid");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    saveUuid(uuid);
                    CommonParams.updateCommonParams();
                }
            };
            uuidProvider.requestData();
        }
    }

    public static Boolean hasUuid() {
        return !TextUtils.isEmpty(UserPrefs.getBdpUuid());
    }

    public static void saveUuidLocally(String uuid) {
        UserPrefs.INSTANCE.setBdpUuid(uuid);
    }
}
