/*
 * Plays an HLS stream from its IPSec URL. After a network check, loadPlayInfo copies the IPSec URL
 * into the bean's play URL and emits the bean itself, without going through urlToBean. checkParams
 * only rejects a null URL, so an empty string passes.
 */
package player.playurl;

import app.core.base.common.utils.NetworkState;
import app.config2.AppContext;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HlsIpSecPlayUrl extends BasePlayUrl {

    public HlsIpSecPlayUrl(PlayUrlBean bean) {
        super(bean);
    }

    @Override
    public Observable<PlayUrlBean> loadPlayInfo() {
        return observeUrl().flatMap(new Function<String, ObservableSource<PlayUrlBean>>() {
            @Override
            public ObservableSource<PlayUrlBean> apply(String playUrl) {
                if (!NetworkState.isAvailable(AppContext.getContext())) {
                    return Observable.error(new PlayUrlException(6, "net not detectAvailable!"));
                }

                // The value emitted by observeUrl is not used here.
                playInfo.setPlayUrl(playInfo.getHlsIpSecPlayUrl());

                return Observable.just(playInfo);
            }
        });
    }

    @Override
    public boolean checkParams(ObservableEmitter<String> emitter) {
        if (playInfo == null || playInfo.getHlsIpSecPlayUrl() == null) {
            emitter.onError(new PlayUrlException(1001, "HlsIPSecPlayUrl checkParams: mPlayUrlBean == null || mPlayUrlBean.getHlsIpSecPlayUrl() == null"));
            return false;
        }
        return true;
    }

    @Override
    public void release() {
    }
}
