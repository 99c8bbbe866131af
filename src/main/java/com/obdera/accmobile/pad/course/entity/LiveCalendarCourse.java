/*
 * Response model for a live-class calendar: BaseBean is parameterized with CalendarCourse, which
 * groups overall attendance and learning figures, a per-day list of live lessons and the subjects
 * on offer. LiveCourse describes one lesson and appears in two places, inside LiveData's
 * liveCalendarInfoList and directly in liveDataByDay. Every class here is a plain holder with
 * getters and setters and no logic. All values, including numbers, percentages and times, are kept
 * as they arrive, and any parsing or checking is left to callers.
 */
package com.obdera.accmobile.pad.course.entity;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

/**
 * The type argument fixes CalendarCourse as the payload class of this response.
 */
public class LiveCalendarCourse extends BaseBean<LiveCalendarCourse.CalendarCourse> {
    /**
     * Top-level payload. Any of its three fields stays null if never set, so callers should check
     * before use.
     */
    public static class CalendarCourse {

        /**
         * Summary block with two overall percentages plus its own list of lessons.
         */
        private LiveData liveData;
        /**
         * Lessons for one day. They use the same LiveCourse type as LiveData's list, so code that
         * handles a lesson works for both lists.
         */
        private List<LiveCourse> liveDataByDay;
        /**
         * Pairs of subject ID and subject name.
         */
        private List<SubjectInfo> subjectInfos;

        /**
         * Returns null until setLiveData is called.
         */
        public LiveData getLiveData() {
            return liveData;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this object.
         */
        public List<LiveCourse> getLiveDataByDay() {
            return liveDataByDay;
        }

        public List<SubjectInfo> getSubjectInfos() {
            return subjectInfos;
        }

        /**
         * Replaces the whole summary block; null is accepted.
         */
        public void setLiveData(LiveData liveData) {
            this.liveData = liveData;
        }

        /**
         * Stores the caller's list reference, so later edits to that list are visible through
         * getLiveDataByDay.
         */
        public void setLiveDataByDay(List<LiveCourse> liveDataByDay) {
            this.liveDataByDay = liveDataByDay;
        }

        /**
         * Keeps the given list reference as is; an empty or null list is accepted.
         */
        public void setSubjectInfos(List<SubjectInfo> subjectInfos) {
            this.subjectInfos = subjectInfos;
        }
    }

    /**
     * One live lesson, with its identifiers, names, schedule, progress, test and playback fields.
     */
    public static class LiveCourse {

        private String backType;
        private String boardID;
        private String centerID;
        private String courseID;
        private String cwID;
        private String cwareHomeName;
        private String cwareID;
        private String cwareName;
        private String cwareUrl;
        private String doNum;
        private String eduSubjectID;
        private String eduSubjectName;
        private String isAchieve;
        /**
         * isAttend, islearn and liveState are int, while the other is-prefixed flags such as
         * isLiving and isTest are String. Checks against them need the matching type, for example
         * comparing isLiving with a string rather than an int.
         */
        private int isAttend;
        private String isCount;
        private String isLiving;
        private String isMobileClass;
        private String isTest;
        private String isTestDonePercent;
        private String isTestPercent;
        private String isZbCourse;
        private int islearn;
        private String lastTime;
        /**
         * Start and end times are kept twice, as liveStartTime/liveEndTime and as the MS-suffixed
         * fields. Both pairs are String, so any time arithmetic needs a parse first.
         */
        private String liveEndTime;
        private String liveEndTimeMS;
        private String liveStartTime;
        private String liveStartTimeMS;
        private int liveState;
        private String liveStudyTime;
        private String liveTotalTime;
        /**
         * mLiveUrl and mPlayUrl sit beside pcLiveUrl and pcPlayUrl. Their accessors keep the
         * lowercase m after get or set, as in getmLiveUrl.
         */
        private String mLiveUrl;
        private String mPlayUrl;
        private String mbackID;
        /**
         * The paper fields, paperID, paperType, paperUseShow, paperViewID and paperViewName, are
         * all String and are only stored and returned here.
         */
        private String paperID;
        private String paperType;
        private String paperUseShow;
        private String paperViewID;
        private String paperViewName;
        private String pcBackID;
        private String pcLiveUrl;
        private String pcPlayUrl;
        private String projectID;
        private String siteCourseID;
        private String siteCourseName;
        private String studyTime;
        /**
         * Percentages such as testPercent, videoPercent, isTestPercent and isTestDonePercent are
         * String, and no range or format is enforced.
         */
        private String testPercent;
        private String timeWayPoint;
        /**
         * Counts such as totalNum, trueNum and doNum are String too. Comparing or summing them
         * needs a numeric parse, and Integer.parseInt throws on empty or non-numeric text.
         */
        private String totalNum;
        private String totalTime;
        private String trueNum;
        private String videoID;
        private String videoName;
        private String videoPercent;
        private String zbCode;

        public String getBackType() {
            return backType;
        }

        public String getBoardID() {
            return boardID;
        }

        public String getCenterID() {
            return centerID;
        }

        public String getCourseID() {
            return courseID;
        }

        public String getCwID() {
            return cwID;
        }

        public String getCwareHomeName() {
            return cwareHomeName;
        }

        public String getCwareID() {
            return cwareID;
        }

        public String getCwareName() {
            return cwareName;
        }

        public String getCwareUrl() {
            return cwareUrl;
        }

        public String getDoNum() {
            return doNum;
        }

        public String getEduSubjectID() {
            return eduSubjectID;
        }

        public String getEduSubjectName() {
            return eduSubjectName;
        }

        public String getIsAchieve() {
            return isAchieve;
        }

        /**
         * Returns 0 when the field was never set, since it is a primitive int; the String fields
         * return null instead.
         */
        public int getIsAttend() {
            return isAttend;
        }

        public String getIsCount() {
            return isCount;
        }

        public String getIsLiving() {
            return isLiving;
        }

        public String getIsMobileClass() {
            return isMobileClass;
        }

        public String getIsTest() {
            return isTest;
        }

        public String getIsTestDonePercent() {
            return isTestDonePercent;
        }

        public String getIsTestPercent() {
            return isTestPercent;
        }

        public String getIsZbCourse() {
            return isZbCourse;
        }

        /**
         * Also 0 until set, like the other int fields.
         */
        public int getIslearn() {
            return islearn;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public String getLiveEndTimeMS() {
            return liveEndTimeMS;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public String getLiveStartTimeMS() {
            return liveStartTimeMS;
        }

        /**
         * 0 until set; no check here limits which values it can hold.
         */
        public int getLiveState() {
            return liveState;
        }

        public String getLiveStudyTime() {
            return liveStudyTime;
        }

        public String getLiveTotalTime() {
            return liveTotalTime;
        }

        public String getMbackID() {
            return mbackID;
        }

        public String getPaperID() {
            return paperID;
        }

        public String getPaperType() {
            return paperType;
        }

        public String getPaperUseShow() {
            return paperUseShow;
        }

        public String getPaperViewID() {
            return paperViewID;
        }

        public String getPaperViewName() {
            return paperViewName;
        }

        public String getPcBackID() {
            return pcBackID;
        }

        public String getPcLiveUrl() {
            return pcLiveUrl;
        }

        public String getPcPlayUrl() {
            return pcPlayUrl;
        }

        public String getProjectID() {
            return projectID;
        }

        public String getSiteCourseID() {
            return siteCourseID;
        }

        public String getSiteCourseName() {
            return siteCourseName;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public String getTestPercent() {
            return testPercent;
        }

        public String getTimeWayPoint() {
            return timeWayPoint;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getTrueNum() {
            return trueNum;
        }

        public String getVideoID() {
            return videoID;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPercent() {
            return videoPercent;
        }

        public String getZbCode() {
            return zbCode;
        }

        /**
         * The accessor keeps the field name's lowercase m right after get.
         */
        public String getmLiveUrl() {
            return mLiveUrl;
        }

        public String getmPlayUrl() {
            return mPlayUrl;
        }

        public void setBackType(String backType) {
            this.backType = backType;
        }

        public void setBoardID(String boardID) {
            this.boardID = boardID;
        }

        public void setCenterID(String centerID) {
            this.centerID = centerID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public void setCwID(String cwID) {
            this.cwID = cwID;
        }

        public void setCwareHomeName(String cwareHomeName) {
            this.cwareHomeName = cwareHomeName;
        }

        public void setCwareID(String cwareID) {
            this.cwareID = cwareID;
        }

        public void setCwareName(String cwareName) {
            this.cwareName = cwareName;
        }

        public void setCwareUrl(String cwareUrl) {
            this.cwareUrl = cwareUrl;
        }

        public void setDoNum(String doNum) {
            this.doNum = doNum;
        }

        public void setEduSubjectID(String eduSubjectID) {
            this.eduSubjectID = eduSubjectID;
        }

        public void setEduSubjectName(String eduSubjectName) {
            this.eduSubjectName = eduSubjectName;
        }

        public void setIsAchieve(String isAchieve) {
            this.isAchieve = isAchieve;
        }

        /**
         * Stores any int as given, with no range check.
         */
        public void setIsAttend(int isAttend) {
            this.isAttend = isAttend;
        }

        public void setIsCount(String isCount) {
            this.isCount = isCount;
        }

        public void setIsLiving(String isLiving) {
            this.isLiving = isLiving;
        }

        public void setIsMobileClass(String isMobileClass) {
            this.isMobileClass = isMobileClass;
        }

        public void setIsTest(String isTest) {
            this.isTest = isTest;
        }

        public void setIsTestDonePercent(String isTestDonePercent) {
            this.isTestDonePercent = isTestDonePercent;
        }

        public void setIsTestPercent(String isTestPercent) {
            this.isTestPercent = isTestPercent;
        }

        public void setIsZbCourse(String isZbCourse) {
            this.isZbCourse = isZbCourse;
        }

        public void setIslearn(int islearn) {
            this.islearn = islearn;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public void setLiveEndTimeMS(String liveEndTimeMS) {
            this.liveEndTimeMS = liveEndTimeMS;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public void setLiveStartTimeMS(String liveStartTimeMS) {
            this.liveStartTimeMS = liveStartTimeMS;
        }

        /**
         * Any int is accepted; nothing restricts liveState to particular values.
         */
        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public void setLiveStudyTime(String liveStudyTime) {
            this.liveStudyTime = liveStudyTime;
        }

        public void setLiveTotalTime(String liveTotalTime) {
            this.liveTotalTime = liveTotalTime;
        }

        public void setMbackID(String mbackID) {
            this.mbackID = mbackID;
        }

        public void setPaperID(String paperID) {
            this.paperID = paperID;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public void setPaperUseShow(String paperUseShow) {
            this.paperUseShow = paperUseShow;
        }

        public void setPaperViewID(String paperViewID) {
            this.paperViewID = paperViewID;
        }

        public void setPaperViewName(String paperViewName) {
            this.paperViewName = paperViewName;
        }

        public void setPcBackID(String pcBackID) {
            this.pcBackID = pcBackID;
        }

        public void setPcLiveUrl(String pcLiveUrl) {
            this.pcLiveUrl = pcLiveUrl;
        }

        public void setPcPlayUrl(String pcPlayUrl) {
            this.pcPlayUrl = pcPlayUrl;
        }

        public void setProjectID(String projectID) {
            this.projectID = projectID;
        }

        public void setSiteCourseID(String siteCourseID) {
            this.siteCourseID = siteCourseID;
        }

        public void setSiteCourseName(String siteCourseName) {
            this.siteCourseName = siteCourseName;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }

        public void setTestPercent(String testPercent) {
            this.testPercent = testPercent;
        }

        public void setTimeWayPoint(String timeWayPoint) {
            this.timeWayPoint = timeWayPoint;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public void setTrueNum(String trueNum) {
            this.trueNum = trueNum;
        }

        public void setVideoID(String videoID) {
            this.videoID = videoID;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVideoPercent(String videoPercent) {
            this.videoPercent = videoPercent;
        }

        public void setZbCode(String zbCode) {
            this.zbCode = zbCode;
        }

        /**
         * The setter name mirrors the getter's lowercase m.
         */
        public void setmLiveUrl(String mLiveUrl) {
            this.mLiveUrl = mLiveUrl;
        }

        public void setmPlayUrl(String mPlayUrl) {
            this.mPlayUrl = mPlayUrl;
        }
    }

    /**
     * Summary of the whole calendar: two overall percentages as String, plus the full lesson list.
     */
    public static class LiveData {

        private String allAttendPercent;
        private String allLearnPercent;
        /**
         * Same LiveCourse type as CalendarCourse's liveDataByDay.
         */
        private List<LiveCourse> liveCalendarInfoList;

        public String getAllAttendPercent() {
            return allAttendPercent;
        }

        public String getAllLearnPercent() {
            return allLearnPercent;
        }

        /**
         * Returns the stored list itself, not a copy; null until set.
         */
        public List<LiveCourse> getLiveCalendarInfoList() {
            return liveCalendarInfoList;
        }

        public void setAllAttendPercent(String allAttendPercent) {
            this.allAttendPercent = allAttendPercent;
        }

        public void setAllLearnPercent(String allLearnPercent) {
            this.allLearnPercent = allLearnPercent;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes to that list
         * show here.
         */
        public void setLiveCalendarInfoList(List<LiveCourse> liveCalendarInfoList) {
            this.liveCalendarInfoList = liveCalendarInfoList;
        }
    }

    /**
     * Subject entry made of an ID and its name.
     */
    public static class SubjectInfo {

        /**
         * Stored as String, like every ID in this file.
         */
        private String subjectId;
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * Setters store values as given, and blank or null values are not rejected.
         */
        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
