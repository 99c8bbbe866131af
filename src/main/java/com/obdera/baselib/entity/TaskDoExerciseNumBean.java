/*
 * Holds one exercise-count task record: the count, a free marker, the task type and two id
 * strings, all kept as text behind plain accessors. It implements neither Serializable nor
 * Parcelable, so it cannot go into a Bundle or Intent extra as it stands.
 */
package com.obdera.baselib.entity;

/**
 * 描述：  做题数量考核
 */
public class TaskDoExerciseNumBean {
    private String doExerciseNum;
    private String isFree;
    private String taskType;
    /**
     * useID and userID are separate fields; setting one leaves the other unchanged.
     */
    private String useID;
    private String userID;

    public String getDoExerciseNum() {
        return doExerciseNum;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getUseID() {
        return useID;
    }

    public String getUserID() {
        return userID;
    }

    public void setDoExerciseNum(String doExerciseNum) {
        this.doExerciseNum = doExerciseNum;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUseID(String useID) {
        this.useID = useID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
