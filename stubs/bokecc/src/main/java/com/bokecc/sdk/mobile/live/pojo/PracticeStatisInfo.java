/*
 * Stand-in for the CC live-class SDK (com.bokecc, not served by any registry): a pojo the app's
 * listeners receive; the app reads none of its members.
 */
package com.bokecc.sdk.mobile.live.pojo;

public class PracticeStatisInfo {
    private String id;
    private String content;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
