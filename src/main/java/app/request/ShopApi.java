/*
 * Builds the signed request URL for ShopRequest types. getInstance creates the single instance and
 * loads the configuration properties once. getUrl joins the courseapi base with the endpoint
 * property and appends the parameters from buildParams. buildParams adds common fields and, for
 * SHOP_GETLOCATION, an MD5 signature over version, time, token and private key.
 */
package app.request;

import h.f.b0.f.log.Logger;
import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.prefs2.PreferenceStore;
import app.request.type.BaseConfig;
import app.request.type.BaseType;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

public class ShopApi extends BaseConfig {
    public static ShopApi instance;
    public static Properties properties;

    /**
     * Create this through getInstance, because only getInstance loads the properties that getUrl
     * reads; this constructor just records itself as the instance.
     */
    public ShopApi() {
        instance = this;
    }

    public synchronized static ShopApi getInstance() {
        if (instance == null) {
            instance = new ShopApi();
            properties = ConfigManager.getInstance().getProperties();
        }
        return instance;
    }

    @Override
    public Map<String, String> buildParams(BaseType type) {
        ShopRequest shopRequest = (ShopRequest) type;
        Map<String, String> mParams = new HashMap<>();
        // time is computed once and used both in the signed string and as the sent parameter, so
        // the two always match.
        String time = DateUtil.formatDate(new Date());
        String appKey = AppUtil.getAppKey(BaseApplication.appContext);
        String appVersion = AppUtil.getVersionName(BaseApplication.appContext);
        String ltime = PreferenceStore.getInstance().getLongTime();
        String token = PreferenceStore.getInstance().getToken();
        String privateKey = UserSession.getPrivateKey();

        mParams.put("random", String.valueOf(new Random().nextLong()));
        mParams.put("appFlag", "1");
        mParams.put("appkey", appKey);
        switch (shopRequest) {
            case SHOP_GETLOCATION:
                // The signature string is the literal "1" followed by version, time, token and
                // private key. A null token or key is concatenated as "null".
                String s = "1" + appVersion + time + token + privateKey;
                String pkey = Md5Util.md5Utf8(s);

                mParams.put("ltime", ltime);
                mParams.put("pkey", pkey);
                mParams.put("platformSource", "1");
                mParams.put("time", time);
                mParams.put("version", appVersion);
                break;
        }
        return mParams;
    }

    @Override
    public String getUrl(BaseType type) {
        ShopRequest shopRequest = (ShopRequest) type;
        String mobileapi = properties.getProperty("courseapi");
        String url = "";
        switch (shopRequest) {
            case SHOP_GETLOCATION:
                url = mobileapi + properties.getProperty("SHOP_GETLOCATION");
                // buildParams runs on every getUrl call, so each URL carries a fresh random value
                // and the current time.
                url = StringUtils.buildUrl(url, buildParams(type));
                break;
        }
        Logger.log("ShopUrlFactory", type.name() + " url = " + url);
        return url;
    }

}
