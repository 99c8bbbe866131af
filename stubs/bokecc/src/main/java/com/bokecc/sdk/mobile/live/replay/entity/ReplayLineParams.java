/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls. Replays log in against the stubs server (stubs/server, /live/replayLogin).
 */
package com.bokecc.sdk.mobile.live.replay.entity;

public class ReplayLineParams {
    private final int index;
    private final String url;

    public ReplayLineParams(int index, String url) {
        this.index = index;
        this.url = url;
    }

    public int getIndex() { return index; }
    public String getUrl() { return url; }
}
