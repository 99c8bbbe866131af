/*
 * An OkHttp interceptor that prepares gateway requests, sends them and retries on specific
 * failures. For ByteArrayBody requests it attaches a server public key and a server time. Both
 * values are cached in volatile fields and in SpStore, and each is fetched with a blocking call
 * when needed. The request then gets the common params and is sent through ExecutedRequest, which
 * times the call, buffers small text responses, logs them and reports them. Error codes -13 and -6
 * in replies to URLs containing "doorman" trigger a refetch of the time or key and a resend. A 401
 * with code 101 starts a token refresh, and other statuses above 299 except 401 are resent to
 * another host up to maxRetry times.
 */
package app.gateway2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.apm.network.report.NetworkMonitor;
import app.core.apm.network.util.JsonChecker;
import app.core.apm.network.util.MonitorSwitch;
import app.config2.AppContext;
import app.common.util.DateUtils;
import app.core.util.StringUtils;
import app.util.SpStore;
import h.f.p.body.AesUtil;
import h.f.p.body.ByteArrayBody;
import h.f.p.body.PublicKeyRequest;
import h.f.p.body.RsaUtil;
import h.f.p.body.ServiceTimeRequest;
import h.f.b0.f.log.Logger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import okio.Buffer;

/**
 * 网关请求拦截器：注入通用参数、公钥和服务端时间，失败时切换备用地址重试
 */
public class GatewayInterceptor implements Interceptor {
    /**
     * Log tag returned by getTag and used for the request and response debug log.
     */
    public static final String TAG = "g";
    /**
     * Not used by retryWithNewHost, which keeps its own count for each call.
     */
    public int retryCount = 0;                // 请求当前重试次数
    /**
     * Set once in the constructor: AppContext "RETRY_TIMES" when it is an Integer, otherwise 3.
     */
    public int maxRetry;                    // 最大重试次数，默认3次
    /**
     * True only while fetchPublicKey is running. intercept reads it to decide whether to call
     * fetchPublicKey, and since that method is synchronized, the caller waits for the running
     * fetch to end.
     */
    public volatile boolean publicKeyFetching;
    /**
     * Shared by all requests. It is overwritten from SpStore at the start of each key-exchange
     * request, and also by fetchPublicKey and updatePublicKeyFromBody.
     */
    public volatile String publicKey; // 服务端公钥

    /**
     * Same role as publicKeyFetching, but for fetchServiceTime.
     */
    public volatile boolean serviceTimeFetching;
    /**
     * Shared server time, written by fetchServiceTime and updateServiceTimeFromBody and read by
     * attachServiceTime.
     */
    public volatile String serviceTime; // 服务端交互的时间

    public GatewayInterceptor() {
        // 重试次数可在配置中指定
        Object retry = AppContext.get("RETRY_TIMES");
        if (retry != null && retry instanceof Integer) {
            maxRetry = (int) retry;
        } else {
            maxRetry = 3;
        }
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first loaded, which the JVM does
     * once and thread-safely.
     */
    public static GatewayInterceptor getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public static final GatewayInterceptor INSTANCE = new GatewayInterceptor();

        public static GatewayInterceptor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Gson parser shared by reportAnalytics to read resourcePath from POST bodies.
     */
    public final JsonParser jsonParser = new JsonParser();

    @Nullable
    public final Response retryWithNewHost(@NonNull Interceptor.Chain chain, Request request, Response response) throws IOException {
        int retryCount = 0;
        // The loop continues while replies fail with a code above 299 other than 401; a 2xx,
        // 3xx-free success or a 401 returns at once unchanged.
        while (response != null && response.code() > 299 && response.code() != 401) {
            if (retryCount < maxRetry) {
                String oldHost = request.url().host();
                // An empty host from selectHost stops retrying and returns the current failed
                // response still open.
                String newHost = selectHost(oldHost);
                if (TextUtils.isEmpty(newHost)) {
                    return response;
                }
                String newUrl = request.url().toString().replaceFirst(oldHost, newHost);
                // The connection goes to newHost, while the original host name travels in the host
                // header.
                Request newRequest = request.newBuilder().url(newUrl).header("host", oldHost).build();
                // The previous response is closed before the next proceed so its connection
                // resources are released.
                response.close();
                response = chain.proceed(newRequest);
                // request is never reassigned, so every retry rewrites the original URL and goes
                // to the same address from selectHost.
                retryCount++;
            } else {
                break;
            }

        }
        // The count is local, so each call starts counting from zero.
        retryCount = 0;
        return response;//获取新请求地址失败或者已经达到重试次数
    }

    /**
     * True only when response.code() is 401 and the JSON body has "code" 101. A token refresh then
     * starts, and intercept returns this response without trying other hosts.
     */
    public final boolean handleUnauthorized(Response response, String res) {
        // A body that is not JSON, or one without code 101, gives false; intercept then passes the
        // 401 to retryWithNewHost, which returns it at once.
        if (response != null && response.code() == 401) {
            if (!TextUtils.isEmpty(res)) {
                try {
                    JSONObject object = new JSONObject(res);
                    int code = object.optInt("code");
                    if (101 == code) {
                        new TokenRefresher().refresh();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }


    /**
     * Each attempt gets a fresh ExecutedRequest, so its timing, captured body and response belong
     * to that attempt only.
     */
    public final ExecutedRequest proceed(@NonNull Interceptor.Chain chain, Request request) throws IOException {
        return new ExecutedRequest(chain, request).execute();
    }

    public final String selectHost(String oldHost) {
        if (TextUtils.isEmpty(oldHost)) {
            return "";
        }
        String newHost = "";
        if (oldHost.contains("hostalpha")
                || oldHost.contains("hostbeta")
                || oldHost.contains("hostgamma")
                || oldHost.contains("gateway")
                || oldHost.contains("hostdelta")) {
            newHost = "203.0.113.20";
        } else {
            newHost = "203.0.113.10";
        }
        return newHost;
    }


    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request == null) {
            return chain.proceed(chain.request());
        }

        // 请求体需要公钥时，先从本地读取，没有则向服务端获取
        if (needsKeyExchange(request)) {
            // The stored key always replaces the in-memory one here. If the store is empty, a
            // blocking fetch runs, and attachPublicKey does nothing when the key is still empty.
            publicKey = SpStore.getInstance().getString("public_key_sp", "");
            if (StringUtils.isEmpty(publicKey))
                fetchPublicKey(request); // 放到共享变量 下个接口调用时 需要
            request = attachPublicKey(request);
        }
        // 服务端时间正在获取时，同步等待后附加服务端时间
        if (serviceTimeFetching && isEncryptedBody(request)) {
            // Entered only while another thread is fetching the time. The synchronized call waits
            // for it, and if the body's lt differs from a non-empty stored time, it returns true
            // at once without a network call.
            if (fetchServiceTime(request)) { // 放到共享变量 下个接口调用时 需要
                request = attachServiceTime(request);
            }
        }
        // 公钥正在获取时，同步等待后附加公钥
        if (publicKeyFetching && isEncryptedBody(request)) {
            if (fetchPublicKey(request)) { // 放到共享变量 下个接口调用时 需要
                request = attachPublicKey(request);
            }
        }
        // Common params come after the key and time. So when COMMON_PARAMS is set, POST
        // ByteArrayBody requests, which are not FormBody, receive only the two headers.
        request = applyCommonParams(request);

        ExecutedRequest executed = proceed(chain, request);
        request = executed.getRequest();
        Response response = executed.getResponse();
        // res is null when the body was not buffered (non-text, or 1 MB or more), and every error
        // check below then returns false.
        String res = executed.getResponseBody();
        // 时间过期(-13)时更新服务端时间，然后重发请求
        if (isEncryptedBody(request) && isTimeExpired(request, response, res)) {
            // One resend follows a time refresh; if that reply reports -6, the key is refreshed
            // and a third send is made. The else branch does the same in the opposite order, so at
            // most three sends happen before retryWithNewHost.
            if (fetchServiceTime(request)) {
                request = attachServiceTime(request);
                executed = proceed(chain, request);
                response = executed.getResponse();
                res = executed.getResponseBody();
                //key失效的情况下重新获取公钥
                if (isTokenInvalid(request, response, res)) {
                    if (fetchPublicKey(request)) {
                        request = attachPublicKey(request);
                        executed = proceed(chain, request);
                        response = executed.getResponse();
                        res = executed.getResponseBody();

                    }
                }
            }
        }
        // 公钥错误(-6)时重新获取公钥，然后重发请求
        else if (isEncryptedBody((request)) && isTokenInvalid(request, response, res)) {
            // Reached only when the first reply did not report -13 but did report -6.
            if (fetchPublicKey(request)) {
                request = attachPublicKey(request);
                executed = proceed(chain, request);
                response = executed.getResponse();
                res = executed.getResponseBody();
                //重新获取时间加签
                if (isTimeExpired(request, response, res)) {
                    if (fetchServiceTime(request)) {
                        request = attachServiceTime(request);
                        executed = proceed(chain, request);
                        response = executed.getResponse();
                        res = executed.getResponseBody();
                    }
                }
            }
        }
        // 401 且 code=101 时刷新 token
        if (handleUnauthorized(response, res)) {
            // Returned without host retries, while TokenRefresher runs.
            return response;
        }
        // Every other response passes through here, including successful ones, which
        // retryWithNewHost returns unchanged.
        return retryWithNewHost(chain, request, response);
    }


    /**
     * 获取服务端公钥
     *
     * @param request
     */
    public final synchronized boolean fetchPublicKey(Request request) {
        // Synchronized on the interceptor, so key fetches from different requests run one at a
        // time. A stored key that differs from the one in the body is taken with no network call;
        // for example, body publicKey "" and stored "K" set publicKey to "K" and return true.
        if (updatePublicKeyFromBody(request)) {
            return true;
        }
        // Set before the blocking PublicKeyRequest so intercept on other threads sees a fetch in
        // progress and waits on this lock.
        publicKeyFetching = true;
        String res = new PublicKeyRequest().execute();
        if (!TextUtils.isEmpty(res)) {
            try {
                JSONObject object = new JSONObject(res);
                boolean success = object.optBoolean("success");
                if (success) {
                    // The field is assigned before the empty check, so a success reply with an
                    // empty result leaves publicKey empty and returns false.
                    publicKey = object.optString("result");
                    if (!TextUtils.isEmpty(publicKey)) {
                        SpStore.getInstance().putString("public_key_sp", publicKey);
                        publicKeyFetching = false;
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Cleared on each path that returns false, including unparseable replies.
        publicKeyFetching = false;
        return false;
    }


    /**
     * 获取同步服务器的时间
     *
     * @param request
     */
    public final synchronized boolean fetchServiceTime(Request request) {
        // Same order as fetchPublicKey: a stored time that differs from the body's lt is used
        // first, and the network is contacted only otherwise.
        if (updateServiceTimeFromBody(request)) {
            return true;
        }
        serviceTimeFetching = true;
        String res = new ServiceTimeRequest().execute();
        if (!TextUtils.isEmpty(res)) {
            try {
                JSONObject object = new JSONObject(res);
                boolean success = object.optBoolean("success");
                if (success) {
                    // A non-empty time is also stored under SERVICE_TIME, which
                    // updateServiceTimeFromBody compares against later.
                    serviceTime = object.optString("result");
                    if (!TextUtils.isEmpty(serviceTime)) {
                        SpStore.getInstance().putString("SERVICE_TIME", serviceTime);

                        serviceTimeFetching = false;
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        serviceTimeFetching = false;
        return false;
    }


    /**
     * 请求体中的公钥与本地保存的不同时，改用本地保存的公钥
     *
     * @param request
     * @return
     */
    public final boolean updatePublicKeyFromBody(Request request) {
        if (request == null) {
            return false;
        }
        try {
            RequestBody body = request.body();
            if (body instanceof ByteArrayBody) {
                byte[] bytes = ((ByteArrayBody) body).getContent();
                if (bytes != null) {
                    // The body bytes are decoded with the platform default charset.
                    String bodyStr = new String(bytes);
                    if (!StringUtils.isEmpty(bodyStr)) {
                        JSONObject jsonObject = new JSONObject(bodyStr);
                        String publicKeyTemp = jsonObject.optString("publicKey");
                        String oldPublicKey = SpStore.getInstance().getString("public_key_sp", "");
                        // Only a non-empty stored key that differs from the body's key counts; an
                        // equal key or an empty store gives false, and the caller then fetches
                        // from the server.
                        if (!StringUtils.isEmpty(oldPublicKey) && !oldPublicKey.equals(publicKeyTemp)) {
                            publicKey = oldPublicKey;
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure is swallowed and treated as no update.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Same rule as updatePublicKeyFromBody, but for the "lt" field and the SERVICE_TIME entry: a
     * differing stored time becomes serviceTime.
     */
    public final boolean updateServiceTimeFromBody(Request request) {
        if (request == null) {
            return false;
        }
        try {
            RequestBody body = request.body();
            if (body instanceof ByteArrayBody) {
                byte[] bytes = ((ByteArrayBody) body).getContent();
                if (bytes != null) {
                    String bodyStr = new String(bytes);
                    if (!StringUtils.isEmpty(bodyStr)) {
                        JSONObject jsonObject = new JSONObject(bodyStr);
                        String stTemp = jsonObject.optString("lt");
                        String stOld = SpStore.getInstance().getString("SERVICE_TIME", "");
                        if (!StringUtils.isEmpty(stOld) && !stOld.equals(stTemp)) {
                            serviceTime = stOld;
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 请求体有 params 和 aesKey 但没有 publicKey 时，需要附加公钥
     *
     * @param request
     * @return
     */
    public final boolean needsKeyExchange(Request request) {
        if (request == null) {
            return false;
        }
        try {
            RequestBody body = request.body();
            if (body instanceof ByteArrayBody) {
                byte[] bytes = ((ByteArrayBody) body).getContent();
                if (bytes != null) {
                    String bodyStr = new String(bytes);
                    if (!StringUtils.isEmpty(bodyStr)) {
                        JSONObject jsonObject = new JSONObject(bodyStr);
                        String publicKey = jsonObject.optString("publicKey");
                        // getText supplies the value this code uses as the AES key; an empty one
                        // means no key exchange.
                        String aesKey = ((ByteArrayBody) body).getText();
                        if (StringUtils.isEmpty(publicKey) && jsonObject.has("params") && !StringUtils.isEmpty(aesKey)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only ByteArrayBody requests take part in the key and time handling; any other body type, or
     * no body, is left alone.
     */
    public final boolean isEncryptedBody(Request request) {
        if (request == null) {
            return false;
        }
        RequestBody body = request.body();
        return body instanceof ByteArrayBody;
    }

    // 响应类型是否为文本或 json
    public final boolean isTextMediaType(MediaType mediaType) {
        // Accepts, for example, text/plain and application/json; a null content type means the
        // body is not captured.
        return mediaType != null &&
                (mediaType.type().contains("text")
                        || mediaType.toString().contains("json"));
    }

    /**
     * True only for a non-empty body whose request URL contains "doorman" anywhere and whose
     * errorCode is -6; a body that is not JSON is caught and gives false.
     */
    public final boolean isTokenInvalid(Request request, Response response, String res) {
        if (response == null || TextUtils.isEmpty(res)) {
            return false;
        }
        try {
            HttpUrl url = request.url();
            if (url != null) {
                String path = url.toString();
                if (!TextUtils.isEmpty(path) && path.contains("doorman")) {
                    //-6:公钥错误
                    if (-6 == new JSONObject(res).optInt("errorCode")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rebuilds the body as JSON with publicKey set and, when an AES key is present, aesKey set to
     * its RSA encryption under that key.
     */
    public final Request attachPublicKey(Request request) {
        try {
            if (!TextUtils.isEmpty(publicKey)) {
                RequestBody body = request.body();
                if (body instanceof ByteArrayBody) {
                    byte[] bytes = ((ByteArrayBody) body).getContent();
                    if (bytes != null) {
                        String bodyStr = new String(bytes);
                        if (!StringUtils.isEmpty(bodyStr)) {
                            JSONObject jsonObject = new JSONObject(bodyStr);
                            jsonObject.put("publicKey", publicKey);
                            String aesKey = ((ByteArrayBody) body).getText();
                            if (!StringUtils.isEmpty(aesKey)) {
                                jsonObject.put("aesKey", RsaUtil.encrypt(aesKey, RsaUtil.parsePublicKey(publicKey)));
                            }
                            bodyStr = jsonObject.toString();
                            request = request.newBuilder().method(request.method(),
                                    ByteArrayBody.create(body.contentType(), bodyStr, aesKey)).build();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the request is returned unchanged.
            e.printStackTrace();
        }
        return request;

    }

    /**
     * Writes serviceTime into both the outer lt field and the time field inside params; without a
     * serviceTime or a ByteArrayBody, the request is returned as is.
     */
    public final Request attachServiceTime(Request request) {
        try {
            if (!TextUtils.isEmpty(serviceTime)) {
                RequestBody body = request.body();
                if (body instanceof ByteArrayBody) {
                    byte[] bytes = ((ByteArrayBody) body).getContent();
                    if (bytes != null) {
                        String bodyStr = new String(bytes);
                        if (!StringUtils.isEmpty(bodyStr)) {
                            JSONObject jsonObject = new JSONObject(bodyStr);
                            jsonObject.put("lt", serviceTime);
                            String aesKey = ((ByteArrayBody) body).getText();
                            if (jsonObject.has("params")) {
                                String params = jsonObject.optString("params");
                                if (!StringUtils.isEmpty(params) && !StringUtils.isEmpty(aesKey)) {
                                    // params is decrypted with the AES key, its time is changed,
                                    // and it is encrypted again; if params or the key is empty,
                                    // only lt changes.
                                    params = AesUtil.decrypt(params, aesKey);
                                    JSONObject jso = new JSONObject(params);
                                    jso.put("time", serviceTime); //替换aes加密后的参数时间
                                    params = AesUtil.encrypt(jso.toString(), aesKey);
                                    jsonObject.put("params", params);
                                }
                            }
                            bodyStr = jsonObject.toString();
                            request = request.newBuilder().method(request.method(),
                                    ByteArrayBody.create(body.contentType(), bodyStr, aesKey)).build();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * RequestBody has no getter for its content, so it is written into an in-memory buffer and
     * decoded as UTF-8.
     */
    public final String readBody(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String requestStr = buffer.readUtf8();
        return requestStr;
    }


    public final boolean isTimeExpired(Request request, Response resultBody, String res) {
        // Same rule as isTokenInvalid with errorCode -13, but a null request also gives false.
        if (request == null || resultBody == null || TextUtils.isEmpty(res)) {
            return false;
        }
        try {
            HttpUrl url = request.url();
            if (url != null) {
                String path = url.toString();
                if (!TextUtils.isEmpty(path) && path.contains("doorman")) {
                    int err = new JSONObject(res).optInt("errorCode");
                    if (-13 == err) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One send attempt: execute sends the request and records the elapsed milliseconds.
     * captureResponse then buffers the body, and reportAnalytics submits a monitor record.
     */
    public class ExecutedRequest {
        public Interceptor.Chain chain;
        public Request request;
        public String responseBody;
        public String requestBodyText;
        public Response response;
        public long elapsedMs;

        public ExecutedRequest(Interceptor.Chain chain, Request request) {
            this.chain = chain;
            this.request = request;
        }

        /**
         * Runs only when MonitorSwitch is on; the record uses the response code, elapsedMs and the
         * buffered body.
         */
        public final void reportAnalytics() throws IOException {
            if (!MonitorSwitch.isEnabled()) {
                return;
            }
            if (request == null) {
                return;
            }
            // startTime is taken when the report is built, after the call has finished.
            String startTime = DateUtils.format(new Date(), "HH:mm:ss");
            String methodName = "";
            String url = "";
            String params = "";
            String resultBody = responseBody;
            // A JSON POST body with resourcePath is recorded under that path with the URL in url;
            // every other request uses the URL as the method name and leaves url empty.
            if ("POST".equals(request.method())) {
                params = readBody(request.body());
                if (JsonChecker.isJson(params)) {
                    JsonObject jsonObj = jsonParser.parse(params).getAsJsonObject();
                    if (jsonObj.get("resourcePath") != null) {
                        methodName = jsonObj.get("resourcePath").getAsString();
                        url = request.url().toString();
                    } else {
                        methodName = request.url().toString();
                    }
                } else {
                    methodName = request.url().toString();
                }
            } else {
                methodName = request.url().toString();
                params = "未配置params";
            }
            NetworkMonitor.getInstance().newRecord().setCode(String.valueOf(response.code()))
                    .setUrl(url).setStartTime(startTime).setDuration(elapsedMs + "ms")
                    .setMethod(methodName).setParams(params).setResult(resultBody).submit();
        }

        public final void captureResponse() throws IOException {
            if (response == null || request == null) {
                return;
            }
            MediaType contentType = null;
            ResponseBody body = response.body();
            if (body != null) {
                contentType = body.contentType();
            }
            // contentLength is -1 when unknown, which passes the first test. peekBody then reads
            // at most 1 MB without consuming, so an unknown-length 2 MB body peeks 1048576 bytes,
            // fails the check and is not buffered.
            if (body != null && isTextMediaType(contentType) &&
                    body.contentLength() < 1024 * 1024 &&
                    response.peekBody(1024 * 1024).contentLength() < 1024 * 1024) {
                // bytes() consumes the original stream, which is why the response is rebuilt below
                // from the same bytes for later readers.
                byte[] bytes = body.bytes();
                String bodyStr = bytes.length > 0 ? new String(bytes) : "";
                responseBody = bodyStr;
                //请求地址、请求、返回结果、请求时间、执行时间
                try {
                    // The request and response are logged only when GatewayUrl.logEnabled or
                    // Logger allows it; logging failures are printed and ignored.
                    if (GatewayUrl.logEnabled || Logger.isLoggable()) {
                        if ("POST".equals(request.method())) {
                            requestBodyText = readBody(request.body());
                        } else {
                            requestBodyText = request.url().toString();
                        }
                        Logger.debug(getTag(), " \n---------------------------------\n| Request："
                                + requestBodyText + "\n| Response:" + responseBody + "\n| time:" + elapsedMs + "\n---------------------------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(responseBody)) { // 替换response的 ResponseBody内容
                    response = response.newBuilder().request(response.request())
                            .body(ResponseBody.create(contentType, bytes)).build();

                } else {
                    response = response.newBuilder().request(response.request())
                            .body(ResponseBody.create(contentType, "")).build();
                }
            }
            try {
                // Analytics run for every response, even ones that were not buffered, and their
                // failures are only printed so the request still returns.
                reportAnalytics();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Request getRequest() {
            return request;
        }

        public Response getResponse() {
            return response;
        }

        public String getResponseBody() {
            return responseBody;
        }


        public ExecutedRequest execute() throws IOException {
            long concurrentRequestStartTime = System.currentTimeMillis();
            proceedRequest();
            // The timing covers only chain.proceed, not the capture and logging that follow.
            elapsedMs = System.currentTimeMillis() - concurrentRequestStartTime;
            captureResponse();
            return this;
        }

        public final void proceedRequest() throws IOException {
            if (chain == null || request == null) {
                // With a null chain or request, response stays null and captureResponse returns at
                // once.
                return;
            }
            response = chain.proceed(request);
        }
    }


    // 按请求方法注入通用参数
    public final Request applyCommonParams(Request request) {
        if (request == null) {
            return request;
        }
        String method = request.method();
        // Other methods such as PUT pass through unchanged; toUpperCase lets "post" match as well.
        switch (method.toUpperCase()) {
            case "GET":
                request = CommonParams.addCommonQueryParams(request);
                break;
            case "POST":
                request = CommonParams.addCommonFormParams(request);
                break;
        }
        return request;
    }


    public static String getTag() {
        return TAG;
    }
}
