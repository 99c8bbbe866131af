/*
 * Fetches a private key from the gateway and keeps it locally. requestPrivateKey sends the signed
 * parameters from buildParams through a GatewayRequest and hands the raw response to
 * PrivateKeyStore, which writes it to a file and parses it. When the code is 1 and the key is
 * non-empty, the key goes to UserPrefs and AliveUtil.packAlive is called. Errors are only logged,
 * and no caller learns of success or failure.
 */
package app.gateway;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import app.bdp.UserPrefs;
import app.core.common.app.AppContextHolder;
import app.core.lib.common.util.AliveUtil;
import app.core.util.StringUtils;
import h.f.b0.f.log.Logger;
import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.rx.Observer2;
import app.core.util.AppUtil;
import app.core.util.DateUtil;

import java.util.Date;
import java.util.WeakHashMap;

public class PrivateKeyFetcher {

    private static final String TAG = "e";

    public static PrivateKeyFetcher instance;

    /**
     * Creates the shared instance on first use, checking again inside the class lock so that
     * concurrent first calls build only one.
     */
    public static PrivateKeyFetcher getInstance() {
        if (instance == null) {
            synchronized (PrivateKeyFetcher.class) {
                if (instance == null) {
                    instance = new PrivateKeyFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 请求私钥
     */
    public void requestPrivateKey() {
        // The empty anonymous subclass exists because GatewayRequest is abstract; getParams keeps
        // its default.
        new GatewayRequest() {
        }.requestData(new RequestConfig("+/versionm/classroom/course/getPkeyGateway",
                buildParams())).subscribe(new Observer2<String>() {
            @Override
            public void onError(@NonNull Throwable e) {
                Logger.info(TAG, "getPrivateKey onError e " + e.getMessage());
            }

            @Override
            public void onNext(@NonNull String json) {
                Logger.info(TAG, "getPrivateKey onNext");
                PrivateKeyStore privateKeyStore = new PrivateKeyStore();
                try {
                    ContentValues privateKeyCV = privateKeyStore.storeKey(json);
                    if (privateKeyCV != null) {
                        // storeKey stores code as a string, which getAsInteger converts. If the
                        // response has no code, the map is empty, getAsInteger returns null and
                        // the unboxing throws, so the catch below logs it.
                        int code = privateKeyCV.getAsInteger("code");
                        if (code == 1) {
                            String key = privateKeyCV.getAsString("privateKey");
                            if (StringUtils.isNotEmpty(key)) {
                                UserPrefs.setPrivateKey(key);
                                AliveUtil.packAlive(AppUtil.getAppInfo(AppContextHolder.instance.getContext()));
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.info(TAG, "getPrivateKey onNext e " + e.getMessage());
                }
            }
        });

    }

    /**
     * 生成请求参数
     */
    public final WeakHashMap<String, String> buildParams() {
        // The pkey is an MD5 of "1", the version name, a fixed salt, the stored token and the time
        // string, in that order. The same time string is sent as etime, so both come from the
        // single format call.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        String time = DateUtil.format(new Date());
        String version = AppUtil.getVersionName(BaseApplication.appContext);
        String tt = "1" + version + "YOUR_PKEY_SALT" + UserPrefs.getToken() + time;
        String pkey = Md5Util.md5Utf8(tt);
        params.put("ltime", UserPrefs.getLongTime());
        params.put("pkey", pkey);
        params.put("etime", time);
        params.put("version", version);
        return params;
    }

}
