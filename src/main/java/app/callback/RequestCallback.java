/*
 * Request listener with success-value, error-message and completion callbacks.
 */
package app.callback;

/**
 * description: 请求回调
 */
public interface RequestCallback<T> {

    void onSuccess(T data);

    void onError(String msg);

    void onComplete();
}
