/*
 * Lets callers free the proxy, server or file state a handler holds.
 */
package player.playurl;

public interface PlayUrlHandler {

    void release();
}
