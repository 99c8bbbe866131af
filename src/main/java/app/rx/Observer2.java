/*
 * Gives RxJava observers empty default callbacks, so a subclass overrides only the events it
 * handles.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调的观察者：子类只重写需要的方法（通常是 onNext 与 onError）。
 */
public abstract class Observer2<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * An error that is not overridden is only printed; the stream still ends and nothing else is
     * done.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
