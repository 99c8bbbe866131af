/*
 * Contract for reporting a failed request as a status code plus message.
 */
package app.network.callback;

public interface ErrorListener {

    void onError(int statusCode, String msg);

}
