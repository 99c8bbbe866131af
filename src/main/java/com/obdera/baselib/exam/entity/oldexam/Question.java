/*
 * Serializable record of one question: its content, correct answer, the user's answer, scores,
 * options and related points, all filled through plain setters. Beyond storage it derives two
 * values. getCommitPaperState grades the stored user answer against the correct one into one of
 * four status codes. getViewTypeName falls back on getQuestionTypeName to turn the numeric type ID
 * into a label when no label was set.
 */
package com.obdera.baselib.exam.entity.oldexam;

import android.text.TextUtils;

import app.core.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {
    private static final long serialVersionUID = -6098328648593236487L;
    /**
     * 未作答
     */
    public static final int NO_ANSWER = 0;
    /**
     * Used when an answer exists but there are no options to grade against, so the question counts
     * as answered without being marked right or wrong.
     */
    public static final int HAVE_ANSWER = 2;
    /**
     * 三种提交试卷相关状态
     */
    public static final int CORRECT_ANSWER = 3;
    /**
     * These two codes, like CORRECT_ANSWER, come only from comparing the user's answer with the
     * stored answer on a question that has options.
     */
    public static final int ERROR_ANSWER = 4;

    private String Id;
    private String parentID;
    private int rowNum;
    private String siteCourseID;
    private String content;
    private String parentContent;
    /**
     * Left empty until getViewTypeName fills it from quesTypeID; after that the cached label is
     * returned even if the type ID changes.
     */
    private String viewTypeName;
    private String analysis;
    private String lastTime;
    private String modifyStatus;
    private String userAnswer;
    private String answer;
    private String practiceDate;
    private String practiceID;
    /**
     * Defaults to the string "0", so the getter returns "0" instead of null before any value is
     * set; totalCount follows the same rule.
     */
    private String rightPercent = "0";
    private String status;
    private float splitScore;
    private String createTime;
    private String creator;
    private int quesTypeID;
    private String quesViewType;
    private float score;
    private String limitMinute;
    private String optNum;
    private String totalCount = "0";
    private List<AboutPoint> points;
    /**
     * getCommitPaperState treats a null list and an empty list alike.
     */
    private List<Option> Options;
    private boolean isDone;

    private boolean isNoData;

    /**
     * Parses queType as an int and picks the label for cases 1 to 4. Any other number keeps the
     * catch-all label set first, and so does text that fails to parse, including null, which
     * Integer.parseInt rejects with NumberFormatException. For example, "3" gives the case-3
     * label, while "7" or "abc" give the catch-all one; the latter also prints a stack trace.
     */
    public static String getQuestionTypeName(String queType) {
        String name = "综合题";
        try {
            switch (Integer.parseInt(queType)) {
                case 1:
                    name = "单项选择题";
                    break;
                case 2:
                    name = "多项选择题";
                    break;
                case 3:
                    name = "判断题";
                    break;
                case 4:
                    name = "简答题";
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Grades in three steps: a null or empty user answer gives NO_ANSWER, and an answer with a
     * null or empty Options list gives HAVE_ANSWER. Otherwise the result is CORRECT_ANSWER or
     * ERROR_ANSWER, decided by the string comparison.
     */
    public int getCommitPaperState() {
        String yourSubmitAnswer = getUserAnswer();
        int yourSubmitAnswerState = Question.NO_ANSWER;
        if (TextUtils.isEmpty(yourSubmitAnswer)) {
            yourSubmitAnswerState = Question.NO_ANSWER;
        } else {
            if (this.Options == null || this.Options.size() == 0)
            {
                yourSubmitAnswerState = Question.HAVE_ANSWER;
            } else// 题目的状态(0未作答2已作答3答对4答错)
            {
                // Exact, case-sensitive String.equals with no trimming or reordering, so "AB"
                // against a stored "BA" is ERROR_ANSWER. A null stored answer also makes any
                // non-empty user answer ERROR_ANSWER.
                if (yourSubmitAnswer.equals(this.answer)) {
                    yourSubmitAnswerState = Question.CORRECT_ANSWER;
                } else {
                    yourSubmitAnswerState = Question.ERROR_ANSWER;
                }
            }
        }

        return yourSubmitAnswerState;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getId() {
        return Id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLimitMinute() {
        return limitMinute;
    }

    public String getModifyStatus() {
        return modifyStatus;
    }

    public String getOptNum() {
        return optNum;
    }

    public List<Option> getOptions() {
        return Options;
    }

    public String getParentContent() {
        return parentContent;
    }

    public String getParentID() {
        return parentID;
    }

    public List<AboutPoint> getPoints() {
        return points;
    }

    public String getPracticeDate() {
        return practiceDate;
    }

    public String getPracticeID() {
        return practiceID;
    }

    public int getQuesTypeID() {
        return quesTypeID;
    }

    public String getQuesViewType() {
        return quesViewType;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    public int getRowNum() {
        return rowNum;
    }

    public float getScore() {
        return score;
    }

    public String getSiteCourseID() {
        return siteCourseID;
    }

    public float getSplitScore() {
        return splitScore;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    /**
     * On the first call with an empty label it turns quesTypeID into a string (2 becomes "2") and
     * stores the mapped label in the field. A quesTypeID left at its default 0 gets the catch-all
     * label.
     */
    public String getViewTypeName() {
        if (StringUtils.isEmpty(viewTypeName))
            viewTypeName = Question.getQuestionTypeName("" + quesTypeID);
        return viewTypeName;
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLimitMinute(String limitMinute) {
        this.limitMinute = limitMinute;
    }

    public void setModifyStatus(String modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    public void setNoData(boolean isNoData) {
        this.isNoData = isNoData;
    }

    public void setOptNum(String optNum) {
        this.optNum = optNum;
    }

    public void setOptions(List<Option> options) {
        Options = options;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setPoints(List<AboutPoint> points) {
        this.points = points;
    }

    public void setPracticeDate(String practiceDate) {
        this.practiceDate = practiceDate;
    }

    public void setPracticeID(String practiceID) {
        this.practiceID = practiceID;
    }

    public void setQuesTypeID(int quesTypeID) {
        this.quesTypeID = quesTypeID;
    }

    public void setQuesViewType(String quesViewType) {
        this.quesViewType = quesViewType;
    }

    public void setRightPercent(String rightPercent) {
        this.rightPercent = rightPercent;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSiteCourseID(String siteCourseID) {
        this.siteCourseID = siteCourseID;
    }

    public void setSplitScore(float splitScore) {
        this.splitScore = splitScore;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * A non-empty value set here is returned as is and stops getViewTypeName from deriving a label
     * from quesTypeID.
     */
    public void setViewTypeName(String viewTypeName) {
        this.viewTypeName = viewTypeName;
    }
}
