/*
 * Holds one watch-time task record: the time, a free marker, the task type and two id strings,
 * each kept as text, so the time must be parsed before any arithmetic.
 */
package com.obdera.baselib.entity;

/**
 * 描述：  观看时长考核
 */
public class TaskPlayTimeBean {
    private String isFree;
    private String taskType;
    private String time;
    /**
     * Distinct from userID below; each has its own accessor pair.
     */
    private String useID;
    private String userID;

    public String getIsFree() {
        return isFree;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTime() {
        return time;
    }

    public String getUseID() {
        return useID;
    }

    public String getUserID() {
        return userID;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUseID(String useID) {
        this.useID = useID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
