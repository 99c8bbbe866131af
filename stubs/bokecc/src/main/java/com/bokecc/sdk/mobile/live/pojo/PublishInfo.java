/*
 * Stand-in for the CC live-class SDK (com.bokecc.sdk, not served by any registry): only the members
 * the app calls. It talks to the stubs server (stubs/server) at the app's host setting
 * (-Daccmobilepad.host), never to the real CC service.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
    private final boolean publishing;

    public PublishInfo(boolean publishing) {
        this.publishing = publishing;
    }

}
