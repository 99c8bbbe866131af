/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String id;
    private final String name;
    private final String desc;
    private final int delayTime;

    public RoomInfo(String id, String name, String desc, int delayTime) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.delayTime = delayTime;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
    public int getDelayTime() { return delayTime; }
}
