/*
 * Writes the stored device id and, when logged in, the user id into the shared common-parameter
 * map, then hands the map back to the app config; a null map leaves everything as it is.
 */
package app.bdp;

import app.config2.AppContext;

import java.util.Map;

public class CommonParams {
    public static void updateCommonParams() {

        Map<String, String> commonParams = getCommonParams();
        if (commonParams != null) {
            commonParams.put("bdp_uuid", UserPrefs.getBdpUuid());

            // 登录
            if (UserPrefs.isLoggedIn()) {
                commonParams.put("data_uid", UserPrefs.getUserId());
            } else {
                // Removing the id on logout keeps a previous user's id from lingering in the map.
                commonParams.remove("data_uid");
            }

            AppContext.getConfig()
                    .putCommonParams(commonParams)
                    .apply();
        }

    }

    public static Map<String, String> getCommonParams() {
        return (Map<String, String>) AppContext.get("COMMON_PARAMS");
    }
}
