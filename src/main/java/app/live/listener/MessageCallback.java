/*
 * Declares the single callback that reports a chat send's success or error message.
 */
package app.live.listener;

public interface MessageCallback
{
    public void onChatResult(String errMsg, boolean isSuccess);
}
