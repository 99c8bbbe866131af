/*
 * Receives a request's outcome as either a response string or a message string.
 */
package app.net.request;

/**
 * 异步请求回调接口
 */
public interface RequestCallback {

    void onSuccess(String response);

    void onFailure(String message);
}
