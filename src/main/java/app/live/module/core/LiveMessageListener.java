/*
 * Gets the teacher's custom messages as raw text, on the SDK's calling thread.
 */
package app.live.module.core;

/**
 * 直播间自定义消息（试卷、秒杀等）的回调
 */
public interface LiveMessageListener {
    void onCustomMsg(String customMsg);
}
