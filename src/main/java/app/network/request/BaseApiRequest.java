/*
 * Turns the callback-style HTTP client into RxJava Observables: each subscription builds an
 * ApiRequest for the shared gateway, applies the path and parameter map from RequestParams, and
 * maps the client's success, error and failure callbacks onto stream events. A success body must
 * be a JSON object whose boolean success field chooses between emitting data and emitting an
 * ApiException made from errorMsg and errorCode. requestString emits the raw body, requestObject
 * parses its result field into a given class. All error routes go through dispatchError, which
 * stays silent once the subscriber has disposed.
 */
package app.network.request;

import app.buildinfo.AppBuildInfo;
import app.config.host.HostConfig;
import app.device2.DeviceReport;
import app.gateway.ApiException;
import h.f.p.body.ApiRequest;
import h.f.p.body.RequestBuilder;
import h.f.b0.f.log.Logger;
import app.network.callback.ErrorListener;
import app.network.callback.SuccessCallback;
import app.network.callback.ThrowableCallback;
import app.util.GsonHelper;
import app.core.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * description: http请求的基类
 * 通过RxJava 的事件流处理数据，失败时以{@link ApiException}返回
 */
public abstract class BaseApiRequest {

    /**
     * Log tag for every Logger.e call in the request paths; getTag returns this constant.
     */
    public static final String TAG = "b";

    public static String getTag() {
        return TAG;
    }

    /**
     * 子类可重写此方法，添加自定义请求参数
     */
    public WeakHashMap buildParams(RequestParams params) {
        // The default passes the stored map through unchanged, which may be null because the
        // RequestParams constructors accept null; an override's return value is what gets handed
        // to ApiRequest.params.
        return params.getParams();
    }

    /**
     * This, getErrorMessage and emitError are static bridges that just forward to the instance
     * method; the anonymous callback classes call them with BaseApiRequest.this.
     */
    public static ApiRequest createRequest(BaseApiRequest baseApiRequest) throws Exception {
        return baseApiRequest.buildRequest();
    }

    /**
     * Final, so every subclass targets the same host, base URL and /doorman/op endpoint; only the
     * per-call path and parameters vary, and those are applied afterwards in requestString or
     * requestObject.
     */
    public final ApiRequest buildRequest() throws Exception {
        return RequestBuilder.create()
                .host(HostConfig.getHostName())
                .baseUrl(getBaseUrl())   //基地址
                .build("/doorman/op");
    }

    /**
     * Only the scheme depends on AppBuildInfo.isHttps; the host part is identical in both
     * branches.
     */
    public final String getBaseUrl() {
        return AppBuildInfo.isHttps ? "https://gateway.edu.example" : "http://gateway.edu.example";
    }

    public static String getErrorMessage(BaseApiRequest baseApiRequest, Throwable e) {
        return baseApiRequest.extractMessage(e);
    }

    public static void emitError(BaseApiRequest baseApiRequest, Exception ex, ObservableEmitter emitter) {
        baseApiRequest.dispatchError(ex, emitter);
    }

    /**
     * 从网络层中获取的Throwable解析出异常信息
     */
    public final String extractMessage(Throwable throwable) {
        String message = throwable.getMessage();
        // Falls back to a fixed message when StringUtils.isEmpty judges the message empty, so a
        // throwable created without a message still yields readable text for the -1005 error.
        return StringUtils.isEmpty(message) ? "接口调用错误" : message;
    }

    /**
     * 统一处理接口异常
     */
    public final <T> void dispatchError(Exception ex, ObservableEmitter<T> emitter) {
        // A cancelled subscription gets no error event; all three client callbacks can reach this,
        // and the success paths also check disposal before parsing.
        if (!emitter.isDisposed()) { //未被取消时返回异常
            emitter.onError(ex);
            emitter.onComplete();
        }
    }

    /**
     * 请求并返回接口的原始json字符串
     */
    public Observable requestString(final RequestParams params) {

        // Nothing runs until subscription, and each subscribe issues a new HTTP call, so
        // subscribing twice sends the request twice.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {

                // If createRequest throws, subscribe declares throws Exception, so
                // Observable.create delivers that exception to the subscriber as an error.
                ApiRequest request = createRequest(BaseApiRequest.this);
                request.path(params.getPath())
                        .params(buildParams(params))
                        .newCall()
                        .success(new SuccessCallback() {
                            @Override
                            public void onSuccess(String rs) {
                                //如果主动取消请求，就不回调了
                                if (emitter.isDisposed())
                                    return;

                                //success为false时以errorMsg与errorCode返回失败
                                try {
                                    // An empty body is reported as ApiException code -1004 without
                                    // attempting to parse it.
                                    if (!StringUtils.isEmpty(rs)) {
                                        JSONObject json = new JSONObject(rs);
                                        // optBoolean returns false when the field is missing or
                                        // not convertible to a boolean, so a body like
                                        // {"errorMsg":"x"} takes the failure branch.
                                        if (json.optBoolean("success")) {
                                            try {
                                                // Emits the whole response text, not just its result
                                                // field; if delivery throws, the inner catch reports
                                                // it as an error instead.
                                                emitter.onNext(rs);
                                                emitter.onComplete();

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                emitError(BaseApiRequest.this, e, emitter);
                                            }
                                        } else {
                                            // Missing fields give an empty message and code 0,
                                            // since optString and optInt fall back to those
                                            // defaults; for example {"success":false} becomes
                                            // ApiException("", 0).
                                            ApiException apiException = new ApiException(json.optString("errorMsg"), json.optInt("errorCode"));
                                            emitError(BaseApiRequest.this, apiException, emitter);
                                        }
                                    } else {
                                        emitError(BaseApiRequest.this, new ApiException("返回数据为空", -1004), emitter);
                                    }
                                } catch (Exception e) {
                                    // Catches the JSONException from a body that is not a JSON
                                    // object and forwards it unchanged rather than wrapping it in
                                    // ApiException.
                                    e.printStackTrace();
                                    emitError(BaseApiRequest.this, e, emitter);
                                }
                            }
                        })
                        .error(new ErrorListener() {

                            @Override
                            public void onError(int i, String err) {
                                // The client's error callback supplies its own code and message,
                                // which are wrapped as given.
                                emitError(BaseApiRequest.this, new ApiException(err, i), emitter);
                            }
                        })
                        .failure(new ThrowableCallback() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                Logger.e(getTag(), "onFailure" + params.getPath());
                                Logger.e(getTag(), DeviceReport.stackTraceToString(throwable));
                                //将网络异常信息转化为字符串提示
                                String sMsg = getErrorMessage(BaseApiRequest.this, throwable);    //网络异常信息
                                // Transport failures always get code -1005, with the message taken
                                // from extractMessage.
                                emitError(BaseApiRequest.this, new ApiException(sMsg, -1005), emitter);
                            }
                        })
                        .build()
                        .request();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()); //emitter.onNext 与 onError 在子线程中产生，而接口被调用处回到主UI线程中
    }

    /**
     * 请求并将result解析为指定类型
     */
    public <T> Observable requestObject(final RequestParams params, final Class<T> clazz) {

        // Same flow as requestString, except that a successful response emits the result field
        // parsed into clazz instead of the raw body.
        return Observable.create(new ObservableOnSubscribe<T>() {
        @Override
        public void subscribe(final ObservableEmitter<T> emitter) throws Exception {

            ApiRequest request = createRequest(BaseApiRequest.this);
            request.path(params.getPath())
                    .params(buildParams(params))
                    .newCall()
                    .success(new SuccessCallback() {
                        @Override
                        public void onSuccess(String rs) {
                            //如果主动取消请求，就不回调了
                            if (emitter.isDisposed())
                                return;

                            //success为false时以errorMsg与errorCode返回失败
                            try {
                                // An early return replaces requestString's nested else; an empty
                                // body still ends in the same -1004 error.
                                if (StringUtils.isEmpty(rs)) {
                                    emitError(BaseApiRequest.this, new ApiException("返回数据为空", -1004), emitter);
                                    return;
                                }
                                JSONObject json = new JSONObject(rs);
                                if (json.optBoolean("success")) {
                                    // optString yields the result value as text, or an empty
                                    // string when result is absent, and that text is what
                                    // GsonHelper parses.
                                    String resp = json.optString("result");
                                    T t = GsonHelper.getInstance().fromJson2(clazz, resp);

                                    // A null parse result is treated like an empty body and
                                    // reported with code -1004, so onNext never receives null.
                                    if (t != null) {
                                        emitter.onNext(t);
                                        emitter.onComplete();
                                    } else {
                                        emitError(BaseApiRequest.this, new ApiException("返回数据为空", -1004), emitter);
                                    }
                                } else {
                                    ApiException apiException = new ApiException(json.optString("errorMsg"), json.optInt("errorCode"));
                                    emitError(BaseApiRequest.this, apiException, emitter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                emitError(BaseApiRequest.this, e, emitter);
                            }
                        }
                    })
                    .error(new ErrorListener() {
                        @Override
                        public void onError(int i, String err) {
                            // Unlike requestString, this error path logs the request path before
                            // reporting.
                            Logger.e(getTag(), "onError" + params.getPath());
                            emitError(BaseApiRequest.this, new ApiException(err, i), emitter);
                        }
                    })
                    .failure(new ThrowableCallback() {
                        @Override
                        public void onFailure(Throwable throwable) {
                            Logger.e(getTag(), "onFailure" + params.getPath());
                            Logger.e(getTag(), DeviceReport.stackTraceToString(throwable));
                            //将网络异常信息转化为字符串提示
                            String sMsg = getErrorMessage(BaseApiRequest.this, throwable);
                            emitError(BaseApiRequest.this, new ApiException(sMsg, -1005), emitter);
                        }
                    })
                    .build()
                    .request();
        }

    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()); //emitter.onNext 与 onError 在子线程中产生，而接口被调用处回到主UI线程中
}
}
