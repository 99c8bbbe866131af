/*
 * Hands out Retrofit service proxies per base URL, all backed by one shared OkHttpClient. getApi
 * builds an ApiService with string conversion and RxJava2 call adapters. getDownloadApi builds a
 * DownloadApi with string conversion only. Results are cached by domain in weak-keyed maps.
 * ClientConfig reads the timeout and interceptor list from AppContext and builds the client once,
 * when that class first loads, using the SSL and hostname settings from NetworkConfig.
 */
package app.network;

import app.config2.AppContext;
import app.net.http.ssl.NetworkConfig;
import app.network.download.DownloadApi;
import app.network.request2.ApiService;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkClient {

    /**
     * Keys are held weakly, so an entry can disappear once its domain string is no longer
     * referenced elsewhere; the next lookup then builds and caches a new proxy.
     */
    public static final Map<String, ApiService> apiCache = new WeakHashMap<>();
    public static final Map<String, DownloadApi> downloadCache = new WeakHashMap<>();

    public static ApiService getApi(String domain) {
        ApiService service = apiCache.get(domain);
        if (service != null) {
            return service;
        }
        // The domain becomes the Retrofit base URL, so it must be a parseable HTTP URL, or build
        // throws IllegalArgumentException.
        service = new Retrofit.Builder()
                .baseUrl(domain)
                .client(ClientConfig.getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        apiCache.put(domain, service);
        return service;
    }

    public static DownloadApi getDownloadApi(String domain) {
        DownloadApi service = downloadCache.get(domain);
        if (service != null) {
            return service;
        }
        // Built like getApi, but without the .addCallAdapterFactory step.
        service = new Retrofit.Builder()
                .baseUrl(domain)
                .client(ClientConfig.getClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(DownloadApi.class);
        downloadCache.put(domain, service);
        return service;
    }

    public static final class ClientConfig {

        /**
         * Unboxed when ClientConfig loads; a missing or non-Integer entry makes class
         * initialization fail.
         */
        public static final int timeoutSeconds = (Integer) AppContext.get("TIME_OUT_SECONDS");

        public static final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /**
         * May be null or empty, and createBuilder then adds nothing. It is declared before client,
         * so it is already set when the client initializer runs.
         */
        public static final ArrayList<Interceptor> interceptors = (ArrayList<Interceptor>) AppContext.get("INTERCEPTOR");

        // Built once; the shared builder gets the interceptors only here
        public static final OkHttpClient client = createBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .sslSocketFactory(NetworkConfig.sslSocketFactory(), NetworkConfig.trustManager())
                .hostnameVerifier(NetworkConfig.hostnameVerifier()).build();

        public static OkHttpClient getClient() {
            return client;
        }

        /**
         * Mutates and returns the one shared builder, so every call appends the whole interceptor
         * list again; the client initializer is its only shown caller.
         */
        public static OkHttpClient.Builder createBuilder() {
            if (interceptors != null && !interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            return builder;
        }

    }

}
