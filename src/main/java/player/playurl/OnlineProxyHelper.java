package player.playurl;

import app.thread.ProxyThread;
import com.obdera.encode.Encode;
import io.reactivex.Observable;

/**
 * The online proxy (lines 4 and 5): the native hproxy fetches the remote video for the player.
 * One proxy runs at a time; release stops it.
 */
public class OnlineProxyHelper {

    private static final OnlineProxyHelper INSTANCE = new OnlineProxyHelper();

    private ProxyThread proxy;

    public static OnlineProxyHelper getInstance() {
        return INSTANCE;
    }

    public Observable<String> getProxyUrl(String url) {
        return Observable.fromCallable(() -> {
            release();
            proxy = new ProxyThread();
            proxy.setOnline(true);
            proxy.setOnlineUrl(url);
            proxy.start4();
            return url;
        });
    }

    /** as getProxyUrl, once the proxy reports that it runs (10 s at most) */
    public Observable<String> getCheckedProxyUrl(String url) {
        return getProxyUrl(url).map(proxyUrl -> {
            long start = System.currentTimeMillis();
            while (Encode.isRun() != 1) {
                if (System.currentTimeMillis() - start > 10 * 1000) {
                    throw new PlayUrlException(5, "online proxy start timeout");
                }
            }
            return proxyUrl;
        });
    }

    public void release() {
        if (proxy != null) {
            proxy.stop();
            proxy = null;
        }
    }
}
