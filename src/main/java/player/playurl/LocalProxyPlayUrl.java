package player.playurl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import h.f.b0.f.log.Logger;
import app.thread.ProxyThread;
import com.obdera.encode.Encode;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class LocalProxyPlayUrl extends BaseLocalPlayUrl {

    public static final String TAG = "";


    public static String httpPrefix = "http://";

    public LocalProxyPlayUrl(PlayUrlBean bean) {
        super(bean);
    }

    @Override
    public Observable<String> observeUrl() {
        return super.observeUrl().flatMap(resetProxy()).flatMap(startProxySocket());
    }

    @NonNull
    public final Function<String, ObservableSource<String>> resetProxy() {
        return new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String filePath) {
                // An empty android id fails with code 1001 before the file is touched.
                if (TextUtils.isEmpty(playInfo.getAndroidId())) {
                    return Observable.error(
                            new PlayUrlException(1001, TAG + " resetProxy : androidId error"));
                }
                // filePath and localPath hold the same path here, because checkDownloadFile emits
                // the path it stores in localPath. A file with 20 or more zero bytes in its first
                // 100 stops any running proxy thread and then fails with code 1009.
                if (!isPlainFile(localPath)) { release(); }
                if (isPlainFile(localPath)) {

                    // Encodefile4self runs with the android id only when isEncode returns 0. Its
                    // result is only logged, and the path is emitted either way.
                    if (Encode.isEncode(filePath) == 0) {
                        int tag = Encode.Encodefile4self(filePath, playInfo.getAndroidId());
                        Logger.log(TAG, "apply: Encode.Encodefile4self -- " + tag);
                    }
                } else {
                    return Observable.error(
                            new PlayUrlException(1009, TAG + " resetProxy : target file is not proxy file"));
                }
                return Observable.just(filePath);
            }
        };
    }

    @NonNull
    public final Function<String, ObservableSource<String>> startProxySocket() {
        return new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String playUrl) {
                Logger.log(TAG, "startLocalProxySocket apply: playUrl--->" + playUrl);

                try {
                    // The thread is created once per instance and reused until release clears it.
                    if (getProxyServer(LocalProxyPlayUrl.this) == null) {
                        setProxyServer(LocalProxyPlayUrl.this, new ProxyThread());
                    }
                    // Set to local mode with the android id before start4 is called.
                    getProxyServer(LocalProxyPlayUrl.this).setOnline(false);
                    getProxyServer(LocalProxyPlayUrl.this).setLocalUrl(playInfo.getAndroidId());
                    getProxyServer(LocalProxyPlayUrl.this).start4();
                    Logger.log(TAG, "Encode.isRun() subscribe: Thread.currentThread().getName()--->" + Thread.currentThread().getName());

                    // wait until the native proxy socket reports that it is running
                    long startTime = System.currentTimeMillis();
                    // Polls on the current thread. If isRun has not returned 1 after 10 * 1000 =
                    // 10000 ms, the stream fails with a timeout error.
                    while (Encode.isRun() != 1) {
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 10 * 1000) {
                            return Observable.error(new Exception("socketThread start timeout"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return Observable.error(e);
                }

                return Observable.just(toProxyUrl(playUrl));
            }
        };
    }

    /**
     * Static access to the proxyServer field of the given instance.
     */
    public static ProxyThread getProxyServer(LocalProxyPlayUrl socketUrlHandler) {
        return socketUrlHandler.proxyServer;
    }

    public static ProxyThread setProxyServer(LocalProxyPlayUrl socketUrlHandler, ProxyThread proxyServer) {
        socketUrlHandler.proxyServer = proxyServer;
        return proxyServer;
    }

    public ProxyThread proxyServer;


    @Override
    public void release() {
        // Clearing the field makes the next startProxySocket create a new ProxyThread.
        if (proxyServer != null) {
            proxyServer.stop();
            proxyServer = null;
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static String toProxyUrl(String playUrl) {
        return buildProxyUrl(playUrl);
    }

    public static String buildProxyUrl(String playUrl) {
        return httpPrefix + "" + playUrl;
    }
}
