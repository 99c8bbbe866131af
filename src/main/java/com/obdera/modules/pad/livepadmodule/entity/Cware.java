/*
 * Holds one flat record of ids, titles, URLs, flags, progress and time strings. Gson fills it from
 * JSON, and it implements Serializable so it can be written out whole. @SerializedName maps
 * several fields to JSON keys that differ from the field names. Most members are plain
 * getter/setter pairs. Some fields can be set under two setter spellings. The download flag is
 * stored as a "Y"/"N" string but read as 1/0. The living-flag and zb-flag accessors share one
 * field. Several String fields start as "" and moblieOpen as "0" rather than null.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cware implements Serializable {
    /**
     * Fixed version id for Java serialization. Data serialized under one value fails to
     * deserialize into a class with another, so keep it unchanged while stored instances must
     * still load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Gson uses "cwID" as the key for cwid both when reading and when writing JSON; the field name
     * itself is not used as a key.
     */
    @SerializedName(value = "cwID")
    private String cwid;
    @SerializedName(value = "cwareID")
    private String cwareid;
    /**
     * cwTitle is read from "cwareTitle". cwName below has no annotation and is read from "cwName",
     * so the two title-like fields come from different keys.
     */
    @SerializedName(value = "cwareTitle")
    private String cwTitle;
    @SerializedName(value = "cwImg")
    private String cwareImg;
    private String cwareName;
    private String cwareUrl;
    private String cwareClassID;
    private String siteCourseid;
    private int originPosition;
    private int livingOriginPosition;
    private int recordOriginPosition;

    @SerializedName(value = "cYearName")
    private String yearName;

    private String eduSubjectName;

    private int useful;

    private int rownum;

    private String msg;

    private String isNew;

    private boolean isChecked;

    @SerializedName(value = "downLoad")
    private String downloadOpen;//课件：下载课件
    /**
     * Gson reads this field from "mobileCourseOpen". If that key is missing the "0" default
     * remains, because Gson builds the object through the implicit no-arg constructor, which runs
     * the field initializers.
     */
    @SerializedName(value = "mobileCourseOpen")
    private String moblieOpen = "0";//手机课堂权限
    private String boardid = "";
    @SerializedName(value = "cwClassName")
    private String className;//所属班级
    private int showProgress;

    @SerializedName(value = "cwUpdateTime")
    private String updateTime;

    /**
     * The JSON key "prompt" fills courseOpenState.
     */
    @SerializedName(value = "prompt")
    private String courseOpenState;

    /**
     * The JSON key "dateEnd" fills enddate.
     */
    @SerializedName(value = "dateEnd")
    private String enddate;

    private int ty;

    private int cwareType;

    private int isFree;

    private String cwName;

    /**
     * progress is a double read from "thisProgress". Gson accepts either an integer or a
     * fractional JSON number here.
     */
    @SerializedName(value = "thisProgress")
    private double progress;

    private boolean isLastWatch;

    private String queNum;

    private String datNum;

    /**
     * The JSON key is "projectID", although the field and its accessors say productID.
     */
    @SerializedName(value = "projectID")
    private String productID;

    private int classOrder=0;// 一个班级中的课程排列顺序

    private int isMobileClass=0;// 是否为手机课堂

    private String mobileTitle="";// 手机课堂标题名

    private String openTime="";// 开课时间

    private String courseOpenExplain;//课程开课提示

    private String homeShowYear="";//首页展示的年份
    /**
     * Filled from "liveStartTime". The capitalised field is reached only through getZbStartTime
     * and setZbStartTime.
     */
    @SerializedName(value = "liveStartTime")
    private String ZbStartTime;

    @Deprecated
    private String livingFlag="";

    private String majorId;// 课程所属专业

    /**
     * Gson fills zbFlag from "liveFlag". getLivingFlag/setLivingFlag and getZbFlag/setZbFlag all
     * use this one field, so a value set through either pair is seen by the other.
     */
    @SerializedName(value = "liveFlag")
    private String zbFlag="";

    private int liveStatus;

    private int specialFlag;

    private String teacherName;// 教师名字

    private String mcwareUrl;// 移动课件Url

    private String zbCode="";

    private String liveUrl="";

    private boolean isTopping;// 是否置顶

    public boolean isTopping() {
        return isTopping;
    }

    public void setTopping(boolean topping) {
        isTopping = topping;
    }

    public String getZbCode() {
        return zbCode;
    }

    public void setZbCode(String zbCode) {
        this.zbCode = zbCode;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    /**
     * No annotation, so Gson matches the key "edusubjectID" exactly, with a lowercase s, because
     * default field naming is case-sensitive. Both setEduSubjectID and setEdusubjectID write this
     * field.
     */
    private String edusubjectID;

    private String highClass="";

    public String getHighClass() {
        return highClass;
    }

    public void setHighClass(String highClass) {
        this.highClass = highClass;
    }

    public String getCwTitle() {
        return cwTitle;
    }

    public void setCwTitle(String cwTitle) {
        this.cwTitle = cwTitle;
    }


    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getCwName() {
        return cwName;
    }

    public void setCwName(String cwName) {
        this.cwName = cwName;
    }

    public String getCwareID() {
        return cwareid;
    }

    /**
     * setCwareID and setCwareid both write cwareid, which Gson fills from "cwareID". The parameter
     * here is named cwid but has nothing to do with the cwid field.
     */
    public void setCwareID(String cwid) {
        this.cwareid = cwid;
    }

    public void setCwareid(String cwareid) {
        this.cwareid = cwareid;
    }

    public String getCwareImg() {
        return cwareImg;
    }

    public void setCwareImg(String cwareImg) {
        this.cwareImg = cwareImg;
    }

    public String getCwareName() {
        return cwareName;
    }

    public void setCwareName(String cwareName) {
        this.cwareName = cwareName;
    }

    public String getCwareUrl() {
        return cwareUrl;
    }

    public void setCwareUrl(String cwareUrl) {
        this.cwareUrl = cwareUrl;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public String getEduSubjectName() {
        return eduSubjectName;
    }

    public void setEduSubjectName(String eduSubjectName) {
        this.eduSubjectName = eduSubjectName;
    }

    public String getCwID() {
        return cwid;
    }

    /**
     * setCwID and setCwid both write cwid, so either spelling has the same effect.
     */
    public void setCwID(String cwid) {
        this.cwid = cwid;
    }

    public void setCwid(String cwid) {
        this.cwid = cwid;
    }

    public int getUseful() {
        return useful;
    }

    public void setUseful(int useful) {
        this.useful = useful;
    }

    public String getCwareClassID() {
        return cwareClassID;
    }

    public void setCwareClassID(String cwareClassID) {
        this.cwareClassID = cwareClassID;
    }

    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSiteCourseid() {
        return siteCourseid;
    }

    public void setSiteCourseid(String siteCourseid) {
        this.siteCourseid = siteCourseid;
    }

    public int getOriginPosition() {
        return originPosition;
    }

    public void setOriginPosition(int originPosition) {
        this.originPosition = originPosition;
    }


    public int getLivingOriginPosition() {
        return livingOriginPosition;
    }

    public void setLivingOriginPosition(int livingOriginPosition) {
        this.livingOriginPosition = livingOriginPosition;
    }

    public String getBoardid() {
        return boardid;
    }

    public void setBoardid(String boardid) {
        this.boardid = boardid;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getShowProgress() {
        return showProgress;
    }

    public void setShowProgress(int showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Returns 1 only when the stored text is "Y" in any case, such as "y". "N", null or any other
     * text gives 0.
     */
    public int getDownloadOpen() {
        return "Y".equalsIgnoreCase(downloadOpen) ? 1 : 0;
    }

    /**
     * Any value other than 1 is stored as "N". For example, setDownloadOpen(1) makes
     * getDownloadOpen() return 1, while setDownloadOpen(2) makes it return 0.
     */
    public void setDownloadOpen(int manualDownload) {
        if (manualDownload == 1) {
            this.downloadOpen = "Y";
        } else {
            this.downloadOpen = "N";
        }
    }

    /**
     * Stores the raw text in the same form Gson reads from the "downLoad" key. Nothing is checked
     * here; getDownloadOpen interprets the value when it is read.
     */
    public void setDownloadOpen(String downloadOpen) {
        this.downloadOpen = downloadOpen;
    }

    /**
     * The getter and setter spell the name differently (getMobileOpen, setMoblieOpen) but share
     * the moblieOpen field.
     */
    public String getMobileOpen() {
        return moblieOpen;
    }

    public void setMoblieOpen(String moblieOpen) {
        this.moblieOpen = moblieOpen;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCourseOpenState() {
        return courseOpenState;
    }

    public void setCourseOpenState(String courseOpenState) {
        this.courseOpenState = courseOpenState;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }


    public int getTy() {
        return ty;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }

    public int getCwareType() {
        return cwareType;
    }

    public void setCwareType(int cwareType) {
        this.cwareType = cwareType;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public boolean isLastWatch() {
        return isLastWatch;
    }

    public void setLastWatch(boolean lastWatch) {
        isLastWatch = lastWatch;
    }

    public String getQueNum() {
        return queNum;
    }

    public void setQueNum(String queNum) {
        this.queNum = queNum;
    }

    public String getDatNum() {
        return datNum;
    }

    public void setDatNum(String datNum) {
        this.datNum = datNum;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public int getClassOrder() {
        return classOrder;
    }

    public void setClassOrder(int classOrder) {
        this.classOrder = classOrder;
    }

    public int getIsMobileClass() {
        return isMobileClass;
    }

    public void setIsMobileClass(int isMobileClass) {
        this.isMobileClass = isMobileClass;
    }


    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCourseOpenExplain() {
        return courseOpenExplain;
    }

    public void setCourseOpenExplain(String courseOpenExplain) {
        this.courseOpenExplain = courseOpenExplain;
    }

    public String getHomeShowYear() {
        return homeShowYear;
    }

    public void setHomeShowYear(String homeShowYear) {
        this.homeShowYear = homeShowYear;
    }

    public void setZbStartTime(String zbStartTime) {
        ZbStartTime = zbStartTime;
    }

    public String getZbStartTime() {
        return ZbStartTime;
    }

    // The living flag is stored in zbFlag
    public void setLivingFlag(String livingFlag) {
        this.zbFlag = livingFlag;
    }

    /**
     * Returns the same field as getZbFlag.
     */
    public String getLivingFlag() {
        return zbFlag;
    }

    public String getZbFlag() {
        return zbFlag;
    }

    public void setZbFlag(String zbFlag) {
        this.zbFlag = zbFlag;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getSpecialFlag() {
        return specialFlag;
    }

    public void setSpecialFlag(int specialFlag) {
        this.specialFlag = specialFlag;
    }

    public int getRecordOriginPosition() {
        return recordOriginPosition;
    }

    public void setRecordOriginPosition(int recordOriginPosition) {
        this.recordOriginPosition = recordOriginPosition;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getMcwareUrl() {
        return mcwareUrl;
    }

    public void setMcwareUrl(String mcwareUrl) {
        this.mcwareUrl = mcwareUrl;
    }

    public String getEduSubjectID() {
        return edusubjectID;
    }

    public void setEduSubjectID(String edusubjectID) {
        this.edusubjectID = edusubjectID;
    }

    /**
     * Same effect as setEduSubjectID: both store into edusubjectID.
     */
    public void setEdusubjectID(String edusubjectID) {
        this.edusubjectID = edusubjectID;
    }
}
