/*
 * Receives the result of a successful request as a single string.
 */
package app.network.callback;

public interface SuccessCallback {

    void onSuccess(String data);

}
