/*
 * Sends a map of string parameters over HTTP and passes the single response string, or the error
 * message, to a ReportCallback. report sends a GatewayRequest to a path under the manage host; the
 * request runs on the io scheduler and delivers on the Android main thread. reportByGateway sends
 * through a lazily created ApiObservable to the gateway's /doorman/op endpoint, using the url
 * argument as the method. Both ignore the Disposable, so a request cannot be cancelled from here.
 */
package app.report;

import androidx.annotation.NonNull;

import app.ReportSender;
import com.core.update.report.ReportCallback;
import app.config.host.HostConfig;
import app.gateway2.ApiObservable;
import app.gateway2.GatewayRequest;
import app.gateway2.GatewayUrl;
import h.f.p.body.ApiRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 上报客户端
 * 
 * 支持直接请求和Gateway协议两种方式
 */
public class ReportClient implements ReportSender {
    /**
     * Created on the first reportByGateway call and reused after that; report does not use it.
     */
    public app.gateway2.ApiObservable httpClient;

    /**
     * 直接请求指定地址上报
     */
    @Override
    public void report(@NonNull String url, @NonNull Map<String, String> data, 
                                     @NonNull ReportCallback callback) {
        // The caller's map is copied into a new map at call time, so later changes to data do not
        // reach this request.
        GatewayRequest.builder()
                .baseUrl(HostConfig.getManageUrl())
                .path(url)
                .putAllParams(new WeakHashMap<>(data))
                .build()
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(String result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The message passed on may be null for throwables created without one.
                        if (callback != null) {
                            callback.onError(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * 通过Gateway协议上报
     */
    @Override
    public void reportByGateway(@NonNull String url, @NonNull Map<String, String> data, 
                                                @NonNull ReportCallback callback) {
        if (httpClient == null) {
            httpClient = new app.gateway2.ApiObservable();
        }
        if (data != null) {
            // This writes into the caller's own map, so 'etime' stays visible to the caller after
            // the call. With no 'time' key, 'etime' is set to null.
            data.put("etime",data.get("time"));
        }
        ApiRequest request = httpClient.buildRequest(GatewayUrl.getGatewayUrl(),"/doorman/op")
                .method(url)
                .params(new WeakHashMap<>(data));

         // Unlike report, this method applies no subscribeOn or observeOn, so the callback runs on
         // whatever threads execute's observable uses.
         httpClient.execute(request)
        .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (callback != null) {
                    callback.onError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {}
        });
    }
}
