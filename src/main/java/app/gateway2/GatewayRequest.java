/*
 * A request object on top of app.network.request2.ApiRequest that adds Base64 decoding of chosen
 * response fields and a second way of sending through the gateway. get and post run the parent's
 * request and pass the JSON string through encryptMapper, which decodes each field named in
 * encryptKeys. createObservable instead builds a default gateway ApiRequest with requestUrl as its
 * path and a copy of the params plus etime, and it emits the raw response. getViaGateway and
 * postViaGateway pick between the two with GatewayUrl.isGatewayOpen.
 */
package app.gateway2;

import com.google.gson.reflect.TypeToken;

import app.config.host.HostConfig;
import app.util.GsonHelper;
import app.util.StringDecoder;
import app.gateway.ApiException;
import h.f.p.body.ApiRequest;
import h.f.p.body.RequestBuilder;
import app.network.NetworkClient;
import app.network.request2.ApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.RequestBody;

/**
 * 封装了请求必备条件 【请求行，报文头，请求体】
 * <p>
 * 定义一个请求体，以规划请求的什么，包括 请求参数类型、请求参数、请求类型
 */
public class GatewayRequest extends app.network.request2.ApiRequest {
    /**
     * 返回 json 中需要解码的字段名
     */
    public String[] encryptKeys;
    /**
     * Used as the path of the gateway request in doRequest.
     */
    public String requestUrl;
    /**
     * The same map given to the parent; doRequest copies it before adding etime.
     */
    public WeakHashMap<String, Object> extraParams;


    public GatewayRequest(String url, File file, String apiName,
                          RequestBody requestBody,
                          WeakHashMap<String, Object> params,
                          String[] encryptKeys) {
        super(url, file, apiName, requestBody, params);
        requestUrl = url;
        this.encryptKeys = encryptKeys;
        this.extraParams = params;
    }

    /**
     * 构建者
     *
     * @return
     */
    public static GatewayRequestBuilder builder() {
        return new GatewayRequestBuilder();
    }


    /**
     * Each call builds a new request at the gateway URL with the configured host and passes
     * "/doorman/op" to build.
     */
    public static ApiRequest defaultRequest() {
        return RequestBuilder.builder()
                .host(HostConfig.getHostName())
                .path(GatewayUrl.getGatewayUrl())
                .build("/doorman/op");
    }


    @Override
    public Observable get() {
        return super.get().flatMap(encryptMapper());
    }

    @Override
    public ApiService createService(String hostName) {
        return NetworkClient.getApi(hostName);
    }

    /**
     * 执行父类的 post 请求，再解码返回结果
     *
     * @return
     */
    @Override
    public final Observable post() {
        return super.post()
                .flatMap(encryptMapper());
    }

    /**
     * flatMap with Observable.just turns each response into exactly one decoded string.
     */
    public final Function<String, Observable<String>> encryptMapper() {
        return json -> encryptJsonParams(json);
    }

    /**
     * @param json 返回的 json 字符串，其中 encryptKeys 对应的字段会被解码
     */
    private Observable encryptJsonParams(String json) throws Exception {
        try {
            if (encryptKeys != null && encryptKeys.length > 0) {
                // Gson reads numbers in a Map<String, Object> as Double, so writing the map back
                // can turn, for example, 1 into 1.0.
                Map<String, Object> map = GsonHelper.getInstance().getGson().fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
                for (String key : encryptKeys) {
                    if (map.containsKey(key)) {
                        // The value is cast to String; a non-string value throws, and the catch
                        // then emits the original json unchanged.
                        map.put(key, StringDecoder.decodeBase64((String) map.get(key)));
                    }
                }
                json = GsonHelper.getInstance().getGson().toJson(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.just(json);
    }

    public Observable observe() {
        return createObservable();
    }

    /** The request sent straight to its host and path (not through the gateway), its answer decoded. */
    public Observable<String> asObservable() {
        return get();
    }

    private void doRequest(ObservableEmitter emitter) throws Exception {
        ApiRequest request = defaultRequest();
        // A fresh map, so adding etime leaves extraParams itself unchanged; without extraParams
        // the request is sent with no params.
        WeakHashMap<String, Object> postParams = new WeakHashMap<>();
        if (this.extraParams != null) {
            postParams.putAll(extraParams);
            // etime 取 time 的值
            postParams.put("etime", extraParams.get("time"));
        }
        request.path(requestUrl)
                .params(postParams)
                .fetch()
                .success(data -> {
                    // Data is emitted only while the subscriber is still present.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(data);
                        emitter.onComplete();
                    }
                }).error((code, error) -> {
            // The error code and message become an ApiException.
            emitter.onError(new ApiException(error, code));
        }).build().execute();
    }

    /**
     * 通过网关接口发起请求
     *
     * @return
     */
    public final Observable createObservable() {
        // Each subscription runs doRequest again, so two subscribers cause two gateway calls.
        return Observable.create(iEmitter -> {
            doRequest(iEmitter);
        });
    }

    public Observable getViaGateway() {
        // The flag is read from SpStore on each call with "1" as its default, so the gateway is
        // used unless a stored value other than "1" exists.
        return GatewayUrl.isGatewayOpen() ? this.createObservable()
                : super.get().flatMap(encryptMapper());
    }

    public Observable postViaGateway() {
        // Same choice as getViaGateway, with the parent's post as the fallback.
        return GatewayUrl.isGatewayOpen() ? this.createObservable()
                : super.post().flatMap(encryptMapper());
    }

}
