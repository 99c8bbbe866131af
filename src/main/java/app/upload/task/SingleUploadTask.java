/*
 * Sends one pending record as a signed form POST and handles the JSON reply. The path comes from
 * the UPLOAD_DATA_API setting when it is set, and otherwise from a fixed default under courseapi.
 * Code 1 or -3 deletes the record's row by guid, calls the CallbackCache callback for its type and
 * posts 1001 if a handler was given. Code -6 counts a retry and requests a fresh token, and a
 * network error posts 1003. UploadManager.upload builds it with a null handler, so there only the
 * delete and the callback apply.
 */
package app.upload.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.obdera.datamanager.entity.DataPreference;
import com.obdera.datamanager.entity.UploadData;
import com.obdera.startup.request.UserTokenApiCallBack;

import app.core.BaseApplication;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.StringUtils;
import app.crypto.Md5Util;
import h.f.b0.f.log.Logger;
import app.upload.CallbackCache;
import app.upload.UploadCallback;
import app.upload.db.UploadDataDao;
import app.upload.util.PlatformSourceResolver;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method: 单条数据上传任务
 */
public class SingleUploadTask {

    public UploadData data;
    /**
     * Final with a constant initializer, so it counts as a constant and can serve as a switch case
     * label below.
     */
    public final int successCode = 1;
    public final int tokenExpiredCode = -6;
    public Handler handler;
    /**
     * Counts -6 replies since the last success. It is reset to 0 on code 1 or -3.
     */
    public int retryCount = 0;

    public SingleUploadTask(UploadData data, Handler handler) {
        this.data = data;
        this.handler = handler;
    }

    public final void handleResponse(String response) {

        if (StringUtils.isNotEmpty(response)) {
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.optString("code");
                // parseInt throws NumberFormatException for a missing or non-numeric code. That is
                // caught below, so such replies are ignored.
                int codeInt = Integer.parseInt(code);
                switch (codeInt) {
                    case successCode:
                    case -3:
                        // Removes only this record's row, which UploadDataDao.saveOrUpdate stored
                        // before sending.
                        UploadDataDao.deleteByGuid(data.getGuid());
                        // 回调流程
                        UploadCallback callback = CallbackCache.getInstance().get(data.getType());
                        if (callback != null) {
                            callback.onResponse(response);
                        }

                        // 表示处理已完成
                        if (handler != null) {
                            Message message = new Message();
                            message.what = 1001;
                            handler.sendMessage(message);
                        }
                        retryCount = 0;
                        break;

                    case tokenExpiredCode:
                        retryCount++;
                        // getToken does nothing, so the record is not resent here once a new token
                        // arrives. Its row stays in the table.
                        UserTokenApiCallBack tokenApiCallBack = new UserTokenApiCallBack() {
                            @Override
                            public void getToken(Context context, String token) {

                            }
                        };
                        tokenApiCallBack.requestToken(BaseApplication.appContext, DataPreference.getInstance().readPlatfromsource());
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public void send() {

        String uploadDataApi = ConfigManager.getInstance().getProperty("UPLOAD_DATA_API");
        String uploadUrl = "";
        // If UPLOAD_DATA_API is unset or empty, the default saveBatchMessage path is used.
        // Otherwise the setting is appended to courseapi as it is, so "/x" gives courseapi + "/x".
        if (TextUtils.isEmpty(uploadDataApi)) {
            uploadUrl = ConfigManager.getInstance().getProperty("courseapi") + "/mapi/classroom/versionm/record/saveBatchMessage";
        } else {
            uploadUrl = ConfigManager.getInstance().getProperty("courseapi") + uploadDataApi;
        }

        // Method 1 is Volley's POST, so the map from getParams is sent as the form body.
        var loginRequest = new StringRequest(1, uploadUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.debug("UploadDataRequest", response);
                SingleUploadTask.this.handleResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Logger.debug("UploadDataRequest", "error:" + e.toString());
                // A failed request leaves the row in the table, since only a code 1 or -3 reply
                // deletes it.
                if (SingleUploadTask.this.handler != null) {
                    SingleUploadTask.this.handler.sendEmptyMessage(1003);
                }
            }
        }) {
            // The form fields this upload sends; filled below.
            private final Map<String, String> params = new HashMap<>();

            @Override
            public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Returns the same map on every call, so the code below can fill it before the
                // request is queued.
                return params;
            }
        };

        try {
            Map<String, String> params = loginRequest.getParams();
            String timestamp = DateUtil.formatDate(new Date());
            String type = data.getType();
            String platformSource = DataPreference.getInstance().readPlatfromsource();
            // A SAVE_KEY in config wins. When it is empty, the host-based default from
            // PlatformSourceResolver is used instead.
            String appKey = ConfigManager.getInstance().getProperty("SAVE_KEY");
            String token = DataPreference.getInstance().readToken();
            String version = DataPreference.getInstance().readVersion();
            if(TextUtils.isEmpty(appKey)){
                appKey = PlatformSourceResolver.getPlatformSource();
            }
            // Unlike the batch signature, this one also covers the guid and the chosen key. It is
            // the MD5 of userID, platformSource, version, time, type, guid, appKey and token,
            // joined in that order.
            String pkey = Md5Util.md5Utf8(data.getUserID() + platformSource + version + timestamp + type + data.getGuid() + appKey + token);
            // The posted appkey comes from the stored preference, not from the appKey used in the
            // signature.
            params.put("appkey", DataPreference.getInstance().readAppkey());
            params.put("guid", data.getGuid());
            params.put("ltime", DataPreference.getInstance().readLtime());
            params.put("online", data.getOnline());
            params.put("platformSource", platformSource);
            params.put("pkey", pkey);
            params.put("uid", data.getUserID());
            params.put("userID", data.getUserID());
            params.put("version", version);
            params.put("time", timestamp);
            params.put("type", type);

            // The payload's field name depends on type: qz uses paperScores, cware uses
            // studyKcjyTime and cwareNew uses studyVideoJson. Any other type sends no payload.
            // type must be non-null, because the exception from equals is not caught here.
            if (type.equals("qz")) {
                params.put("paperScores", data.getData());
            } else if (type.equals("cware")) {
                params.put("studyKcjyTime", data.getData());
            } else if (type.equals("cwareNew")) {
                params.put("studyVideoJson", data.getData());
            }


        } catch (com.android.volley.AuthFailureError e) {
            e.printStackTrace();
        }

        // Adding to the app-wide Volley queue starts the request, and its listeners above handle
        // the reply.
        BaseApplication.getInstance().getRequestQueue().add(loginRequest);
    }
}
