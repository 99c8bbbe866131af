/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls. Replays log in against the stubs server (stubs/server, /live/replayLogin).
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayPageInfo {
    private final String docId;
    private final String docName;
    private final int pageNum;
    private final int time;

    public ReplayPageInfo(String docId, String docName, int pageNum, int time) {
        this.docId = docId;
        this.docName = docName;
        this.pageNum = pageNum;
        this.time = time;
    }

    public int getPageNum() { return pageNum; }
    /** Seconds from the start of the record. */
    public int getTime() { return time; }
}
