/*
 * Reports the current user's uuid, the device ID and the site code through a shared instance, and
 * subscribes the caller's observer to the response.
 */
package app.api;

import app.core.BaseApplication;
import app.core.util.AppUtil;
import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;
import app.prefs2.SiteCode;
import app.user.UserSession;

import io.reactivex.Observer;

import java.util.WeakHashMap;

/**
 * 站点信息管理
 */
public class SiteInfoApi extends BaseApiRequest {

    /**
     * INSTANCE is public and not final, so whatever it holds when getInstance runs is the instance
     * that gets used.
     */
    public static class SiteInfoHolder {
        public static SiteInfoApi INSTANCE = new SiteInfoApi();
    }

    public static SiteInfoApi getInstance() {
        return SiteInfoHolder.INSTANCE;
    }

    public void sendSiteInfo(Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("userID", UserSession.getUusid());
        paramsMap.put("deviceID", AppUtil.getDeviceId(BaseApplication.appContext));
        paramsMap.put("siteID", SiteCode.getSiteCode());
        getInstance().requestString(new RequestParams("", paramsMap)).subscribe(observer);
    }

}
