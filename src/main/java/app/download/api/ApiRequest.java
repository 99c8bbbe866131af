/*
 * Wraps one gateway call in an RxJava Observable that emits the reply string. buildRequest asks
 * the shared RequestBuilder for a request aimed at the HostConfig host, the fixed base URL and the
 * /doorman/op operation. On each subscription, createObservable adds the RequestParams URL as path
 * and its header map as params, then fires the request with success and error callbacks. A reply
 * whose JSON "success" is true is passed on and completes the stream, while failures go through
 * emitError as an ApiException or the caught exception. Work starts on the io scheduler and
 * results arrive on the Android main thread.
 */
package app.download.api;

import app.config.host.HostConfig;
import h.f.p.body.RequestBuilder;
import app.network.callback.ErrorListener;
import app.network.callback.SuccessCallback;
import app.core.util.StringUtils;
import app.gateway.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class ApiRequest
{

    public static void handleError(ApiRequest apiRequest, Exception e, ObservableEmitter emitter)
    {
        apiRequest.emitError(e,emitter);
    }

    /**
     * Exceptions from building propagate up to subscribe, where Observable.create delivers them as
     * onError.
     */
    public static h.f.p.body.ApiRequest execute(ApiRequest apiRequest) throws Exception
    {
       return apiRequest.buildRequest();
    }



    public final h.f.p.body.ApiRequest buildRequest()
            throws Exception
    {
        return RequestBuilder
                .getInstance()
                .host(HostConfig.getHostName())
                .baseUrl(getBaseUrl())
                .create("/doorman/op");
    }

    /**
     * Nothing is sent once the downstream has disposed, so a cancelled subscriber receives no
     * error.
     */
    public final <T> void emitError(Exception e, ObservableEmitter<T> emitter)
    {
        //报错
        if (!emitter.isDisposed())
        {

            //对于异常逻辑中的错误 用onError
            emitter.onError(e);

            emitter.onComplete();
        }
    }



    public final String getBaseUrl()
    {
      return "https://gateway.example";
    }

    /**
     * Overridable; the default returns the RequestParams map, which createObservable hands to the
     * builder's params call.
     */
    public WeakHashMap getHeaders(RequestParams params)
    {
        return params.getHeaders();
    }

    public Observable createObservable(RequestParams params)
    {
        return Observable.create(new ObservableOnSubscribe<String>()
        {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // The request is built and sent per subscription, so subscribing twice sends it
                // twice.
                ApiRequest.execute(ApiRequest.this)
                        .path(params.getUrl())
                        .params(getHeaders(params))
                        .success(new SuccessCallback()
                        {
                            @Override
                            public void onSuccess(String s)
                            {
                                // A disposed subscriber gets nothing and the body is not parsed.
                                if (emitter.isDisposed())
                                {
                                    return;
                                }
                                try
                                {
                                    //返回的string为空  或者 返回false 都认为是错误
                                    if (!StringUtils.isEmpty(s))
                                    {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // optBoolean gives false for a missing key, so a reply
                                        // without "success" takes the error branch.
                                        if (jsonObject.optBoolean("success"))
                                        {
                                            // Catches exceptions thrown by the onNext or
                                            // onComplete calls and reports them as an error
                                            // instead.
                                            try
                                            {
                                                emitter.onNext(s);
                                                emitter.onComplete();
                                            }
                                            catch (Exception e)
                                            {
                                                e.printStackTrace();
                                                ApiRequest.handleError(ApiRequest.this, e,emitter);

                                            }
                                        }
                                        else
                                        {
                                            // Absent fields fall back to the opt defaults; e.g.
                                            // {"success":false,"errorMsg":"busy","errorCode":7}
                                            // yields ApiException("busy", 7).
                                            ApiException apiException = new ApiException(jsonObject.optString("errorMsg"), jsonObject.optInt("errorCode"));
                                            ApiRequest.handleError(ApiRequest.this, apiException,emitter);

                                        }
                                    }
                                    else
                                    {
                                        // -1004 marks a body that StringUtils.isEmpty reports as
                                        // empty.
                                        ApiException apiException = new ApiException("返回数据为空", -1004);
                                        ApiRequest.handleError(ApiRequest.this, apiException,emitter);

                                    }
                                }
                                catch (Exception e)
                                {
                                    // Reached when the body is not valid JSON, since new
                                    // JSONObject then throws.
                                    e.printStackTrace();
                                    ApiRequest.handleError(ApiRequest.this, e,emitter);

                                }
                            }
                        })
                        .error(new ErrorListener()
                        {

                            @Override
                            public void onError(int errorCode, String errorMsg)
                            {
                                // Failures reported by the builder keep their code and message
                                // inside an ApiException.
                                ApiRequest.handleError(ApiRequest.this, new ApiException(errorMsg, errorCode),emitter);

                            }
                        }).build().request();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
