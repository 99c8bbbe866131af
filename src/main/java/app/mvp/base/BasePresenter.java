/*
 * Holds the view weakly and hands callers a dynamic proxy of it. Presenter code can call view
 * methods through getView at any time: the proxy forwards a call only while the view is attached,
 * and returns null otherwise. attachView must run first, since it builds the proxy, creates the
 * model once, and caches the context. detachView disposes the subscriptions and clears all of
 * these references.
 */
package app.mvp.base;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenter<V extends MvpView, M extends MvpModel> implements MvpPresenter<V, M> {

    public WeakReference<V> viewRef;
    public V viewProxy;
    public M model;
    public Context context;

    public String tag;

    public io.reactivex.disposables.CompositeDisposable disposable;

    @Override
    public void detachView() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        model = null;
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        // Clearing the handler's reference makes the proxy drop the view even if someone still
        // holds the proxy.
        if (viewProxy != null) {
            ((ViewProxyHandler) Proxy.getInvocationHandler(viewProxy)).view = null;
        }
        context = null;
    }

    @Override
    public void attachView(V view) {
        tag = getClass().getSimpleName();

        viewRef = new WeakReference<>(view);
        // The proxy implements only the interfaces declared directly on the view's class.
        viewProxy = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(), new ViewProxyHandler(viewRef.get()));

        // The model survives detach and reattach only if it is not null. detachView nulls it, so
        // the next attach creates a new one.
        if (model == null) {
            model = createModel();
        }
        context = view.getContext();
    }

    public class ViewProxyHandler implements InvocationHandler {

        public V view;

        public ViewProxyHandler(V view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            V target = view;
            // Both the weak reference and the handler's own field must still point to a view. A
            // skipped call returns null, so a proxied method with a primitive return type throws
            // NullPointerException.
            if (isViewAttached() && target != null) {
                return method.invoke(target, args);
            } else {
                return null;
            }
        }
    }

    public V getView() {
        return viewProxy;
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
