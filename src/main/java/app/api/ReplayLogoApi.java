/*
 * Turns gateway calls into RxJava streams, here used for replay log requests. subscribeRequest
 * builds a gateway request for a service name, sets the operation and parameters from
 * RequestParams, and maps the three callbacks onto the emitter. A body whose success flag is true
 * is emitted and then completes the stream. A false flag, an empty body, an error callback or a
 * transport failure each end the stream with an ApiException. The work subscribes on the io
 * scheduler and delivers on the Android main thread.
 */
package app.api;

import app.core.util.StringUtils;
import app.gateway2.GatewayUrl;
import h.f.p.body.ApiRequest;
import h.f.p.body.RequestBuilder;
import h.f.b0.f.log.Logger;
import app.device2.DeviceReport;
import app.network.callback.ErrorListener;
import app.network.callback.FailureCallbacks;
import app.network.callback.SuccessCallback;
import app.network.callback.ThrowableCallback;
import app.gateway.ApiException;
import app.network.request.BaseApiRequest;
import app.network.request.RequestParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.WeakHashMap;

import org.json.JSONObject;

public class ReplayLogoApi extends BaseApiRequest {
    /**
     * Used as the RequestParams path in requestReplayLog; it is public and mutable on a shared
     * instance, so a change affects every later call.
     */
    public String type = "";

    public static class ReplayLogoHolder {
        public static final ReplayLogoApi INSTANCE = new ReplayLogoApi();

        public static ReplayLogoApi getInstance() {
            return INSTANCE;
        }
    }

    public static ReplayLogoApi getInstance() {
        return ReplayLogoHolder.getInstance();
    }

    /**
     * Creates a new builder on every call, aimed at the gateway base URL with a fixed path; url
     * serves as the service name, not as a full address.
     */
    public final ApiRequest buildRequest(String url) throws Exception {
        return RequestBuilder.create()
                .service(url)
                .baseUrl(GatewayUrl.getGatewayUrl())
                .path("/doorman/op");
    }

    /**
     * Falls back to a fixed message when the throwable's message is empty, so the error passed on
     * always has text.
     */
    private String errorMessageOf(Throwable e) {
        String msg = e.getMessage();
        if (StringUtils.isEmpty(msg)) {
            return "接口调用错误";
        }
        return msg;
    }

    /**
     * Does nothing once the subscriber has disposed. In RxJava, onError already ends the stream,
     * so the onComplete that follows it is ignored.
     */
    private <T> void emitError(Exception e, ObservableEmitter<T> emitter) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
            emitter.onComplete();
        }
    }

    public void requestReplayLog(String replayId, Observer<String> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("replayId", replayId);
        // The request goes to service "live", with the current type as its operation.
        getInstance().subscribeRequest("live", new RequestParams(type, paramsMap)).subscribe(observer);
    }

    /**
     * @Description 将网关请求包装为可订阅的数据流
     */
    public <T> Observable subscribeRequest(String url, RequestParams params) {

        // The body runs anew for each subscriber, so every subscription sends a separate gateway
        // request.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                buildRequest(url).operation(params.getPath())
                        .params(buildParams(params)).newCall().success(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // If the subscriber has already disposed, for example because the screen
                        // closed before the response arrived, the response is dropped silently.
                        if (!emitter.isDisposed()) {
                            try {
                                if (!StringUtils.isEmpty(data)) {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // optBoolean yields false when "success" is missing, so a body
                                    // without it is treated as a server error.
                                    boolean success = jsonObject.optBoolean("success");
                                    if (success) {
                                        try {
                                            emitter.onNext(data);
                                            emitter.onComplete();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            emitError(e, emitter);
                                        }
                                    } else {
                                        // Missing errorMsg or errorCode fields become an empty
                                        // string and 0.
                                        ApiException serverException = new ApiException(jsonObject.optString("errorMsg"), jsonObject.optInt("errorCode"));
                                        emitError(serverException, emitter);
                                    }
                                } else {
                                    // An empty body is reported with code -1004; transport
                                    // failures below use -1005, so callers can tell the two cases
                                    // apart.
                                    emitError(new ApiException("返回数据为空", -1004), emitter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitError(e, emitter);
                            }
                        }
                    }
                }).error(new ErrorListener() {
                    @Override
                    public void onError(int code, String msg) {
                        emitError(new ApiException(msg, code), emitter);
                    }
                }).failure(new ThrowableCallback() {
                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e("ReplayLogoClient", "onFailure" + params.getPath());
                        Logger.e("ReplayLogoClient", DeviceReport.stackTraceToString(e));
                        emitError(new ApiException(errorMessageOf(e), -1005), emitter);
                    }

                    @Override
                    public void onDeprecated() {
                        // Forwards to the shared handler when the failure callback is flagged
                        // deprecated.
                        FailureCallbacks.reportDeprecatedFailure(this);
                    }
                }).build().request();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }


}
