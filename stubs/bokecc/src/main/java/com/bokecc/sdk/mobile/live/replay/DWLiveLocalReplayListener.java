/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls.
 */
package com.bokecc.sdk.mobile.live.replay;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayBroadCastMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.ArrayList;
import java.util.TreeSet;

/** What a downloaded replay reports to its host. */
public interface DWLiveLocalReplayListener {
    void onPageChange(String docId, String pageName, int totalPage, int pageNum);

    void onPageInfoList(ArrayList<ReplayPageInfo> list);

    void onException(DWLiveException exception);

    void onChatMessage(TreeSet<ReplayChatMsg> chatTreeSet);

    void onQuestionAnswer(TreeSet<ReplayQAMsg> qaTreeSet);

    void onBroadCastMessage(ArrayList<ReplayBroadCastMsg> broadCastList);

    void onInitFinished();

    void onInfo(TemplateInfo templateInfo, RoomInfo roomInfo);
}
