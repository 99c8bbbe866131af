/*
 * Holds one chat snapshot in four public fields: a count, a message list, the last message and a
 * text, each with a plain getter and setter. Nothing here computes or checks values, so callers
 * decide how these fields relate. The list is kept by reference, so changes made through the
 * getter's result show up in this object.
 */
package app.live.chat2;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.ArrayList;

public class ChatState {
    public int count;
    public ArrayList<ChatMessage> messages;
    public ChatMessage lastMessage;
    public String text;

    public int getCount() {
        return count;
    }

    public ArrayList<ChatMessage> getMessages() {
        return messages;
    }

    public ChatMessage getLastMessage() {
        return lastMessage;
    }

    public String getText() {
        return text;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMessages(ArrayList<ChatMessage> messages) {
        this.messages = messages;
    }

    public void setLastMessage(ChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setText(String text) {
        this.text = text;
    }
}
