/*
 * Models a progress record from a server as a typed payload. The outer class adds no members of
 * its own; it only fixes BaseBean's type parameter to LastContinueBean, so whatever BaseBean holds
 * under that parameter is a LastContinueBean. LastContinueBean is a flat holder of ids, keys,
 * counts, scores, flags and timing values with a getter and setter per field. It computes nothing,
 * so the choice of field types is the main thing to watch when changing it.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

/**
 * 描述:从服务器返回的最新的进度的数据
 */

public class ServerContinueBean extends BaseBean<ServerContinueBean.LastContinueBean> {
    /**
     * Fields mix String, int, long and boolean. The primitives default to 0 or false, so a value
     * that was never set cannot be told from a real zero or false, while String fields stay null
     * until set.
     */
    public static class LastContinueBean {

        private String bizID;
        private String bizType;
        /**
         * doneScore, saveBizID, autoScore, lastScore and version are int, but the question counts
         * below are String, so code comparing a score with a count must parse the count first.
         */
        private int doneScore;
        private String sourceName;
        private String examName;
        /**
         * saveBizIDs is a String and saveBizID further down is an int. They are separate fields
         * with separate accessors, and nothing keeps them in step.
         */
        private String saveBizIDs;
        private String allQuesNum;
        private String autoRightNum;
        private String creator;
        private String pageStart;
        private String undoneQuesNum;
        private String contestTimeLimit;
        /**
         * bizKey, bizKeyArr, simpleBizKey and simpleBizKeys are four independent String fields.
         * bizKeyArr is text, not an array, so any splitting is left to the caller.
         */
        private String bizKey;
        private String randomID;
        /**
         * isTemp, isShowApp, isShowPC and useShowPC are Strings, not booleans, so a check compares
         * text with equals rather than testing a boolean, and gets null when the field is unset.
         */
        private String isTemp;
        private String simpleBizKey;
        private String timerMode;
        private String autoNum;
        private String isShowApp;
        private String paperParam;
        private String statVer;
        private String isShowPC;
        private String queryKey;
        private String userID;
        private String operator;
        /**
         * A long, so it holds values above int's limit of 2147483647. operateTime is a String, so
         * the two cannot be compared without parsing.
         */
        private long createTime;
        private String type;
        private String bizKeyArr;
        private String pageSize;
        private String spendTime;
        private String simpleBizKeys;
        private String isDoneText;
        private String operateTime;
        private String bizCode;
        private String rightQuesNum;
        private String courseID;
        private String errorQuesNum;
        private String paperCatParam;
        /**
         * allQuesNum, undoneQuesNum, doneQuesNum, rightQuesNum and errorQuesNum are text with no
         * relation enforced: a doneQuesNum of "4" and an undoneQuesNum of "6" are never checked
         * against an allQuesNum of "10".
         */
        private String doneQuesNum;
        private int saveBizID;
        private int autoScore;
        private int lastScore;
        private String serialID;
        private String useShowPC;
        private String recordDesc;
        private String status;
        /**
         * Primitive boolean, false unless setSynError is called.
         */
        private boolean synError;
        /**
         * An int defaulting to 0; only setVersion changes it.
         */
        private int version;

        /**
         * paperViewID's accessors sit above its field, which is declared just after them. Java
         * does not care about declaration order here.
         */
        public String getPaperViewID() {
            return paperViewID;
        }

        public void setPaperViewID(String paperViewID) {
            this.paperViewID = paperViewID;
        }

        private String paperViewID;
        public String getBizKeyArr() {
            return bizKeyArr;
        }

        public void setBizKeyArr(String bizKeyArr) {
            this.bizKeyArr = bizKeyArr;
        }

        public String getBizID() {
            return bizID;
        }

        /**
         * Like every setter in this class, it stores the value as given, with no range, format or
         * null check.
         */
        public void setBizID(String bizID) {
            this.bizID = bizID;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public int getDoneScore() {
            return doneScore;
        }

        public void setDoneScore(int doneScore) {
            this.doneScore = doneScore;
        }

        public String getExamName() {
            return examName;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSaveBizIDs() {
            return saveBizIDs;
        }

        public void setSaveBizIDs(String saveBizIDs) {
            this.saveBizIDs = saveBizIDs;
        }

        public String getAllQuesNum() {
            return allQuesNum;
        }

        public void setAllQuesNum(String allQuesNum) {
            this.allQuesNum = allQuesNum;
        }

        public String getAutoRightNum() {
            return autoRightNum;
        }

        public void setAutoRightNum(String autoRightNum) {
            this.autoRightNum = autoRightNum;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getPageStart() {
            return pageStart;
        }

        public void setPageStart(String pageStart) {
            this.pageStart = pageStart;
        }

        public String getUndoneQuesNum() {
            return undoneQuesNum;
        }

        public void setUndoneQuesNum(String undoneQuesNum) {
            this.undoneQuesNum = undoneQuesNum;
        }

        public String getContestTimeLimit() {
            return contestTimeLimit;
        }

        public void setContestTimeLimit(String contestTimeLimit) {
            this.contestTimeLimit = contestTimeLimit;
        }

        public String getBizKey() {
            return bizKey;
        }

        public void setBizKey(String bizKey) {
            this.bizKey = bizKey;
        }

        public String getRandomID() {
            return randomID;
        }

        public void setRandomID(String randomID) {
            this.randomID = randomID;
        }

        public String getIsTemp() {
            return isTemp;
        }

        public void setIsTemp(String isTemp) {
            this.isTemp = isTemp;
        }

        public String getSimpleBizKey() {
            return simpleBizKey;
        }

        public void setSimpleBizKey(String simpleBizKey) {
            this.simpleBizKey = simpleBizKey;
        }

        public String getTimerMode() {
            return timerMode;
        }

        public void setTimerMode(String timerMode) {
            this.timerMode = timerMode;
        }

        public String getAutoNum() {
            return autoNum;
        }

        public void setAutoNum(String autoNum) {
            this.autoNum = autoNum;
        }

        public String getIsShowApp() {
            return isShowApp;
        }

        public void setIsShowApp(String isShowApp) {
            this.isShowApp = isShowApp;
        }

        public String getPaperParam() {
            return paperParam;
        }

        public void setPaperParam(String paperParam) {
            this.paperParam = paperParam;
        }

        public String getStatVer() {
            return statVer;
        }

        public void setStatVer(String statVer) {
            this.statVer = statVer;
        }

        public String getIsShowPC() {
            return isShowPC;
        }

        public void setIsShowPC(String isShowPC) {
            this.isShowPC = isShowPC;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public void setQueryKey(String queryKey) {
            this.queryKey = queryKey;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getSpendTime() {
            return spendTime;
        }

        public void setSpendTime(String spendTime) {
            this.spendTime = spendTime;
        }

        public String getSimpleBizKeys() {
            return simpleBizKeys;
        }

        public void setSimpleBizKeys(String simpleBizKeys) {
            this.simpleBizKeys = simpleBizKeys;
        }

        public String getIsDoneText() {
            return isDoneText;
        }

        public void setIsDoneText(String isDoneText) {
            this.isDoneText = isDoneText;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getBizCode() {
            return bizCode;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public String getRightQuesNum() {
            return rightQuesNum;
        }

        public void setRightQuesNum(String rightQuesNum) {
            this.rightQuesNum = rightQuesNum;
        }

        public String getCourseID() {
            return courseID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public String getErrorQuesNum() {
            return errorQuesNum;
        }

        public void setErrorQuesNum(String errorQuesNum) {
            this.errorQuesNum = errorQuesNum;
        }

        public String getPaperCatParam() {
            return paperCatParam;
        }

        public void setPaperCatParam(String paperCatParam) {
            this.paperCatParam = paperCatParam;
        }

        public String getDoneQuesNum() {
            return doneQuesNum;
        }

        public void setDoneQuesNum(String doneQuesNum) {
            this.doneQuesNum = doneQuesNum;
        }

        public int getSaveBizID() {
            return saveBizID;
        }

        public void setSaveBizID(int saveBizID) {
            this.saveBizID = saveBizID;
        }

        public int getAutoScore() {
            return autoScore;
        }

        public void setAutoScore(int autoScore) {
            this.autoScore = autoScore;
        }

        public int getLastScore() {
            return lastScore;
        }

        public void setLastScore(int lastScore) {
            this.lastScore = lastScore;
        }

        public String getSerialID() {
            return serialID;
        }

        public void setSerialID(String serialID) {
            this.serialID = serialID;
        }

        public String getUseShowPC() {
            return useShowPC;
        }

        public void setUseShowPC(String useShowPC) {
            this.useShowPC = useShowPC;
        }

        public String getRecordDesc() {
            return recordDesc;
        }

        public void setRecordDesc(String recordDesc) {
            this.recordDesc = recordDesc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isSynError() {
            return synError;
        }

        public void setSynError(boolean synError) {
            this.synError = synError;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
