/*
 * Describes one segment of a playlist: its position index, its URI as written, its duration kept
 * as text, and a download path.
 */
package com.obdera.dlm3u8servicelib.bean;

 /**
  * ts切片实体
  */
public class M3U8Item implements Comparable {
    private String downloadPath; // TS下载地址
    private String duration; // 时长
    private int index; // 索引
    private String uri; // 链接
    public M3U8Item(int index, String uri, String duration, String downloadPath) {
        this.index = index;
        this.uri = uri;
        this.duration = duration;
        this.downloadPath = downloadPath;
    }
    /**
     * Orders items by URI string, not by index, so sorting puts "seg10.ts" before "seg2.ts"; a
     * null uri or an argument that is not an M3U8Item throws.
     */
    public int compareTo(Object o) {
        return this.uri.compareTo(((M3U8Item) o).uri);
    }

    public String getDownloadPath() {
        return this.downloadPath;
    }

    public String getDuration() {
        return this.duration;
    }

    public int getIndex() {
        return this.index;
    }

    public String getTSUri() {
        return this.uri;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public void setTSUri(String uri) {
        this.uri = uri;
    }

    /**
     * Renders, for example, "a.ts (9.5sec)" from the stored duration text.
     */
    public String toString() {
        return this.uri + " (" + this.duration + "sec)";
    }


}
