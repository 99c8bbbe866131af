/*
 * Wraps one gateway call in an RxJava Observable. requestData builds the request through
 * createRequest, which fixes the host, the base URL from getBaseUrl and the shared path. It then
 * adds the config's path as the method and its params. Each builder callback ends in one of two
 * ways: a response whose success flag is true is emitted and then completed, and every other
 * outcome goes through notifyError as an ApiException or the caught exception. Work is subscribed
 * on the io scheduler and observed on the Android main thread.
 */
package app.gateway;

import app.buildinfo.AppBuildInfo;
import app.network.callback.ErrorListener;
import app.network.callback.FailureCallbacks;
import app.network.callback.SuccessCallback;
import app.network.callback.ThrowableCallback;
import app.core.util.StringUtils;
import app.config.host.HostConfig;
import h.f.b0.f.log.Logger;
import app.core.logging.format.ThrowableFormatter;
import h.f.p.body.RequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class GatewayRequest {
    private static final String TAG = "a";

    /**
     * Hook for subclasses; the default passes the config's map through unchanged, and requestData
     * calls it once per subscription.
     */
    public WeakHashMap getParams(RequestConfig config) {
        return config.getParams();
    }

    /**
     * Falls back to a fixed message whenever StringUtils.isEmpty reports the throwable's message
     * empty, so the ApiException built in onFailure has text to show.
     */
    private String extractMessage(Throwable throwable) {
        String message = throwable.getMessage();
        return StringUtils.isEmpty(message) ? "接口调用错误" : message;
    }

    /**
     * Nothing is sent until subscription, and each subscriber triggers its own request because the
     * builder chain runs inside subscribe.
     */
    public Observable<String> requestData(final RequestConfig config) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                createRequest().method(config.getPath()).tag(TAG)
                        .params(getParams(config))
                        .call()
                        .success(new SuccessCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // A disposed subscriber gets nothing, and the response is not even
                                // parsed.
                                if (emitter.isDisposed()) {
                                    return;
                                }
                                try {
                                    // Dispatch on the body: an empty body gives code -1004, a
                                    // success flag that is false or absent (optBoolean yields
                                    // false) gives the server's errorMsg and errorCode, and only
                                    // true emits the raw string.
                                    if (!StringUtils.isEmpty(response)) {
                                        JSONObject json = new JSONObject(response);
                                        boolean success = json.optBoolean("success");
                                        if (success) {
                                            // An exception thrown by a downstream onNext is routed
                                            // to notifyError instead of escaping the callback.
                                            try {
                                                emitter.onNext(response);
                                                emitter.onComplete();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                notifyError(e, emitter);
                                            }
                                        } else {
                                            ApiException e = new ApiException(
                                                    json.optString("errorMsg"),
                                                    json.optInt("errorCode"));
                                            notifyError(e, emitter);
                                        }
                                    } else {
                                        ApiException e = new ApiException("返回数据为空", -1004);
                                        notifyError(e, emitter);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    notifyError(e, emitter);
                                }
                            }
                        }).error(new ErrorListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Keeps the code and message exactly as the error listener reports them.
                        ApiException e = new ApiException(message, code);
                        notifyError(e, emitter);
                    }
                }).failure(new ThrowableCallback() {

                    @Override
                    public void onFailure(Throwable e) {
                        // Logs the stack trace before turning the throwable into an ApiException
                        // with code -1005.
                        Logger.error(TAG, "onFailure" + TAG);
                        Logger.error(TAG, ThrowableFormatter.getStackTraceString(e));
                        ApiException apiException = new ApiException(
                                extractMessage(e),
                                -1005);
                        notifyError(apiException, emitter);
                    }

                    @Override
                    public void onDeprecated() {
                        FailureCallbacks.reportDeprecatedFailure(this);
                    }

                }).build().execute();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the base URL string for the current build, depending on whether
     * the HTTPS or HTTP protocol is used.
     */
    public final String getBaseUrl() {
        return AppBuildInfo.isHttps ? "https://gateway.example" : "http://gateway.example";
    }

    /**
     * Creates and initializes a new {@link RequestBuilder} instance, setting the host name,
     * base URL, and path to use for the request.
     */
    private RequestBuilder createRequest() throws Exception {
        return RequestBuilder.create()
                .host(HostConfig.getHostName())
                .baseUrl(getBaseUrl())
                .path("/doorman/op");
    }

    /**
     * 通知错误
     */
    private <T> void notifyError(Exception e, ObservableEmitter<T> emitter) {
        // Every error path in requestData depends on this guard to stop events from reaching a
        // disposed subscriber.
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(e);
        emitter.onComplete();
    }

}
