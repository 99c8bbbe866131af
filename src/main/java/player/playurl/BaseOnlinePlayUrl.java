/*
 * Turns an online play URL into the URL the player should open, after checking that the network is
 * up. loadPlayInfo stores the raw URL in the bean and hands it to OnlineProxyHelper. It then
 * writes the returned URL back through urlToBean. The bean's target source type picks which helper
 * call is made.
 */
package player.playurl;

import app.core.base.common.utils.NetworkState;
import app.config2.AppContext;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public abstract class BaseOnlinePlayUrl extends BasePlayUrl {

    public BaseOnlinePlayUrl(PlayUrlBean bean) {
        super(bean);
    }

    @Override
    public Observable<PlayUrlBean> loadPlayInfo() {
        return observeUrl().flatMap(new Function<String, ObservableSource<PlayUrlBean>>() {
            @Override
            public ObservableSource<PlayUrlBean> apply(String url) {
                // When offline, fails with code 6 before any proxy work.
                if (!NetworkState.isAvailable(AppContext.getContext())) {
                    return Observable.error(new PlayUrlException(6, "net not detectAvailable!"));
                }

                playInfo.setPlayUrl(url);

                // Type 5 asks for a checked proxy URL and type 4 for a plain proxy URL; any other
                // type ends with code 1003.
                switch (playInfo.getTargetSourceType()) {
                    case 5:
                        return OnlineProxyHelper.getInstance()
                                .getCheckedProxyUrl(url)
                                .map(urlToBean());
                    case 4:
                        return OnlineProxyHelper.getInstance()
                                .getProxyUrl(url)
                                .map(urlToBean());
                    default:
                        return Observable.error(new PlayUrlException(1003, "BaseOnlineProxyPlayUrl getPlayUrl: unknown SourceType->" + playInfo.getTargetSourceType()));
                }
            }
        });
    }

    @Override
    public void release() {
        OnlineProxyHelper.getInstance().release();
    }
}
