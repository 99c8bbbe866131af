package app.rx;

/**
 * The name some callers give Observer2: an RxJava observer whose callbacks default to nothing.
 */
public abstract class BaseObserver<T> extends Observer2<T> {
}
