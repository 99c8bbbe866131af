/*
 * Resolves an HLS play URL by asking PlayUrlClient for the stream address and key, then decides
 * how the stream is played. For a video whose reply has status 1, it starts the local
 * M3u8ProxyServer on the stream and points every HLS URL in the bean at the proxy. Otherwise it
 * stores the direct, sec and key-joined variants of the reply URL. The chosen URL becomes the
 * bean's play URL, and release stops the proxy server.
 */
package player.playurl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.base.common.utils.NetworkState;
import app.core.util.StringUtils;
import app.config2.AppContext;
import m3u8.proxy.M3u8ProxyServer;
import app.core.m3u8.PortChecker;
import app.core.m3u8.PortFinder;
import player.log.PlayerLog;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HlsIpSsecPlayUrl extends BasePlayUrl {

    public HlsIpSsecPlayUrl(PlayUrlBean bean) {
        super(bean);
    }

    @Override
    public Observable<PlayUrlBean> loadPlayInfo() {
        return observeUrl().flatMap(fetchHlsResponse())
                .flatMap(resolveTargetUrl())
                .map(urlToBean());
    }

    @NonNull
    public final Function<String, ObservableSource<HlsResponseBean>> fetchHlsResponse() {
        return new Function<String, ObservableSource<HlsResponseBean>>() {
            @Override
            public ObservableSource<HlsResponseBean> apply(String url) {
                // When offline, fails with code 6 before the request is made.
                if (!NetworkState.isAvailable(AppContext.getContext())) {
                    return Observable.error(new PlayUrlException(6, "net not detectAvailable!"));
                }
                return PlayUrlClient.getInstance().getVideoPathForHls(playInfo);
            }
        };
    }

    @NonNull
    public final Function<HlsResponseBean, ObservableSource<String>> resolveTargetUrl() {
        return new Function<HlsResponseBean, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(HlsResponseBean hlsResponseBean) {
                if (hlsResponseBean == null || playInfo == null) {
                    return Observable.error(new PlayUrlException(1, "HlsIPSsecPlayUrl getTargetUrl: hlsResponseBean == null || mPlayUrlBean == null"));
                }
                if (playInfo.isVideo() && hlsResponseBean.getStatus() == 1) {
                    String loadId = playInfo.getAndroidId();
                    //启动代理
                    if (!PortChecker.isAvailable(M3u8ProxyServer.defaultPort)) {
                        M3u8ProxyServer.defaultPort = PortFinder.findFreePort(11214, 50000);
                    }

                    // Starts the proxy with the android id, the port, and the reply's URL and key.
                    // getLocalUrl then replaces the reply URL, so the player opens the local
                    // address.
                    M3u8ProxyServer.startProxy(loadId, M3u8ProxyServer.defaultPort, hlsResponseBean.getUrl(), hlsResponseBean.getKey());
                    hlsResponseBean.setUrl(M3u8ProxyServer.getLocalUrl());

                    // Type 9 marks proxied playback, and all three HLS URLs are set to the same
                    // local address.
                    playInfo.setTargetSourceType(9);
                    playInfo.setHlsIpSsecPlayUrl(hlsResponseBean.getUrl());
                    playInfo.setHlsIpSecPlayUrl(hlsResponseBean.getUrl());
                    playInfo.setHlsDomainPlayUrl(hlsResponseBean.getUrl());
                } else {
                    // Type 1 marks direct playback, and the domain URL becomes the reply URL
                    // joined with its key.
                    playInfo.setTargetSourceType(1);

                    playInfo.setHlsIpSsecPlayUrl(hlsResponseBean.getUrl());
                    playInfo.setHlsDomainPlayUrl(StringUtils.joinUrl(hlsResponseBean.getUrl(), hlsResponseBean.getKey()));

                    String url = null;
                    try {
                        url = !TextUtils.isEmpty(hlsResponseBean.getUrl()) && hlsResponseBean.getUrl().contains("/ssec.")
                                ? hlsResponseBean.getUrl().replaceFirst("/ssec\\.", "/sec.")
                                : hlsResponseBean.getUrl();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    playInfo.setHlsIpSecPlayUrl(url);
                }

                if (playInfo != null) {PlayerLog.debug("HlsIPSsecPlayUrl", "getTargetUrl apply: mPlayUrlBean\uff1a" + playInfo.toString()); }

                // Emits the reply URL. That is the proxy's local address in the first branch and
                // the server's URL in the second.
                return Observable.just(hlsResponseBean.getUrl());
            }
        };
    }

    @Override
    public void release() {
        M3u8ProxyServer.stopServer();
    }
}
