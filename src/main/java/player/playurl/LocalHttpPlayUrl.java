/*
 * Serves a downloaded file to the player through the local M3u8ProxyServer over HTTP on 127.0.0.1.
 * observeUrl takes the checked file path from BaseLocalPlayUrl, logs it, and starts the server on
 * the download directory. It then emits a local URL that the inherited loadPlayInfo stores as the
 * play URL. The port is static and shared by all instances.
 */
package player.playurl;

import androidx.annotation.NonNull;

import h.f.b0.f.log.Logger;
import m3u8.proxy.M3u8ProxyServer;
import app.core.m3u8.PortChecker;
import app.core.m3u8.PortFinder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

public class LocalHttpPlayUrl extends BaseLocalPlayUrl {
    public static final String TAG = "";

    public static String baseUrl = "http://127.0.0.1:";

    /**
     * Starts at 11214. The constructor moves it to a free port between 11214 and 50000 when it is
     * busy, and later instances keep the new value.
     */
    public static int port = 11214;

    public LocalHttpPlayUrl(PlayUrlBean playInfo) {
        super(playInfo);

        if (!PortChecker.isAvailable(port)) {
            Logger.debug(TAG, port + " 端口不可用，重新分配");
            port = PortFinder.findFreePort(11214, 50000);
            Logger.debug(TAG, port + "");

        }
    }

    @Override
    public Observable<String> observeUrl() {
        return super.observeUrl().flatMap(logPlayUrl()).flatMap(startProxy());
    }

    @NonNull
    public final Function<String, ObservableSource<String>> logPlayUrl() {
        return new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String url) {
                Logger.debug(getTag(), url);
                return Observable.just(url);
            }
        };
    }


    @NonNull
    public final Function<String, ObservableSource<String>> startProxy() {
        return new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String playUrl) {
                try {
                    // 本地服务只提供下载目录里的文件
                    M3u8ProxyServer.localDir = new File(playUrl).getParent();
                    // Any failure to start the server ends the stream with that exception.
                    M3u8ProxyServer.startServer(playInfo.getAndroidId(), getPort());
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }
                return Observable.just(toProxyUrl(playUrl));
            }
        };
    }

    @Override
    public void release() {
        // Calls the same static stopServer that HlsIpSsecPlayUrl.release calls.
        M3u8ProxyServer.stopServer();
    }

    public static String getTag() {
        return TAG;
    }

    public static int getPort() {
        return port;
    }

    public static String toProxyUrl(String playUrl) {
        return buildProxyUrl(playUrl);
    }

    public static String buildProxyUrl(String playUrl) {
        Logger.debug(TAG, "startLocalProxySocket apply: playUrl--->" + baseUrl + port + playUrl);
        return baseUrl + port + playUrl;
    }
}
