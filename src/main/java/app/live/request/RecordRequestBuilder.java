/*
 * Builds parameters and the address for uploading viewing records, with real content only for
 * UPLOAD_RECORD_MORE. buildParams writes into the ResourceRequestType's map. It signs the user id,
 * "1", version, time and the caller-supplied "type" value, followed by the personal key and then
 * the stored id, an order different from the other builders. It then adds common fields. Every
 * other type gets an empty pkey.
 */
package app.live.request;

import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.DateUtil;

import java.util.Date;
import java.util.Map;

/**
 * 看课流水记录请求的参数与地址
 */
public class RecordRequestBuilder extends BaseConfig {
    public Map<String, String> buildParams(BaseType type) {
        ResourceRequestType resourcerequesttype = (ResourceRequestType) type;
        // If no parameter was ever added to this constant, getMap returns a new detached HashMap,
        // and the puts below reach only the returned map.
        Map<String, String> map = type.getMap();

        String uusid = UserSession.getUusid();
        String time = DateUtil.formatDate(new Date());
        String ltime = PreferenceStore.getInstance4().getLtime();
        AppUtil.init(BaseApplication.appContext);
        String version = AppUtil.getVersion(BaseApplication.appContext);
        String uUIdStr = PreferenceStore.getInstance4().getUusid();
        String personal_key = properties.getProperty("PERSONAL_KEY3");
        String key = "";

        // appFlag is added for every type, before the switch.
        map.put("appFlag", "1");
        switch (resourcerequesttype) {
            case UPLOAD_RECORD_MORE:
                // The "type" parameter must be supplied beforehand; the personal key comes before
                // the stored id here, unlike in the course and live signatures.
                key =Md5Util.md5Utf8( uusid + "1" + version + time + map.get("type") + personal_key + uUIdStr);
                map.put("uid", uusid);
                map.put("userID", uusid);
                break;
            default:
                break;
        }
        map.put("pkey", key);
        map.put("ltime", ltime);
        map.put("platformSource","1");
        map.put("version",version);
        map.put("time", time);
        return map;
    }

    /**
     * Every type except UPLOAD_RECORD_MORE yields an empty string.
     */
    public String buildUrl(BaseType type) {
        ResourceRequestType resourcerequesttype = (ResourceRequestType) type;
        String url = "";
        switch (resourcerequesttype) {
            case UPLOAD_RECORD_MORE:
                //多课件上传记录
                url = properties.getProperty("courseapi") + properties.getProperty("UPLOAD_RECORD_MORE");
                break;
            default:
                break;
        }
        return url;
    }
}
