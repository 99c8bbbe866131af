/*
 * Generic result listener: onSuccess carries a typed value, onFailure a message string.
 */
package app.player.task;

public interface Callback<T> {
    void onSuccess(T t);

    void onFailure(String s);
}
