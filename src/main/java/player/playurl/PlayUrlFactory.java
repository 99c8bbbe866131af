/*
 * Chooses a play-url handler by the item's target source type, keeps it as the current handler and
 * returns its loadPlayInfo stream. Each request first releases the previous handler, so at most
 * one is held at a time.
 */
package player.playurl;

import io.reactivex.Observable;

/**
 * Picks the play url handler for the item's target source type and keeps it until the next
 * request or releaseStrategy, which frees what it started (proxies).
 */
public class PlayUrlFactory {

    private static final PlayUrlFactory INSTANCE = new PlayUrlFactory();

    private PlayUrlHandler current;

    public static PlayUrlFactory getInstance() {
        return INSTANCE;
    }

    public Observable<PlayUrlBean> getPlayUrl(PlayUrlBean bean) {
        // Release comes before the switch, so even an unknown type leaves no earlier handler
        // running.
        releaseStrategy();
        BasePlayUrl handler;
        switch (bean.getTargetSourceType()) {
            case 1: case 9: handler = new HlsIpSsecPlayUrl(bean); break;
            case 2: handler = new HlsDomainPlayUrl(bean); break;
            case 3: handler = new HlsIpSecPlayUrl(bean); break;
            case 4: handler = new DirectOnlinePlayUrl(bean); break;
            case 5: handler = new BaseOnlinePlayUrl(bean) { }; break;
            case 6: handler = new LocalProxyPlayUrl(bean); break;
            case 7: handler = new LocalEncodePlayUrl(bean); break;
            case 8: handler = new LocalHttpPlayUrl(bean); break;
            // An unknown type gives an error stream with code 1003, which is above the 1000 that
            // PlayUrlException treats as final, and current stays null.
            default:
                return Observable.error(new PlayUrlException(1003, "PlayUrlFactory: unknown SourceType->" + bean.getTargetSourceType()));
        }
        current = handler;
        return handler.loadPlayInfo();
    }

    public void releaseStrategy() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
