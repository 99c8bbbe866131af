/*
 * LiveController delivers the room's chat to these callbacks. onMessageList carries the full
 * history, either when the SDK sends it or as a copy replayed to a listener added later.
 */
package app.live.module.core;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;

/**
 * 直播间聊天的回调
 */
public interface ChatListener {
    //在线人数变化
    void onCountChanged(int count);

    //聊天状态（禁言等）
    void onChatStatus(int charStatus);

    //历史聊天消息
    void onMessageList(ArrayList<ChatMessage> chatMessages);

    //收到一条聊天消息
    void onMessage(ChatMessage msg);

    //聊天消息状态更新
    void onMessageUpdated(ChatMessage chatMessage);

    //系统通知
    void onNotice(String notice);

    void onChatTip(String chatTip);

    void onBanned(String msg);

    void onLoginTip(String msg);
}
