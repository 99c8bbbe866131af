/*
 * Sends a batch of pending records as one signed form POST and reacts to the code in the server's
 * JSON reply. On code 1 or -3 it deletes each guid in guids from the local table. It then calls
 * the CallbackCache callback for the data's type and posts 1001 to the handler. On -6 it counts a
 * retry and requests a new token, and a network error posts 1003. data, guids and handler are
 * public fields the caller sets before send. guids must be non-null for a success reply.
 */
package app.upload.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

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
 * Method: 批量上传任务
 */
public class BatchUploadTask {

    public UploadData data;
    public String[] guids;
    public Handler handler;
    /**
     * Counts -6 replies since the last success. It is reset to 0 on code 1 or -3.
     */
    public int retryCount;

    public final void handleResponse(String response) {

        // A null or empty body is ignored, so no delete, callback or handler message follows.
        if (StringUtils.isNotEmpty(response)) {
            try {
                JSONObject jobj = new JSONObject(response);
                // optString returns a default when code is missing. Codes that match no case fall
                // through with no action.
                String code = jobj.optString("code");
                switch (code) {

                    // Both 1 and -3 count as done, so the local rows for these guids are removed.
                    case "1":
                    case "-3":
                        // 删除上传结果缓存
                        if (guids.length > 0) {
                            for (String guid : guids) {
                                UploadDataDao.deleteByGuid(guid);
                            }
                        }
                        // The lookup uses the batch's data type, so one callback per type serves
                        // every batch of that type.
                        UploadCallback callback = CallbackCache.getInstance().get(data.getType());
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                        // 表示处理已经完成
                        if (handler != null) {
                            // 1001 marks completion for the handler's owner. UploadManager's
                            // handler reacts to it by sending its next queued task.
                            Message message = new Message();
                            message.what = 1001;
                            handler.sendMessage(message);
                        }
                        retryCount = 0;
                        break;
                    case "-6":
                        retryCount++;
                        // getToken does nothing, so this batch is not resent when the new token
                        // arrives.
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
            }
        }
    }

    public void send() {

        String uploadUrl = ConfigManager.getInstance().getProperty("courseapi") + "/mapi/classroom/versionm/record/saveBatchMessageB";
        // Method 1 is Volley's POST, so the map from getParams is sent as the form body.
        var loginRequest = new StringRequest(1, uploadUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Logger.debug("UploadDataRequest", response);
                BatchUploadTask.this.handleResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Logger.debug("UploadDataRequest", "error:" + e.toString());
                // After a transport failure the rows are not deleted and stay pending. 1003 lets
                // the queue owner move on.
                if (handler != null) {
                    handler.sendEmptyMessage(1003);
                }

            }
        }) {
            // The form fields this upload sends; filled below.
            private final Map<String, String> params = new HashMap<>();

            @Override
            public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Returns the same map on every call, so the code below can fill it through
                // getParams before the request is queued.
                return params;
            }
        };
        // 添加参数
        try {
            // getParams is declared to throw AuthFailureError, which is why the catch below
            // exists.
            Map<String, String> params = loginRequest.getParams();
            String timestamp = DateUtil.formatDate(new Date());
            String type = data.getType();
            String platformSource = DataPreference.getInstance().readPlatfromsource();
            String token = DataPreference.getInstance().readToken();
            String version = DataPreference.getInstance().readVersion();
            // The signature is the MD5 of userID, platformSource, version, time, type, the
            // host-based key and token, joined in that order. Changing any field or the order
            // changes the hash.
            String pkey = Md5Util.md5Utf8(data.getUserID() + platformSource + version + timestamp + type + PlatformSourceResolver.getPlatformSource() + token);
            params.put("ltime", DataPreference.getInstance().readLtime());
            // The batch payload goes under guidList, whereas SingleUploadTask picks the payload
            // field by type.
            params.put("guidList", data.getData());
            params.put("online", data.getOnline());
            params.put("pkey", pkey);
            params.put("platformSource", platformSource);
            params.put("time", timestamp);
            params.put("type", data.getType());
            params.put("uid", data.getUserID());
            params.put("userID", data.getUserID());
            params.put("version", version);
            // The built URL is only logged. The request itself posts params as a form body.
            String url = StringUtils.buildUrl(uploadUrl, params);
            Logger.debug("UploadDataRequest", url);
        } catch (com.android.volley.AuthFailureError e) {
            e.printStackTrace();
        }

        // Adding to the app-wide Volley queue starts the request, and the listeners above run when
        // it completes.
        BaseApplication.getInstance().getRequestQueue().add(loginRequest);
    }
}
