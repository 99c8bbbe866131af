/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls. Replays log in against the stubs server (stubs/server, /live/replayLogin).
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

public class ReplayChatMsg implements Comparable<ReplayChatMsg> {
    private String content;
    private int time;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }

    @Override
    public int compareTo(ReplayChatMsg other) {
        return Integer.compare(time, other.time);
    }
}
