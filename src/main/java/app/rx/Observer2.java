package app.rx;

/**
 * The name most request callers give BaseObserver.
 */
public abstract class Observer2<T> extends BaseObserver<T> {
}
