/*
 * Callbacks through which the proxy server reports start, stop and errors.
 */
package m3u8.proxy;

public interface ServerListener {
    void onStart(boolean isRunning,int port);
    void onStop(boolean isRunning,int port);
    void onError(boolean isRunning,int code, String json);
}
