/*
 * Builds query parameters and URLs for the two SignRequestType calls. Each call is signed with an
 * MD5 pkey over fixed flags, channel, user ids, the current time and a secret read from the
 * inherited properties. buildUrl takes the base URL and path from those properties and then calls
 * buildParams, so each URL carries a fresh time and matching pkey. TASK_LEVEL expects the caller
 * to have added "uid" and "useID" to the enum's shared map first.
 */
package app.player.task;

import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.core.util.DateUtil;
import app.core.util.StringUtils;
import app.crypto.Md5Util;
import app.prefs2.SiteCode;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 签名请求构建器
 * 用于构建签名相关的请求
 */
public class SignRequestBuilder extends BaseConfig {
    public static SignRequestBuilder instance;
    public final String tag = SignRequestBuilder.class.getSimpleName();

    /**
     * Each construction overwrites the static instance with the newest object.
     */
    public SignRequestBuilder() {
        instance = this;
    }

    /**
     * Casts to SignRequestType, so any other BaseType throws ClassCastException.
     */
    public Map<String, String> buildParams(BaseType requestType) {
        SignRequestType type = (SignRequestType) requestType;
        Map<String, String> params = new HashMap<>();
        String currentTime = DateUtil.formatDate(new Date());
        String channelCode = AppUtil.getChannel(BaseApplication.appContext);
        String ltime = PreferenceStore.getInstance4().getLtime();
        String uusid = PreferenceStore.getInstance4().getUusid();
        String platformSource = "1";
        String appFlag = "1";
        String siteCode = SiteCode.getSiteCode();

        params.put("platformSource", platformSource);
        params.put("appFlag", appFlag);

        switch (type) {
            case PRIVATE_KEY:
                // Concatenation order is part of the signature: platform source, channel, the
                // PERSONAL_KEY3 property, uusid, then time. The uusid is read again from the store
                // here.
                String pkeyStr = platformSource + channelCode + 
                    properties.getProperty("PERSONAL_KEY3") + 
                    PreferenceStore.getInstance4().getUusid() + 
                    currentTime;
                String encryptedKey = Md5Util.md5Utf8(pkeyStr);
                params.put("ltime", PreferenceStore.getInstance4().getLtime());
                params.put("pkey", encryptedKey);
                params.put("time", currentTime);
                params.put("version", channelCode);
                break;

            case TASK_LEVEL:
                // Missing keys give null. That enters the hash as the text "null" and is stored as
                // a null map value.
                String userId = type.getMap().get("uid");
                String liveId = type.getMap().get("useID");
                // Hash order: site code, user id, live id, app flag, channel, time, uusid, then
                // the PERSONAL_KEY property.
                String taskKeyStr = siteCode + userId + liveId + 
                    appFlag + channelCode + currentTime + uusid + 
                    properties.getProperty("PERSONAL_KEY");
                String taskPkey = Md5Util.md5Utf8(taskKeyStr);
                params.put("ltime", ltime);
                params.put("pkey", taskPkey);
                params.put("platformSource", platformSource);
                params.put("siteID", siteCode);
                params.put("time", currentTime);
                params.put("useID", liveId);
                params.put("userID", userId);
                params.put("version", channelCode);
                break;
        }
        return params;
    }

    /**
     * getProperty returns null for an absent key, and concatenation turns it into the text "null"
     * in the URL.
     */
    public String buildUrl(BaseType requestType) {
        SignRequestType type = (SignRequestType) requestType;
        String baseUrl = "";
        
        switch (type) {
            case PRIVATE_KEY:
                baseUrl = properties.getProperty("courseapi") + 
                    properties.getProperty("SPLASH_PRIVATE_KEY");
                break;
            case TASK_LEVEL:
                baseUrl = properties.getProperty("mobileapi") + 
                    properties.getProperty("DO_TASK");
                break;
        }
        
        // Parameters are rebuilt on each call, so every URL gets its own timestamp and pkey.
        return StringUtils.appendParams(baseUrl, buildParams(requestType));
    }
}
