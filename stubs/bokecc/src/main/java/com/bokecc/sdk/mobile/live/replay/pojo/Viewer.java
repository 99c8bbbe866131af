/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): only the members
 * the app calls. Replays log in against the stubs server (stubs/server, /live/replayLogin).
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

public class Viewer {
    private final String id;
    private final String name;

    public Viewer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
