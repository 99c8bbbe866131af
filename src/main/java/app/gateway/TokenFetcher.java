/*
 * Requests an auth token from the gateway and saves it. requestToken sends the parameters from
 * buildParams through a GatewayRequest and retries once on error. On code "1" it decodes
 * paramValue and stores token, longtime and timeout in both PreferenceStore and SpStore, then
 * calls the optional callback. The retry counter lives on the singleton, so overlapping calls
 * share it. Failures end in a log line and a short toast, and the callback is not called.
 */
package app.gateway;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common.util.ToastUtils;
import app.util.ActivityUtil;
import app.common.util.DateUtils;
import app.common.util.DeviceUtils;
import app.util.SpStore;
import app.util.StringDecoder;
import app.framework.store.codec.SignHelper;
import h.f.b0.f.log.Logger;
import app.core.BaseApplication;
import app.prefs2.PreferenceStore;
import app.rx.Observer2;

import java.util.Date;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class TokenFetcher {

    private static final String TAG = "f";

    public static TokenFetcher instance;

    /**
     * Counts retries for the current request chain; it is reset to 0 on success and after the
     * final failure.
     */
    private int retryCount = 0;

    public static TokenFetcher getInstance() {
        if (instance == null) {
            synchronized (TokenFetcher.class) {
                if (instance == null) {
                    instance = new TokenFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 请求Token
     */
    public void requestToken(final TokenCallback callback) {
        new GatewayRequest() {
        }.requestData(new RequestConfig("+/auth/token/getTokenGateway",
                buildParams(BaseApplication.appContext))).subscribe(new Observer2<String>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // Example: first error, count 0 becomes 1 and the request repeats; a second error
                // finds 1, resets to 0, logs and toasts. That allows at most two attempts per
                // call.
                if (retryCount < 1) {
                    retryCount++;
                    // The retry calls buildParams again, so its signature uses a new time.
                    requestToken(callback);
                    return;
                }
                retryCount = 0;
                Logger.info(TAG, "requestToken onError e " + e.getMessage());
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(@NonNull String json) {
                Logger.debug(TAG, "requestToken onNext");
                retryCount = 0;
                try {
                    String token = "";
                    String longTime = "";
                    String timeOut = "";

                    JSONObject object = new JSONObject(json);
                    JSONObject result = object.optJSONObject("result");
                    // A missing result ends silently, with no store, no callback and no toast.
                    if (result == null) {
                        return;
                    }
                    String code = result.optString("code");
                    // Any code other than "1" is ignored without notice.
                    if ("1".equals(code)) {
                        String paramValue = result.optString("paramValue");
                        // paramValue is decoded with StringDecoder.decodeBase64 and then parsed as
                        // a JSON object with token, longtime and timeout.
                        paramValue = StringDecoder.decodeBase64(paramValue);
                        JSONObject paramValueObject = new JSONObject(paramValue);
                        token = paramValueObject.optString("token");
                        longTime = paramValueObject.optString("longtime");
                        timeOut = paramValueObject.optString("timeout");
                        // Both stores are written before the callback runs, so the callback sees
                        // the new token already saved.
                        PreferenceStore.getInstance().saveToken(token, longTime, timeOut);
                        SpStore.getInstance().saveToken(token, longTime, timeOut);

                        if (callback != null) {
                            callback.onTokenReceived(token, longTime, timeOut);
                        }
                    }
                } catch (Exception e) {
                    Logger.info(TAG, "requestToken onNext e " + e.getMessage());
                    ToastUtils.showShortToast(e.getMessage());
                }
            }
        });
    }

    /**
     * 生成请求参数
     */
    public final WeakHashMap<String, Object> buildParams(Context context) {
        String time = DateUtils.format(new Date());
        String version = ActivityUtil.getPackageInfo(context).versionName;
        String privateKey = DeviceUtils.getDeviceId();
        // Signed with SignHelper over "1", the version name, the time, a fixed salt and the device
        // id, in that order; the same time string is sent as both time and etime.
        String rawStr = "1" + version + time + "YOUR_TOKEN_SALT" + privateKey;
        String pkey = SignHelper.sign(rawStr);

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pkey", pkey);
        params.put("version", version);
        params.put("time", time);
        params.put("etime", time);
        return params;
    }

    /**
     * Token接口回调
     */
    public interface TokenCallback {
        /**
         * Token请求成功的回调
         */
        void onTokenReceived(String token, String longtime, String timeout);
    }

}
