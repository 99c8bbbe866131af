/*
 * Holds the PlayUrlBean for every play URL handler. observeUrl emits its play URL as a cold
 * Observable that subclasses extend with further steps. checkParams guards each subscription, and
 * subclasses override it with stricter rules.
 */
package player.playurl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public abstract class BasePlayUrl implements PlayUrlHandler {

    public PlayUrlBean playInfo;

    public BasePlayUrl(PlayUrlBean bean) {
        playInfo = bean;
    }

    public abstract Observable<PlayUrlBean> loadPlayInfo();

    public boolean checkParams(ObservableEmitter<String> emitter) {
        if (playInfo == null) {
            emitter.onError(new PlayUrlException(1001, "BasePlayUrlcheckParams : mPlayUrlBean == null || TextUtils.isEmpty(mPlayUrlBean.getPlayUrl())"));
            return false;
        }
        return true;
    }


    /**
     * Writes each value into the same playInfo instance and returns that instance, so downstream
     * steps see the shared bean.
     */
    public Function<String, PlayUrlBean> urlToBean() {
        return new Function<String, PlayUrlBean>() {
            @Override
            public PlayUrlBean apply(String s) throws Exception {
                playInfo.setPlayUrl(s);
                return playInfo;
            }
        };
    }


    public Observable<String> observeUrl() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                if (e.isDisposed()) {
                    return;
                }

                // On failure, checkParams has already signalled the error, so nothing more is
                // emitted.
                if (!checkParams(e)) { return; }

                // Under RxJava 2, a null play URL passed to onNext becomes a NullPointerException
                // error.
                e.onNext(playInfo.getPlayUrl());
                e.onComplete();
            }
        });
    }
}
