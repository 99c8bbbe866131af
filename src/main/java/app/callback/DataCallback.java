/*
 * Async data contract: onData delivers a value, onDataError a message.
 */
package app.callback;

/**
 * description: 数据异步回调，统一返回data数据或error消息
 */
public interface DataCallback<T> {

    void onData(T data);

    void onDataError(String error);
}
