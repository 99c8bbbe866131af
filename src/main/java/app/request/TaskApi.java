/*
 * Builds the URL and signed parameters for TaskRequest types. getInstance creates the single
 * instance and loads the configuration properties that buildParams reads, and getUrl reloads them
 * on every call. For SAVE_DO_TASK_DATA the task fields come from the parameters stored on the enum
 * constant, and the URL is returned without a query string.
 */
package app.request;

import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.prefs2.SiteCode;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

public class TaskApi extends BaseConfig {
    public static TaskApi instance;
    public static Properties properties;

    public TaskApi() {
        instance = this;
    }

    public synchronized static TaskApi getInstance() {
        if (instance == null) {
            instance = new TaskApi();
            properties = ConfigManager.getInstance().getProperties();
        }
        return instance;
    }

    public Map<String, String> buildParams(BaseType type) {
        Map<String, String> map = new HashMap<>();
        String key = properties.getProperty("PERSONAL_KEY3");
        String enKey = properties.getProperty("PERSONAL_KEY");
        String domain = properties.getProperty("domain");
        String random = String.valueOf(new Random().nextLong());
        String userAgent = AppUtil.getVersionName(BaseApplication.appContext);
        String uuid = PreferenceStore.getInstance().getUusid();
        PreferenceStore.getInstance().getLongTime();
        String userId = UserSession.getUusid();
        String siteId = SiteCode.getSiteCode();
        String time = DateUtil.formatDate(new Date());

        map.put("random", String.valueOf(new Random().nextLong()));
        map.put("appFlag", "1");
        switch ((TaskRequest) type) {
            case SAVE_DO_TASK_DATA:
                // These values come from TaskRequest.addParam. An entry that was never added is
                // null here, is concatenated into the signature as "null", and is put into the map
                // as a null value.
                String taskType = type.getMap().get("taskType");
                String count = type.getMap().get("count");
                String isFree = type.getMap().get("isFree");
                // The signed fields, in order, are taskType, count, isFree, user ID, site code,
                // the int 1 (appended as "1"), version name, time, the stored uuid and the
                // PERSONAL_KEY3 property, hashed by Md5Util.
                String pkey = Md5Util.md5Utf8(taskType + count + isFree + userId + siteId + 1 + userAgent + time + uuid + key);

                map.put("count", count);
                map.put("isFree", isFree);
                map.put("count", count);
                map.put("ltime", PreferenceStore.getInstance().getLongTime());
                map.put("pkey", pkey);
                map.put("platformSource", "1");
                map.put("siteID", siteId);
                map.put("taskType", taskType);
                // time is the same string hashed into pkey above, so the sent and signed values
                // stay equal.
                map.put("time", time);
                map.put("userID", userId);
                map.put("version", userAgent);
                break;
        }
        return map;
    }

    public String getUrl(BaseType type) {
        // This reassigns the shared static properties, so buildParams calls made afterwards read
        // the freshly loaded set.
        properties = ConfigManager.getInstance().getProperties();
        properties.getProperty("courseapi");
        String url = "";
        switch ((TaskRequest) type) {
            case SAVE_DO_TASK_DATA:
                url = properties.getProperty("mobileapi") + properties.getProperty("SAVE_DO_TASK_DATA");
                break;
        }
        return url;
    }


}
