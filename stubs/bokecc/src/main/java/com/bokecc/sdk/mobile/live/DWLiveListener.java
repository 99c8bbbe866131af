/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import org.json.JSONObject;

import java.util.ArrayList;

/** Room events (the part of the SDK's listener this stand-in produces). */
public interface DWLiveListener {
    void onHistoryChatMessage(ArrayList<ChatMessage> messages);

    void onPublicChatMessage(ChatMessage message);

    void onAnnouncement(boolean isRemove, String announcement);

    void onException(DWLiveException exception);

    /** The teacher's vote is open: voteCount options, voteType 0 single, 1 multiple choice. */
    void onVoteStart(int voteCount, int voteType);

    /** The vote's statistics ({voteId, voteType, voteCount, correctOption, statisics, answerCount}). */
    void onVoteResult(JSONObject result);

    /** The teacher's custom message (a JSON text), off the main thread. */
    void onCustomMessage(String message);

    /** The teacher took this viewer on to speak (link-up), off the main thread. */
    void onEnterSpeak(boolean audioEnable, boolean videoEnable, String userId);
}
