/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls. Replays log in against the stubs server (stubs/server, /live/replayLogin).
 */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.replay.entity.ReplayLineParams;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public interface DWLiveReplayListener {
    void onInitFinished();

    void numberOfReceivedLines(int lines);

    void onChatMessage(TreeSet<ReplayChatMsg> messages);

    void onQuestionAnswer(TreeSet<ReplayQAMsg> messages);

    void onException(DWLiveException exception);

    void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> messages);

    void onPageInfoList(ArrayList<ReplayPageInfo> pages);

    void onPageChange(String docId, String docName, int width, int height, int pageNum, int docTotalPage);

    void numberOfReceivedLinesWithVideoAndAudio(List<ReplayLineParams> videoLines, List<ReplayLineParams> audioLines);
}
