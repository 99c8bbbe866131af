/*
 * Builds the endpoint address and the signed form parameters for analytics requests, keyed by a
 * RequestType. getUrl maps a type to a fixed endpoint. buildParams assembles that type's fields
 * from three sources: the app key, device id and formatted time read through helpers on the
 * application context, and caller values read from the type's map. Every type's branch adds a pkey
 * field, an MD5 of selected fields joined with a fixed salt string, and the time it hashes is the
 * same string it sends. One shared instance lives in a static field, which the constructor also
 * assigns.
 */
package app.analysis.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.util.ActivityUtil;
import app.core.util.AppUtil;
import app.core.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共数据请求
 */
public class AnalysisApi extends BaseConfig {
    /**
     * Lazily creates the shared instance. It is synchronized, so concurrent first callers get one
     * object. The constructor also writes the field, so any later new AnalysisApi() becomes the
     * object returned here.
     */
    public synchronized static AnalysisApi getInstance() {
        if (instance == null) {
            instance = new AnalysisApi();
        }
        return instance;
    }

    /**
     * The cast throws ClassCastException for a BaseType that is not this package's RequestType.
     * Only three types have an endpoint; the other five fall out of the switch and get the empty
     * string.
     */
    public String getUrl(BaseType requestType) {
        RequestType requestType2 = (RequestType) requestType;
        String mUrl = "";
        switch (requestType2) {
            case REQUEST_PHONE:// 提交手机信息
                mUrl = "http://api.example/analysisApi/batchUploadBaseInfo.shtm";
                break;
            case REQUEST_CHECKSIGN:// 检查签名
                mUrl = "http://api.example/analysisApi/checkSign.shtm";
                break;
            case REQUEST_REGIST:// 提交注册信息
                mUrl = "http://api.example/analysisApi/user/insertUser.shtm";
                break;
        }
        return mUrl;
    }

    public AnalysisApi() {
        instance = this;
    }

    public Map<String, String> buildParams(BaseType baseType) {
        Map<String, String> params = new HashMap<>();
        RequestType requestType = (RequestType) baseType;
        // time and date are formatted the same way from two Date objects taken moments apart. Each
        // branch uses one of them for both its time field and its hash.
        String time = DateUtil.format(new Date());
        String appKey = AppUtil.getAppKey(BaseApplication.appContext);
        // deviceID and mid hold the same device id, read twice. TOKEN sends both, and the other
        // branches send mid.
        String deviceID = AppUtil.getDeviceId(BaseApplication.appContext);
        String mid = AppUtil.getDeviceId(BaseApplication.appContext);
        String date = DateUtil.format(new Date());
        String pkey = "";
        switch (requestType) {
            case REQUEST_CHECKSIGN:// 检查签名
                String sign = ActivityUtil.getSignature(BaseApplication.appContext);
                // The hash input is app key, signature, time and salt concatenated without
                // separators, so the order of these parts decides the hash.
                pkey = Md5Util.md5Utf8(appKey + sign + date + "YOUR_SIGN_SALT");
                params.put("time", date);
                params.put("pkey", pkey);
                params.put("sign", sign);
                params.put("appkey", appKey);
                break;
            case REQUEST_PHONE:// 提交手机信息
                // getMap returns null until the first addParam on this constant. This branch
                // therefore needs content added beforehand, or it throws NullPointerException.
                String content = requestType.getMap().get("content");
                params.put("time", date);
                params.put("pkey", Md5Util.md5Utf8(date + "YOUR_SIGN_SALT"));
                params.put("appkey", appKey);
                params.put("content", content);
                break;
            case REQUEST_RECOMMEND:
                ApplicationInfo appInfo;
                // jID starts as a fixed default and is replaced by the APPKEY meta-data entry from
                // the manifest. Only NameNotFoundException is handled, and in that case the
                // default is kept.
                String jID = "YOUR_APP_KEY";
                try {
                    appInfo = BaseApplication.appContext.getPackageManager().getApplicationInfo(BaseApplication.appContext.getPackageName(),
                            PackageManager.GET_META_DATA);
                    jID = appInfo.metaData.getString("APPKEY");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // This branch alone uses formatTimestamp, so its time field and hash use that
                // format instead of DateUtil.format.
                String newTime = DateUtil.formatTimestamp(new Date());
                pkey = Md5Util.md5Utf8(newTime + jID + "YOUR_SIGN_SALT");
                params.put("pkey", pkey);
                params.put("time", newTime);
                params.put("appKey", jID);
                params.put("preTime", "");
                break;
            case REQUEST_FEEDBACK:
                params.put("time", time);
                params.put("pkey", Md5Util.md5Utf8(time + "YOUR_SIGN_SALT"));
                params.put("deviceid", AppUtil.getDeviceId(BaseApplication.appContext));
                params.put("appkey", AppUtil.getAppKey(BaseApplication.appContext));
                params.put("version", AppUtil.getVersionName(BaseApplication.appContext));
                // Any of these five keys absent from the caller's map is stored as a null value,
                // since HashMap accepts nulls.
                params.put("content", requestType.getMap().get("content"));
                params.put("email", requestType.getMap().get("email"));
                params.put("userID", requestType.getMap().get("userID"));
                params.put("siteID", requestType.getMap().get("siteID"));
                params.put("platformSource", requestType.getMap().get("platformSource"));
                break;
            case REQUEST_REGIST:// 注册信息
                String uid = requestType.getMap().get("uid");
                String userName = requestType.getMap().get("userName");
                String channelID = AppUtil.getChannelId(BaseApplication.appContext);
                params.put("time", time);
                params.put("appKey", appKey);
                params.put("uid", uid);
                // memberid carries the caller's userName value.
                params.put("memberid", userName);
                params.put("channelID", channelID);
                // Hash order is uid, channel id, app key, time, then salt.
                params.put("pkey", Md5Util.md5Utf8(uid + channelID + appKey + time + "YOUR_SIGN_SALT"));
                break;
            case REQUEST_USEITME:// 用户的使用情况
                String totalTime = requestType.getMap().get("totaltime");
                params.put("time", time);
                params.put("pkey", Md5Util.md5Utf8(time + "YOUR_SIGN_SALT"));
                params.put("deviceid", mid);
                params.put("appkey", appKey);
                params.put("totaltime", totalTime);
                break;
            case REQUEST_TOKEN:
                String userID = requestType.getMap().get("uid");
                String platform = requestType.getMap().get("platform");
                // Common parameters go in first, so the fields put below replace any same-named
                // keys it added.
                AppUtil.appendCommonParams(BaseApplication.appContext, params, false);
                params.put("mid", mid);
                params.put("time", time);
                params.put("pkey", Md5Util.md5Utf8(time + "YOUR_SIGN_SALT"));
                params.put("platform", platform);
                params.put("appkey", appKey);
                params.put("userid", userID);
                // token and nekot carry the same value, for example app key k1 and device d9 give
                // k1_d9.
                params.put("token", appKey + "_" + deviceID);
                params.put("nekot", appKey + "_" + deviceID);
                break;
            case REQUEST_MEMBERLEVEL:
                String unionID = requestType.getMap().get("unionID");
                params.put("time", time);
                params.put("appkey", appKey);
                params.put("deviceid", mid);
                params.put("memberLevel", unionID);
                // The member level field carries unionID. The hash joins app key, unionID, device
                // id, time and salt in that order.
                params.put("pkey", Md5Util.md5Utf8(appKey + unionID + mid + time + "YOUR_SIGN_SALT"));
                break;
        }
        return params;
    }

    /**
     * Public and also written by the constructor and getInstance, so the most recent write wins.
     */
    public static AnalysisApi instance;
}
