/*
 * Serializable holder of one exam attempt's progress. It keeps remaining-time values, a command
 * code, an answer-capacity count, a total question count, a Date, and the user's answers as
 * UserAnswer2 objects keyed by string. It only stores values through getters and setters, and
 * nothing checks that the counts agree with the map.
 */
package app.exam.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class ExamRecord implements Serializable{ // 做题记录的保存类
    private int leaveIndex; // 剩余时间的下标
    private int leaveUseTime; //剩余时间
    private int recordCmd;		//命令，默认为0
    private int userAnswerSize; // 存储答案的容量
    private int totalQuesCount; // 题目总数
    /**
     * Stays null until setUserAnswerHashMap is called. The getter returns this same map, so
     * changes made through it alter the record.
     */
    private HashMap<String, UserAnswer2> userAnswerHashMap; // 存储用户答案
    private Date nowDate;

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
    public int getTotalQuesCount() {
        return totalQuesCount;
    }
    public HashMap<String, UserAnswer2> getUserAnswerHashMap() {
        return userAnswerHashMap;
    }

    public void setTotalQuesCount(int totalQuesCount) {
        this.totalQuesCount = totalQuesCount;
    }
    public void setUserAnswerHashMap(HashMap<String, UserAnswer2> userAnswerHashMap) {
        this.userAnswerHashMap = userAnswerHashMap;
    }

    public int getUserAnswerSize() {
        return userAnswerSize;
    }

    public void setUserAnswerSize(int userAnswerSize) {
        this.userAnswerSize = userAnswerSize;
    }

    public int getRecordCmd() {
        return recordCmd;
    }

    public void setRecordCmd(int recordCmd) {
        this.recordCmd = recordCmd;
    }

    public Date getNowDate() {
        return nowDate;
    }

    public void setNowDate(Date nowDate) {
        this.nowDate = nowDate;
    }
}
