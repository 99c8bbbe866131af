/*
 * Keeps one process-wide, mutable record of a replay's videoID, cwareID, record flag, length and
 * speed, reached through getInstances. Every caller shares the same fields, so a value set in one
 * place is what every later reader sees until it is overwritten.
 */
package com.obdera.modules.pad.livepadmodule.entity;

public class RePlayRecordDataInfo {
    private static RePlayRecordDataInfo instance;
    private String videoID;
    private String cwareID;
    private boolean isRecord;
    private int videoLenth;
    private float speed = 1.0f;//默认播放速度为1

    private RePlayRecordDataInfo() {

    }

    /**
     * Creates the instance on the first call only; the second null check inside the lock stops a
     * thread that waited on the lock from replacing an instance another thread has just made.
     */
    public static RePlayRecordDataInfo getInstances() {
        if (instance == null) {
            synchronized (RePlayRecordDataInfo.class) {
                if (instance == null) {
                    instance = new RePlayRecordDataInfo();
                }
            }
        }
        return instance;
    }


    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getCwareID() {
        return cwareID;
    }

    public void setCwareID(String cwareID) {
        this.cwareID = cwareID;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public int getVideoLenth() {
        return videoLenth;
    }

    public void setVideoLenth(int videoLenth) {
        this.videoLenth = videoLenth;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }



}
