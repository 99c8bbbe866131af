/*
 * Serializable snapshot of five ints, a Date and a HashMap from String keys to UserAnswer values.
 * Java serialization writes the map with its values, so each UserAnswer must be Serializable or
 * the write throws NotSerializableException.
 */
package com.obdera.ixvelix.newexam.entity.doquesiton;

import java.util.Date;
import java.util.HashMap;
import java.io.Serializable;

public class RecordHistoryBean implements Serializable {
    private int recordCmd;
    private int totalQuesCount;
    private HashMap<String, UserAnswer> userAnswerHashMap;
    private int leaveIndex;
    private int leaveUseTime;
    /**
     * The Date is stored and returned as the same mutable object, so changing it through the
     * getter changes this snapshot.
     */
    private Date nowDate;
    /**
     * userAnswerSize is a separate field, not derived from the map, so it can differ from
     * userAnswerHashMap.size() unless updated with each change to the map.
     */
    private int userAnswerSize;

    public int getRecordCmd() {
        return recordCmd;
    }

    public void setRecordCmd(int recordCmd) {
        this.recordCmd = recordCmd;
    }

    public int getTotalQuesCount() {
        return totalQuesCount;
    }

    public void setTotalQuesCount(int totalQuesCount) {
        this.totalQuesCount = totalQuesCount;
    }

    public HashMap<String, UserAnswer> getUserAnswerHashMap() {
        return userAnswerHashMap;
    }

    public void setUserAnswerHashMap(HashMap<String, UserAnswer> userAnswerHashMap) {
        this.userAnswerHashMap = userAnswerHashMap;
    }

    public int getLeaveIndex() {
        return leaveIndex;
    }

    public void setLeaveIndex(int leaveIndex) {
        this.leaveIndex = leaveIndex;
    }

    public int getLeaveUseTime() {
        return leaveUseTime;
    }

    public void setLeaveUseTime(int leaveUseTime) {
        this.leaveUseTime = leaveUseTime;
    }

    public Date getNowDate() {
        return nowDate;
    }

    public void setNowDate(Date nowDate) {
        this.nowDate = nowDate;
    }

    public int getUserAnswerSize() {
        return userAnswerSize;
    }

    public void setUserAnswerSize(int userAnswerSize) {
        this.userAnswerSize = userAnswerSize;
    }
}
