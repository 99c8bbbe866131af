/*
 * Builds the URL and signed parameters for the SAVE_DO_TASK_DATA upload used by TaskPlayTracker.
 * getInstance creates the shared builder and loads the static config Properties, which buildParams
 * reads for the signing secret. buildUrl reloads it and joins the mobileapi base with the path
 * stored under the request's own name. The pkey is an MD5 over request values, two uusid copies,
 * site, platform, channel, time and a secret, in a fixed order; reordering changes the hash.
 */
package app.player.task;

import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.crypto.Md5Util;
import h.f.b0.f.log.Logger;
import app.prefs2.SiteCode;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

/**
 * 任务请求构建器
 * 用于构建任务相关的API请求
 */
public class TaskRequestBuilder extends BaseConfig {
    public static TaskRequestBuilder instance;
    public final String tag = TaskRequestBuilder.class.getSimpleName();
    /**
     * Static and shared. getInstance sets it and every buildUrl refreshes it, and buildParams
     * reads whatever was loaded last.
     */
    public static Properties config;

    public TaskRequestBuilder() {
        instance = this;
    }

    /**
     * 获取单例实例
     */
    public static synchronized TaskRequestBuilder getInstance() {
        // The constructor also sets instance, but config is loaded only on this path.
        if (instance == null) {
            instance = new TaskRequestBuilder();
            config = ConfigManager.getInstance().getProperties();
        }
        return instance;
    }

    public Map<String, String> buildParams(BaseType baseType) {
        // 配置参数
        String pkey3 = config.getProperty("PERSONAL_KEY3");
        String pkey = config.getProperty("PERSONAL_KEY");
        String domain = config.getProperty("domain");

        // 随机数
        String random = String.valueOf(new Random().nextLong());

        Map<String, String> paramMap = new HashMap<>();

        // 获取版本信息
        String version = AppUtil.getChannel(BaseApplication.appContext);
        // uusid comes from two sources, the preference store and the user session, and each goes
        // into the hash at its own position.
        String storedUusid = PreferenceStore.getInstance4().getUusid();
        PreferenceStore.getInstance4().getLtime();
        String uusid = UserSession.getUusid();
        
        // 固定参数
        String platformSource = "1";
        String appFlag = "1";
        String siteID = SiteCode.getSiteCode();
        String time = DateUtil.formatDate(new Date());

        TaskRequestType requestType = ((TaskRequestType)baseType);

        // 通用参数
        paramMap.put("random", random);
        paramMap.put("appFlag", appFlag);

        // 根据请求类型设置特定参数
        String pKey;
        switch (requestType) {
            case SAVE_DO_TASK_DATA:
                String count = requestType.getMap().get("count");
                String isFree = requestType.getMap().get("isFree");
                String taskType = requestType.getMap().get("taskType");
                // Order: taskType, count, isFree, session uusid, site id, platform source,
                // channel, time, stored uusid, PERSONAL_KEY3. For example, taskType "1", count "2"
                // and isFree "1" start the string with "121". Values come from the shared enum
                // map, so addParam must run first; a missing key enters as "null".
                pKey = Md5Util.md5Utf8(taskType + count + isFree + uusid + siteID + 
                    platformSource + version + time + storedUusid + pkey3);

                paramMap.put("count", count);
                paramMap.put("isFree", isFree);
                paramMap.put("count", count);
                paramMap.put("ltime", PreferenceStore.getInstance4().getLtime());
                paramMap.put("pkey", pKey);
                paramMap.put("platformSource", platformSource);
                paramMap.put("siteID", siteID);
                paramMap.put("taskType", taskType);
                paramMap.put("time", time);
                // userID is the session uusid, not the stored one.
                paramMap.put("userID", uusid);
                paramMap.put("version", version);
                break;
        }

        return paramMap;
    }

    public String buildUrl(BaseType baseType) {
        // Reloading here also changes the config the next buildParams reads.
        config = ConfigManager.getInstance().getProperties();
        TaskRequestType requestType = (TaskRequestType) baseType;
        String apiBaseUrl = config.getProperty("mobileapi");
        String courseBaseUrl = config.getProperty("courseapi");
        String tempUrl = "";

        String url = "";
        switch (requestType) {
            case SAVE_DO_TASK_DATA:
                tempUrl = "SAVE_DO_TASK_DATA";
                // The path is the config value under the key "SAVE_DO_TASK_DATA"; the default
                // branch returns "".
                url = apiBaseUrl + config.getProperty(tempUrl);
                Logger.warn(tag, ">>>>>>>>>>>>>>>>>>>post url=" + url);
                break;
            default:
                break;
        }
        
        return url;
    }
}
