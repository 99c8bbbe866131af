/*
 * Result contract: onResult delivers data, onFailure an error message.
 */
package app.callback;

/**
 * description: 数据回调，统一返回data数据或error消息
 */
public interface ResultCallback<T> {

    void onResult(T data);

    void onFailure(String error);
}
