/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live.pojo;

import org.json.JSONObject;

public class ChatMessage {
    private String chatId;
    private String userId;
    private String userName;
    private String avatar;
    private String message;
    private String time;
    private boolean isPublic = true;
    private String status = "0";

    public static ChatMessage fromJson(JSONObject o) {
        ChatMessage m = new ChatMessage();
        m.chatId = o.optString("id");
        m.userId = o.optString("userId");
        m.userName = o.optString("userName");
        m.avatar = o.optString("avatar");
        m.message = o.optString("message");
        m.time = o.optString("time");
        return m;
    }

    public String getChatId() { return chatId; }
    public String getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getAvatar() { return avatar; }
    public String getMessage() { return message; }
    public String getTime() { return time; }
    public boolean isPublic() { return isPublic; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public void setMessage(String message) { this.message = message; }
    public void setUserName(String userName) { this.userName = userName; }
}
