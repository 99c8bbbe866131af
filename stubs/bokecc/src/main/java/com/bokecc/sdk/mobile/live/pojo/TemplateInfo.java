/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private final String type;

    public TemplateInfo(String type) {
        this.type = type;
    }

    public String getType() { return type; }

    /** Whether the room's template has a document area (CC templates 2, 4 and 5 do). */
    public boolean hasDoc() {
        return "2".equals(type) || "4".equals(type) || "5".equals(type);
    }
}
