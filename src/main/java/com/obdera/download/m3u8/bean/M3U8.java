/*
 * Mutable holder for one parsed playlist. It keeps the header values, a base path for building
 * segment URLs, an ordered segment list and a total byte length. Segments are appended with addTs,
 * so list order is insertion order. setTsList swaps the whole list reference.
 */
package com.obdera.download.m3u8.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述当前播放链接的m3u8的实体类
 */
public class M3U8 {
    private String lk;
    //下一级url的前缀，可以用来拼接下一级url
    private String basepath;
    //版本号
    private Integer version;
    //序列的开始值
    private Integer mediaSequence;
    //一个片段的最长时间（S）
    private Integer targetDuration;
    //播放类型
    private String playListType;
    //ts列表
    private List<M3U8Item> tsList = new ArrayList<>();
    //下载的网络文件的总长度
    private long length;

    public void addTs(M3U8Item tsItem) {
        tsList.add(tsItem);
    }


    public String getLK() {
        return lk;
    }


    public String getBasepath() {
        return basepath;
    }


    /**
     * Header values are boxed Integers and stay null until set, so unboxing an unset one throws
     * NullPointerException.
     */
    public Integer getVersion() {
        return version;
    }

    public Integer getMediaSequence() {
        return mediaSequence;
    }

    public Integer getTargetDuration() {
        return targetDuration;
    }

    public String getPlayListType() {
        return playListType;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object.
     */
    public List<M3U8Item> getTsList() {
        return tsList;
    }

    public long getLength() {
        return length;
    }

    public void setLK(String lk) {
        this.lk = lk;
    }

    public void setBasepath(String basepath) {
        this.basepath = basepath;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setMediaSequence(Integer mediaSequence) {
        this.mediaSequence = mediaSequence;
    }

    public void setTargetDuration(Integer targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setPlayListType(String playListType) {
        this.playListType = playListType;
    }

    /**
     * Keeps the given reference as is. Later addTs calls write into that same list, and a null
     * here makes them throw NullPointerException.
     */
    public void setTsList(List<M3U8Item> tsList) {
        this.tsList = tsList;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
