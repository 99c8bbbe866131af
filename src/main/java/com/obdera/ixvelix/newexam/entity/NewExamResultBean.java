/*
 * Carries the outcome of one answering session as a mutable bean: counts of correct, wrong and
 * answered questions, scores, correct rate, time spent, identifiers of user, course, subject and
 * paper, timing strings and the list of answered questions. There is no logic here; each method
 * only reads or writes one field, so any agreement between related values, such as the counts and
 * the rate, is up to the code that fills it. Numeric fields start at zero and object fields at
 * null until set.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class NewExamResultBean {
    /**
     * The int counters default to 0, so an instance that was never filled reports zero correct,
     * wrong and answered questions rather than failing.
     */
    private int correctNum;//答对题目数量
    private int errorNum;//错题数量
    private int doQuesTotalNum;//已做题数量
    private int isPaper;
    /**
     * Scores are float and so are binary approximations: a value such as 0.1 is not stored
     * exactly, so comparing scores with == or summing many of them can drift.
     */
    private float quesTotalScore;//取到的题目的总分数
    private float examScore;//此次考试获得的分数
    /**
     * Held as given; no method here recomputes it from correctNum and doQuesTotalNum, so updating
     * those counts leaves this value unchanged.
     */
    private double rightRate;//正确率
    private int siteID;
    /**
     * An int here, while ViewPapersNameBean keeps its time spent as a String, so moving the value
     * between the two needs a conversion.
     */
    private int spendTime;//用时
    /**
     * Kept as a String unlike examScore; Float.parseFloat throws NullPointerException on null and
     * NumberFormatException on non-numeric text, so check it before parsing and comparing with the
     * float scores.
     */
    private String totalScore;//试卷总分
    private String appFlag;
    private String bizCode;//业务码
    private String bizID;//业务ID
    private String cmd;//标识是试卷还是简答
    private String completeCode;//完成码 1是完成  2 放弃
    private String courseID;
    private String eduSubjectID;//科目id
    private String serialID;
    private String ltime;//ltime ，普通练习时需要，答题记录提交时，返回值在（ltime,etime）区间内
    private String saveBizID;
    private String totalNum;//试卷总数
    private String userID;//用户ID
    /**
     * Under JavaBeans naming the accessors isFree and setFree describe a property called free,
     * while the field itself is named isFree; a tool that maps by field and one that maps by
     * accessor therefore use different names.
     */
    private boolean isFree;//是否是返回免费的
    private String subtitle;//标题
    private String title;
    private String paperViewID;
    private String paperName;//试卷名称
    private String paperTime;//创建密卷时 此试卷建议做题时间(秒)
    private String notToDoNum;//未做题数量
    private String toDoNum;//待做题数量
    private String pkey;
    private String etime;
    private String completeTime;//试卷完成时间
    private String time;//完成时间
    private String version;//版本号
    private String platformSource;
    /**
     * Stored by reference: getQuestions returns the same list object that was passed to
     * setQuestions, so changes made through either side are visible to the other, and it is null
     * until set.
     */
    private List<NewExamQuestionBean.PaperShowBean.QuestionsBean> questions;//答题的题
    private boolean stateFlag;
    /**
     * Explicitly false, which equals the boolean default; as with isFree, the accessors isZb and
     * setZb name the property zb while the field is isZb.
     */
    private boolean isZb = false;//是否是知本(查看更多习题使用)

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizID() {
        return bizID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCompleteCode() {
        return completeCode;
    }

    public void setCompleteCode(String completeCode) {
        this.completeCode = completeCode;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public String getLtime() {
        return ltime;
    }

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }

    public String getSaveBizID() {
        return saveBizID;
    }

    public void setSaveBizID(String saveBizID) {
        this.saveBizID = saveBizID;
    }

    public String getSerialID() {
        return serialID;
    }

    public void setSerialID(String serialID) {
        this.serialID = serialID;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPaperViewID() {
        return paperViewID;
    }

    public void setPaperViewID(String paperViewID) {
        this.paperViewID = paperViewID;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperTime() {
        return paperTime;
    }

    public void setPaperTime(String paperTime) {
        this.paperTime = paperTime;
    }

    public String getNotToDoNum() {
        return notToDoNum;
    }

    public void setNotToDoNum(String notToDoNum) {
        this.notToDoNum = notToDoNum;
    }

    public String getToDoNum() {
        return toDoNum;
    }

    public void setToDoNum(String toDoNum) {
        this.toDoNum = toDoNum;
    }

    public String getPkey() {
        return pkey;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(boolean stateFlag) {
        this.stateFlag = stateFlag;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public int getDoQuesTotalNum() {
        return doQuesTotalNum;
    }

    public void setDoQuesTotalNum(int doQuesTotalNum) {
        this.doQuesTotalNum = doQuesTotalNum;
    }

    public int getIsPaper() {
        return isPaper;
    }

    public void setIsPaper(int isPaper) {
        this.isPaper = isPaper;
    }

    public float getQuesTotalScore() {
        return quesTotalScore;
    }

    public void setQuesTotalScore(float quesTotalScore) {
        this.quesTotalScore = quesTotalScore;
    }

    public float getExamScore() {
        return examScore;
    }

    public void setExamScore(float examScore) {
        this.examScore = examScore;
    }

    public double getRightRate() {
        return rightRate;
    }

    public void setRightRate(double rightRate) {
        this.rightRate = rightRate;
    }

    public int getSiteID() {
        return siteID;
    }

    public void setSiteID(int siteID) {
        this.siteID = siteID;
    }

    public int getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(int spendTime) {
        this.spendTime = spendTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPlatformSource() {
        return platformSource;
    }

    public void setPlatformSource(String platformSource) {
        this.platformSource = platformSource;
    }

    public List<NewExamQuestionBean.PaperShowBean.QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<NewExamQuestionBean.PaperShowBean.QuestionsBean> questions) {
        this.questions = questions;
    }

    public boolean isZb() {
        return isZb;
    }

    public void setZb(boolean zb) {
        isZb = zb;
    }
}
