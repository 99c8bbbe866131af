/*
 * Two argument-free hooks marking the start and the end of a request.
 */
package app.network.callback;

public interface RequestListener {

    void onRequestStart();

    void onRequestEnd();

}
