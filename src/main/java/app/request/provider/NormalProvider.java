/*
 * Sends one GET or POST request and passes the outcome to a subclass: handleSuccess gets the
 * response text and handleError gets a message. For URLs where shouldUseProxy is true, an observer
 * keeps only the JSON's "result" object. Other requests are queued with this object as their
 * callback, whose onFailure and onSuccess forward to handleSuccess and handleError.
 */
package app.request.provider;

import app.core.BaseApplication;
import app.res.ids.StringIds;
import app.net.request.JsonGetRequest;
import app.net.request.JsonPostRequest;
import app.net.request.BaseJsonRequest;
import app.net.request.RequestCallback;
import app.base.log.LogUtil;
import h.f.b0.f.log.Logger;
import app.rx.Observer2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NormalProvider implements RequestCallback {
    public BaseJsonRequest request;
    public String tag = "NormalProvider";

    public NormalProvider(int type, String url, final Map<String, String> params) {
        // Type 1 builds a POST whose body comes from params; 0 and every other value build a GET.
        if (type == 1) {
            request = new JsonPostRequest(url) {
                @Override
                public Map<String, String> getPostParams() {
                    // A null map is logged but still returned as the body.
                    if (params == null) {
                        Logger.error(tag, "未设置params");
                    }
                    return params;
                }
            };
        } else if (type == 0) {
            request = new JsonGetRequest(url);
        } else {
            request = new JsonGetRequest(url);
        }
        // The callback is attached only on the queue path; other requests report through the
        // observer in requestData.
        if (!BaseApplication.getInstance().shouldUseProxy(url)) {
            request.setCallback(this);
        }
    }

    public abstract void handleError(String errorMsg);

    public abstract void handleSuccess(String json);

    public void requestData() {
        if (BaseApplication.getInstance().shouldUseProxy(request.getUrl())) {
            BaseApplication.getInstance().addRequestWithObserver(request, new Observer2<String>() {
                @Override
                public void onError(Throwable e) {
                    LogUtil.error(tag, "BaseVolleyApplication onError " + e.getMessage() + " url " + request.getUrl());
                    NormalProvider.this.onSuccess(e.getMessage());
                }

                @Override
                public void onNext(String json) {
                    JSONObject jsonObject = null;
                    try {
                        JSONObject response = new JSONObject(json);
                        // Only the "result" object is kept. Without it, handleError gets the
                        // no-internet text. A false success flag is only logged.
                        jsonObject = response.optJSONObject("result");
                        boolean isMessageSuccess = response.optBoolean("success");
                        if (!isMessageSuccess) {
                            String errorMsg = response.optString("errorMsg");
                            LogUtil.info(tag, "BaseVolleyApplication onError url " + request.getUrl() + " errorMsg " + errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        NormalProvider.this.onFailure(jsonObject.toString());
                    } else {
                        NormalProvider.this.onSuccess(BaseApplication.appContext.getString(StringIds.no_internet));
                    }
                }
            });
        } else {
            BaseApplication.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * Here onSuccess carries an error message and onFailure carries the response text, the same
     * way BaseProvider uses RequestCallback.
     */
    @Override
    public void onSuccess(String errorMsg) {
        handleError(errorMsg);
    }

    @Override
    public void onFailure(final String json) {
        handleSuccess(json);
    }
}
