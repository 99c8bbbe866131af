/*
 * Holds one parsed playlist: header values such as version, target duration, media sequence,
 * playlist type and protocol, plus a base path, an IV, a key read through getLK, a total length
 * and the ordered list of segment items. Items are appended with addTs in the order the caller
 * adds them. getTsList returns the live list, so callers that change it change this object's list.
 */
package com.obdera.dlm3u8servicelib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * m3u8实体
 */
public class M3U8 {
    private String basepath; // 基本路径
    private String iv;
    private String encryptionKey;
    private long length;
    private Integer mediaSequence; // 列表里的第一个ts文件的index
    private String playListType;
    private String protocol; // m3u8协议
    private Integer targetDuration; // 最大分片时长
    private Integer version; // m3u8协议版本号
    /**
     * Starts as an empty list rather than null, so addTs works without calling setTsList first;
     * setTsList swaps in the caller's list, and later addTs calls append to that list.
     */
    private List<M3U8Item> tsList = new ArrayList<M3U8Item>(); // m3u8文件里的ts列表

    public void addTs(M3U8Item ts) {
        tsList.add(ts);
    }

    public String getBasepath() {
        return this.basepath;
    }

    public String getIv() {
        return this.iv;
    }

    /**
     * getLK and setLK read and write the encryptionKey field.
     */
    public String getLK() {
        return this.encryptionKey;
    }

    public long getLength() {
        return this.length;
    }

    public Integer getMediaSequence() {
        return this.mediaSequence;
    }

    public String getPlayListType() {
        return this.playListType;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public Integer getTargetDuration() {
        return this.targetDuration;
    }

    public List<M3U8Item> getTsList() {
        return this.tsList;
    }

    public Integer getVersion() {
        return this.version;
    }


    public void setBasepath(String basepath) {
        this.basepath = basepath;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setLK(String encryptionKey){
        this.encryptionKey = encryptionKey;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setMediaSequence(Integer mediaSequence) {
        this.mediaSequence = mediaSequence;
    }

    public void setPlayListType(String playListType) {
        this.playListType = playListType;
    }
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTargetDuration(Integer targetDuration) {
        this.targetDuration = targetDuration;
    }

    public void setTsList(List<M3U8Item> tsList) {
        this.tsList = tsList;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
