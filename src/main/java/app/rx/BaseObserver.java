package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava observer whose callbacks all default to nothing: a caller overrides only those it needs
 * (usually onNext and onError, and onSubscribe to keep the Disposable).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
