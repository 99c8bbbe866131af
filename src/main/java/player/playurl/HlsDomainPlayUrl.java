/*
 * Plays an HLS stream from its domain URL. The play URL that observeUrl emits is ignored.
 * checkParams requires a non-empty domain URL, resolveDomainUrl swaps it in after a network check,
 * and urlToBean stores it as the bean's play URL.
 */
package player.playurl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.base.common.utils.NetworkState;
import app.config2.AppContext;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HlsDomainPlayUrl extends BasePlayUrl {

    public HlsDomainPlayUrl(PlayUrlBean bean) {
        super(bean);
    }

    @Override
    public Observable<PlayUrlBean> loadPlayInfo() {
        // Each step runs per subscription, so the domain URL is read at subscribe time, not at
        // construction.
        return observeUrl().flatMap(resolveDomainUrl())
                .map(urlToBean());
    }

    @Override
    public boolean checkParams(ObservableEmitter<String> emitter) {
        if (playInfo == null || TextUtils.isEmpty(playInfo.getHlsDomainPlayUrl())) {
            // The error is sent only while a subscriber is still attached.
            if (!emitter.isDisposed()) {
                emitter.onError(new PlayUrlException(1001, "HlsDomainPlayUrl checkParams: mPlayUrlBean == null || TextUtils.isEmpty(mPlayUrlBean.getHlsDomainPlayUrl())"));
            }
            return false;
        }
        return true;
    }

    @NonNull
    public final Function<String, ObservableSource<String>> resolveDomainUrl() {
        return new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String playUrl) {

                // When offline, fails with code 6.
                if (!NetworkState.isAvailable(AppContext.getContext())) {
                    return Observable.error(new PlayUrlException(6, "net not detectAvailable!"));
                }

                return Observable.just(playInfo.getHlsDomainPlayUrl());
            }
        };
    }

    /**
     * Holds no resources, so there is nothing to free.
     */
    @Override
    public void release() {

    }
}
