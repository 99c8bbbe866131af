package app.live.listener;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;

/**
 * 聊天室回调
 */
public interface ChatListener
{
    //接受之前的聊天消息
    public void onChatHistory(ArrayList<ChatMessage> messages);

    //接收到一条聊天信息
    public void onMessageReceived(ChatMessage message);

    //聊天被删除
    public void onMessageDeleted(String uid);

    //人数变化
    public void onOnlineCountChanged(int onlineCount);

    //被踢掉了
    public void onKicked(String status);

    //点赞数变化
    public void onPraiseCountChanged(int count);

    //房间公告变化
    public void onAnnouncement(String notice);

    //接收到一条提问
    public void onQuestionReceived(String questionContent);

    //发送消息成功
    public void onMessageSent(ChatMessage chatMessage);

}
