/*
 * One segment entry holding its position, URI, duration text and local save path. compareTo orders
 * items by URI string, not by index, so sorting a list of items gives lexical URI order.
 */
package com.obdera.download.m3u8.bean;

import androidx.annotation.NonNull;

/**
 * 描述m3u8中一个个的ts文件的链接
 */
public class M3U8Item implements Comparable {
    private String downloadPath;
    private int index;
    private String uri;
    private String duration;


    public M3U8Item(int index, String tsLink, String duration, String downloadPath) {
        this.index = index;
        this.uri = tsLink;
        this.duration = duration;
        this.downloadPath = downloadPath;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The argument is cast, so comparing with anything other than an M3U8Item throws
        // ClassCastException. Lexical order puts "seg10.ts" before "seg2.ts".
        return uri.compareTo(((M3U8Item) o).uri);
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDuration() {
        return duration;
    }


    @Override
    public String toString() {
        // Duration is kept as text and printed exactly as stored, followed by "sec".
        return uri + " (" + duration + "sec)";
    }

    public String getFile() {
        return uri;
    }

    public String getFileName() {
        String tempUrl = uri.substring(uri.lastIndexOf("/") + 1);
        if (tempUrl.contains("?")) {
            tempUrl = tempUrl.substring(0, tempUrl.indexOf("?"));
        }
        return tempUrl;
    }


    public int getIndex() {
        return index;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public void setTSUri(String tsUri) {
        this.uri = tsUri;
    }


}
