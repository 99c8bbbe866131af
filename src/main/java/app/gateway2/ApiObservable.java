/*
 * Wraps one asynchronous HTTP call from ApiRequest in an RxJava2 Observable of the raw response
 * string. buildRequest builds the request against the configured host. execute subscribes on the
 * io scheduler and observes on the Android main thread, and buildObservable lets callers choose
 * both threads. Inside the subscription, the request's success, error and failure callbacks each
 * end the stream. A JSON body whose "success" is true is emitted and then completed; every other
 * outcome is delivered as an error, either an ApiException or the JSONException. notifyError and
 * emitError send an error only while the emitter is not disposed.
 */
package app.gateway2;

import android.text.TextUtils;

import app.config.host.HostConfig;
import app.gateway.ApiException;
import h.f.p.body.ApiRequest;
import h.f.p.body.RequestBuilder;
import app.network.callback.ErrorListener;
import app.network.callback.SuccessCallback;
import app.network.callback.ThrowableCallback;
import h.f.b0.f.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装http请求的响应结果，以Rxjava2的流程表示
 */
public class ApiObservable {
    public static final String TAG = "e";


    /**
     * 构建api请求
     */
    public ApiRequest buildRequest(String path, String jsonString) {
        // HostConfig is read on each call, so a host change applies to requests built afterwards;
        // jsonString is passed to build unchanged.
        return RequestBuilder.builder().host(HostConfig.getHostName()).path(path).build(jsonString);
    }

    /**
     * 执行 http请求
     *
     * @param apiRequest 请求对象
     * @return
     */
    public Observable execute(final ApiRequest apiRequest) {
        // The request runs on Schedulers.io() and results arrive on the main thread, so
        // subscribers can update UI directly in their callbacks.
        return buildObservable(apiRequest, Schedulers.io(), AndroidSchedulers.mainThread());
    }

    /**
     * @param apiRequest       请求对象
     * @param subscribeOnThred 订阅发生的线程
     * @param observeOnThred   观察者（下游）的线程
     * @return
     */
    public Observable buildObservable(final ApiRequest apiRequest, Scheduler subscribeOnThred, Scheduler observeOnThred) {

        // Nothing is sent until subscription, and Observable.create runs subscribe once per
        // subscriber, so two subscribers cause two fetches.
        final Observable<String> observer = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // A null request is reported as code -2000 instead of throwing, so the subscriber
                // still ends in onError.
                if (apiRequest == null) {
                    notifyError(ApiObservable.this, new ApiException("数据异常", -2000), emitter);
                    return;
                }
                apiRequest.fetch() // 发送请求
                        .success(new SuccessCallback() { // 获取回调处理
                            @Override
                            public void onSuccess(String response) {
                                // 请求成功后的回调
                                if (emitter.isDisposed()) { // http请求可能很久，外层流程可能已经不需要该响应
                                    // Nothing is emitted once disposed, and a late success
                                    // response is simply dropped.
                                    return;
                                }
                                // 业务层数据处理
                                if (TextUtils.isEmpty(response)) {
                                    notifyError(ApiObservable.this, new ApiException("返回数据为空", -1004), emitter);
                                } else {
                                    Logger.info(TAG, "response :" + response);
                                    try {
                                        JSONObject resultObject = new JSONObject(response);
                                        // optBoolean gives false when "success" is missing or not
                                        // a boolean, so such bodies take the error branch;
                                        // errorMsg and errorCode then default to "" and 0 when
                                        // absent.
                                        if (resultObject.optBoolean("success")) { // 服务端返回的成功标识
                                            emitter.onNext(response); //发射数据，可以用作下个流程的数据源
                                            emitter.onComplete();
                                        } else { // 服务端返回失败，携带错误信息和错误码
                                            emitter.onError(new ApiException(resultObject.optString("errorMsg"), resultObject.optInt("errorCode")));
                                            emitter.onComplete();
                                        }
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                        // A body that is not JSON reaches the subscriber as the
                                        // JSONException itself, not wrapped in an ApiException.
                                        notifyError(ApiObservable.this, ex, emitter);
                                    }

                                }
                            }

                        }).error(new ErrorListener() { // 统一处理 http响应失败的结果，
                    @Override
                    public void onError(int status, String errorMsg) {
                        // The HTTP status becomes the ApiException code; for example, a 500 reply
                        // gives code 500 with the server's message.
                        notifyError(ApiObservable.this, new ApiException(errorMsg, status), emitter);
                    }
                }).failure(new ThrowableCallback() { //比如 网络错误，请求过程 异常
                    @Override
                    public void onFailure(Throwable throwable) {
                        // The throwable itself is not passed on; subscribers see only the fixed
                        // message and the code -1005.
                        notifyError(ApiObservable.this, new ApiException("接口调用错误", -1005), emitter);
                    }

                }).build().execute(); //生成请求并执行
            }
        }).subscribeOn(subscribeOnThred).observeOn(observeOnThred);
        return observer;
    }

    /**
     * Static entry used by the anonymous callbacks; it only forwards to emitError on the given
     * instance.
     */
    public static void notifyError(ApiObservable o, Exception e, ObservableEmitter emitter) {
        o.emitError(e, emitter);
    }

    // 未被取消时发送错误并结束
    public final <T> void emitError(Exception e, ObservableEmitter<T> emitter) {
        // RxJava2 sends an onError that arrives after disposal to the global error handler, so the
        // isDisposed check keeps cancelled calls from reaching it.
        if (!emitter.isDisposed()) {
            emitter.onError(e);
            emitter.onComplete();
        }

    }
}
