/*
 * Serializes runtime device info into a JSON string holding a phone object and an apprun array
 * with one entry.
 */
package app.device;

import com.obdera.startup.entity.AppRunTimeInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoJson {
    /**
     * org.json drops a key whose value is null, so null getters leave fields out; a JSONException
     * is only logged, and the text built so far is still returned. A null info is not caught.
     */
    public static String buildDeviceJson(AppRunTimeInfo info) {
        JSONObject jsonObject = new JSONObject();
        JSONObject phone = new JSONObject();
        JSONObject object = new JSONObject();
        JSONArray appRunArray = new JSONArray();
        try {
            phone.put("brand", info.getMobileModel());
            phone.put("deviceid", info.getDeviceId());
            phone.put("platform", info.getMobileSystem());
            phone.put("resolution", info.getResolution());
            phone.put("version", info.getSystemVersion());
            jsonObject.put("phone", phone);
            JSONObject appRun = new JSONObject();
            appRun.put("appversion", info.getAppVersion());
            appRun.put("network", info.getNetType());
            appRun.put("operatorer", info.getOperator());
            appRun.put("runtime", info.getRunTime());
            appRunArray.put(appRun);
            jsonObject.put("apprun", appRunArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
}
