/*
 * Models one piece of courseware as a single object used in three ways: Gson fills it from server
 * JSON through the SerializedName keys, Room stores it as a row of table course_cware through the
 * ColumnInfo names, and Android passes it between components as a Parcelable. Fields marked
 * @Ignore are kept out of the table but are still written to and read from a Parcel. The Parcel
 * constructor, readFromParcel and writeToParcel share one fixed field order that must stay
 * identical in all three. Most accessors return a field as stored; getEnddate reformats the end
 * date, and the download and live-flag accessors translate or redirect values.
 */
package com.obdera.accmobile.pad.component.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 课件Bean
 */
@Entity(tableName = "course_cware")
public class Cware implements Parcelable {
	// id :主键自增加
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "_id")
	private long id;
	// 课件是否免费：1免费，0不免费
	public static final String CWARE_ISNOTFREE = "0";
	public static final String CWARE_ISFREE = "1";
	// 课件是否被删除 0:未删除，1：已删除

	private String deleted = "0";
	// cwareurl
	private String cwareUrl;

	private String cwareClassID;
	// edusubjectid：课件所属年级
	@ColumnInfo(name = "courseid")
	private String edusubjectID;
	// boardid
	private String boardid = "";
	// teacherName
	private String teacherName;

	// 0:点播，1：直播
	@ColumnInfo(name = "specialflag")
	private int specialFlag;

	public static final int EXPERIENCE = 1;// 体验
	// 课程是否在手机的状态
	@SerializedName("mobileCourseOpen")
	@ColumnInfo(name = "mobileopen")
	private String mobileOpen = "0";
	//视频类型，点播或者直播
	private String videoType;
	// mcwareurl
	private String mcwareUrl;
	// cwaretitle
	@SerializedName("cwareTitle")
	@ColumnInfo(name = "cwaretitle")
	private String cwTitle;
	// cwname
	private String cwName;
	// 考试时间
	private String openTime;
	private String homeShowYear;
	// 学习时间
	@SerializedName("cwUpdateTime")
	@ColumnInfo(name = "studyTime")
	private String updateTime;

	// 年限
	@SerializedName("cYearName")
	@ColumnInfo(name = "cwYear")
	private String yearName;
	/** 用于区分是否是app手机壳同步到pad的数据 */
	private String uid;
	// 课件id
	@SerializedName("cwareID")
	private String cwareId;
	// cwID
	private String cwID;
	private String cwClassName;
	private String eduSubjectName;
	// cwImg
	@SerializedName("cwImg")
	private String cwareImg;
	private String siteCourseid;
	// datnum
	private String datNum;
	// 是否免费
	private int isFree;
	private int classOrder;
	/**
	 * Gson fills this from the JSON key projectID, while Room stores it under a column named after
	 * the field, productID.
	 */
	@SerializedName("projectID")
	private String productID;
	// isMobileClass
	private int isMobileClass;
	// mobileTitle
	private String mobileTitle;
	// prompt
	@SerializedName("prompt")
	private String courseOpenState;
	// cwaretype
	private int cwareType;
	// 进度
	@SerializedName("thisProgress")
	private double progress;
	/**
	 * Raw end date as received under the JSON key dateEnd; setEnddate stores text unchanged and
	 * getEnddate reformats it on every read.
	 */
	@SerializedName("dateEnd")
	private String enddate;
	private String cwareName;
	/**
	 * Download switch kept as text from the JSON key downLoad; getDownloadOpen maps "Y" in any
	 * case to 1, and setDownloadOpen writes only "Y" or "N".
	 */
	@SerializedName("downLoad")
	private String downloadopen;
	// queNum
	private String queNum;
	// zbStartTime 开始时间
	@SerializedName("liveStartTime")
	private String zbstartTime;

	private int useful;
	private String cwarecourseid;
	// message
	@Ignore
	private String msg;
	// courseOpenExplain
	private String courseOpenExplain;
	@Ignore
	private boolean isChecked;
	@Ignore
	private String majorId;
	@Ignore
	private int rownum;
	/**
	 * Stored in the column isExpr; getTy and setTy read and write it.
	 */
	@ColumnInfo(name = "isExpr")
	private int ty;
	// 按学科查询课程的时候用到位置信息
	@Ignore
	private int originPosition;
	// 直播课表第一位置
	@Ignore
	private int livingOriginPosition;
	// 回放观看记录位置
	@Ignore
	private int recordOriginPosition;
	// 是否置顶
	@Ignore
	private boolean isTopping;
	//最近观看的课件
	@Ignore
	private boolean isLastWatch;
	//自定义的直播状态
	@Ignore
	private int liveStatus;
	//直播课是否显示进度
	private int showProgress;
	@Ignore
	private String isNew;
	//直播课视频地址
	private String liveUrl;
	//直播小班课
	private String highClass;
	/**
	 * getLivingFlag and setLivingFlag read and write zbFlag, not this field; within this class
	 * only the constructors and readFromParcel assign it.
	 */
	@Deprecated
	@ColumnInfo(name = "liveflag")
	private String livingFlag;
	// 录播中直播标示
	@SerializedName("liveFlag")
	@ColumnInfo(name = "zbflag")
	private String zbFlag;

	@ColumnInfo(name = "zbcode")
	private String zbCode;

    /**
     * Starts these text fields at "" instead of null, so a fresh instance returns "" from their
     * getters; the other String fields stay null unless their declaration gives a default (deleted
     * and mobileOpen "0", boardid "").
     */
    public Cware() {
        isMobileClass=0;
        classOrder=0;
        mobileTitle="";
        openTime="";
        homeShowYear="";
        zbFlag="";
        livingFlag="";
        zbCode="";
        highClass="";
        liveUrl="";
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel stores no field names, so each read just takes the next value; adding, removing or
     * moving a line here without the same change in writeToParcel and readFromParcel puts every
     * later value on the wrong field. Declared defaults such as deleted = "0" are replaced by
     * whatever was written, null included.
     */
    public Cware(Parcel source) {
		id = source.readLong();
        uid = source.readString();
        cwarecourseid = source.readString();
        deleted = source.readString();
        videoType = source.readString();
        edusubjectID = source.readString();
        productID = source.readString();
        eduSubjectName = source.readString();
        cwID = source.readString();
        cwareId = source.readString();
        cwareName = source.readString();
        cwareUrl = source.readString();
        mobileOpen = source.readString();
        updateTime= source.readString();
        cwClassName = source.readString();
        cwTitle = source.readString();
        yearName = source.readString();
        cwareClassID = source.readString();
        teacherName = source.readString();
        boardid = source.readString();
        cwareImg = source.readString();
        siteCourseid = source.readString();
        downloadopen = source.readString();
        enddate = source.readString();
        progress = source.readDouble();
        specialFlag = source.readInt();
        isMobileClass = source.readInt();
        classOrder = source.readInt();
        mobileTitle  = source.readString();
        openTime = source.readString();
        homeShowYear = source.readString();
        zbFlag = source.readString();
        livingFlag = source.readString();
        zbCode = source.readString();
        highClass = source.readString();
        liveUrl = source.readString();
        // A boolean travels as one byte: 1 for true, 0 for false, matching the writeByte calls in
        // writeToParcel.
        isChecked = source.readByte() != 0;
        majorId = source.readString();
        rownum = source.readInt();
        queNum = source.readString();
        datNum = source.readString();
        zbstartTime = source.readString();
        msg = source.readString();
        courseOpenExplain = source.readString();
        courseOpenState = source.readString();
        cwareType = source.readInt();
        ty = source.readInt();
        originPosition = source.readInt();
        livingOriginPosition = source.readInt();
        recordOriginPosition = source.readInt();
        isTopping = source.readByte() != 0;
        isLastWatch = source.readByte() != 0;
        liveStatus = source.readInt();
        showProgress = source.readInt();
        mcwareUrl = source.readString();
        isFree = source.readInt();
        cwName = source.readString();
        useful = source.readInt();
        isNew = source.readString();
    }

    /**
     * Parcelable needs this static CREATOR: the framework calls createFromParcel to rebuild a
     * Cware and newArray to size typed arrays, whose slots start as null.
     */
    public static final Creator<Cware> CREATOR = new Creator<Cware>() {
        @Override
        public Cware createFromParcel(Parcel in) {
            return new Cware(in);
        }

        @Override
        public Cware[] newArray(int size) {
            return new Cware[size];
        }
    };

    /**
     * Turns text in the Date.toString() layout into yyyy-MM-dd HH:mm:ss. Null or empty input
     * yields "", and input whose start cannot be parsed comes back unchanged through the catch
     * block, so callers get either the new layout or the original text.
     */
    public String formatEndDate(String date) {
		String deadline = "";
		try {
			if (!TextUtils.isEmpty(date)) {
				// Locale.US is required because the input carries English day and month names;
				// with a non-English device locale those names would not parse and the raw text
				// would be returned.
				DateFormat df = new SimpleDateFormat(
						"EEE MMM dd HH:mm:ss z yyyy", Locale.US);
				// The zone in the input is honoured when parsing, but this formatter prints in the
				// device's default zone, so the clock time can move: an input ending in 08:00:00
				// GMT prints as 16:00:00 on a device set to UTC+8.
				deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
						.format(df.parse(date));
			}
		} catch (ParseException e) {
			// 无法解析时原样返回
			deadline = date;
		}
		return deadline;
	}

    public String getBoardid() {
        return boardid;
    }

    public int getClassOrder() {
        return classOrder;
    }

    public String getCourseOpenExplain() {
        return courseOpenExplain;
    }

    public String getCourseOpenState() {
        return courseOpenState;
    }

    public String getCwClassName() {
        return cwClassName;
    }

    public String getCwID() {
        return cwID;
    }

    public String getCwName() {
        return cwName;
    }

    public String getCwTitle() {
        return cwTitle;
    }

    public String getCwareClassID() {
        return cwareClassID;
    }

    /**
     * Same result as getCwareId; both read the single cwareId field, which Gson fills from the
     * JSON key cwareID.
     */
    public String getCwareID() {
        return cwareId;
    }

    public String getCwareId() {
        return cwareId;
    }

    public String getCwareImg() {
        return cwareImg;
    }

    public String getCwareName() {
        return cwareName;
    }

    public int getCwareType() {
        return cwareType;
    }

    public String getCwareUrl() {
        return cwareUrl;
    }

    public String getCwarecourseid() {
        return cwarecourseid;
    }

    public String getDatNum() {
        return datNum;
    }

    public String getDeleted() {
        return deleted;
    }

    /**
     * Maps the text flag to an int: "Y" or "y" gives 1, while "N", null or any other text gives 0.
     * Calling equalsIgnoreCase on the literal means a null field returns 0 instead of throwing.
     */
    public int getDownloadOpen() {
        if ("Y".equalsIgnoreCase(downloadopen)) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getDownloadopen() {
        return downloadopen;
    }

    /**
     * getEduSubjectID and getEdusubjectID both return edusubjectID, which Room keeps in the column
     * courseid.
     */
    public String getEduSubjectID() {
        return edusubjectID;
    }

    public String getEduSubjectName() {
        return eduSubjectName;
    }

    public String getEdusubjectID() {
        return edusubjectID;
    }

    /**
     * Formats on every call rather than returning the stored text, so a parsable value passed to
     * setEnddate reads back in a different layout; see formatEndDate for the empty and unparsable
     * cases.
     */
    public String getEnddate() {
        return formatEndDate(enddate);
    }

    public String getHighClass() {
        return highClass;
    }

    public String getHomeShowYear() {
        return homeShowYear;
    }

    public long getId() {
        return id;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsMobileClass() {
        return isMobileClass;
    }

    public String getIsNew() {
        return isNew;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    /**
     * Returns zbFlag, the value Gson fills from the JSON key liveFlag and Room stores in zbflag,
     * not the deprecated livingFlag field.
     */
    public String getLivingFlag() {
        return zbFlag;
    }

    public int getLivingOriginPosition() {
        return livingOriginPosition;
    }

    public String getMajorId() {
        return majorId;
    }

    public String getMcwareUrl() {
        return mcwareUrl;
    }

    public String getMobileOpen() {
        return mobileOpen;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public String getMsg() {
        return msg;
    }

    public String getOpenTime() {
        return openTime;
    }

    public int getOriginPosition() {
        return originPosition;
    }

    public String getProductID() {
        return productID;
    }

    public double getProgress() {
        return progress;
    }

    public String getQueNum() {
        return queNum;
    }

    public int getRecordOriginPosition() {
        return recordOriginPosition;
    }

    public int getRownum() {
        return rownum;
    }

    public int getShowProgress() {
        return showProgress;
    }

    public String getSiteCourseid() {
        return siteCourseid;
    }

    public int getSpecialFlag() {
        return specialFlag;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTy() {
        return ty;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Filled from the JSON key cwUpdateTime and stored in the column studyTime.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public int getUseful() {
        return useful;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Filled from the JSON key cYearName and stored in the column cwYear.
     */
    public String getYearName() {
        return yearName;
    }

    public String getZbCode() {
        return zbCode;
    }

    public String getZbFlag() {
        return zbFlag;
    }

    public String getZbstartTime() {
        return zbstartTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isLastWatch() {
        return isLastWatch;
    }

    public boolean isTopping() {
        return isTopping;
    }

    /**
     * Refills an existing instance from a Parcel. It reads in the same order as the Parcel
     * constructor and writeToParcel, so all three lists must change together, and it overwrites
     * each field it reads, id included.
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        uid = in.readString();
        cwarecourseid = in.readString();
        deleted = in.readString();
        videoType = in.readString();
        edusubjectID = in.readString();
        productID = in.readString();
        eduSubjectName = in.readString();
        cwID = in.readString();
        cwareId = in.readString();
        cwareName = in.readString();
        cwareUrl = in.readString();
        mobileOpen = in.readString();
        updateTime = in.readString();
        cwClassName = in.readString();
        cwTitle = in.readString();
        yearName = in.readString();
        cwareClassID = in.readString();
        teacherName = in.readString();
        boardid = in.readString();
        cwareImg = in.readString();
        siteCourseid = in.readString();
        downloadopen = in.readString();
        enddate = in.readString();
        progress = in.readDouble();
        specialFlag = in.readInt();
        isMobileClass = in.readInt();
        classOrder = in.readInt();
        mobileTitle = in.readString();
        openTime = in.readString();
        homeShowYear = in.readString();
        zbFlag = in.readString();
        livingFlag = in.readString();
        zbCode = in.readString();
        highClass = in.readString();
        liveUrl = in.readString();
        isChecked = in.readByte() != 0;
        majorId = in.readString();
        rownum = in.readInt();
        queNum = in.readString();
        datNum = in.readString();
        zbstartTime = in.readString();
        msg = in.readString();
        courseOpenExplain = in.readString();
        courseOpenState = in.readString();
        cwareType = in.readInt();
        ty = in.readInt();
        originPosition = in.readInt();
        livingOriginPosition = in.readInt();
        recordOriginPosition = in.readInt();
        isTopping = in.readByte() != 0;
        isLastWatch = in.readByte() != 0;
        liveStatus = in.readInt();
        showProgress = in.readInt();
        mcwareUrl = in.readString();
        isFree = in.readInt();
        cwName = in.readString();
        useful = in.readInt();
        isNew = in.readString();
    }

    public void setBoardid(String boardid) {
        this.boardid = boardid;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClassOrder(int classOrder) {
        this.classOrder = classOrder;
    }

    public void setCourseOpenExplain(String courseOpenExplain) {
        this.courseOpenExplain = courseOpenExplain;
    }

    public void setCourseOpenState(String courseOpenState) {
        this.courseOpenState = courseOpenState;
    }

    public void setCwClassName(String cwClassName) {
        this.cwClassName = cwClassName;
    }

    public void setCwID(String cwID) {
        this.cwID = cwID;
    }

    public void setCwName(String cwName) {
        this.cwName = cwName;
    }

    public void setCwTitle(String cwTitle) {
        this.cwTitle = cwTitle;
    }

    public void setCwareClassID(String cwareClassID) {
        this.cwareClassID = cwareClassID;
    }

    /**
     * setCwareID and setCwareId write the same cwareId field; the last call of either wins.
     */
    public void setCwareID(String cwareID) {
        this.cwareId = cwareID;
    }

    public void setCwareId(String cwareId) {
        this.cwareId = cwareId;
    }

    public void setCwareImg(String cwareImg) {
        this.cwareImg = cwareImg;
    }

    public void setCwareName(String cwareName) {
        this.cwareName = cwareName;
    }

    public void setCwareType(int cwareType) {
        this.cwareType = cwareType;
    }

    public void setCwareUrl(String cwareUrl) {
        this.cwareUrl = cwareUrl;
    }

    public void setCwarecourseid(String cwarecourseid) {
        this.cwarecourseid = cwarecourseid;
    }

    public void setDatNum(String datNum) {
        this.datNum = datNum;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * Only 1 becomes "Y"; 0, negative or any other number becomes "N". After setDownloadOpen(1)
     * getDownloadOpen returns 1, and after setDownloadOpen(2) it returns 0.
     */
    public void setDownloadOpen(int isDownloadOpen) {
        if (isDownloadOpen == 1) {
            this.downloadopen = "Y";
        } else {
            this.downloadopen = "N";
        }
    }

    /**
     * Stores the text as given without normalising it; getDownloadOpen still counts anything but
     * "Y" in any case as 0.
     */
    public void setDownloadopen(String downloadopen) {
        this.downloadopen = downloadopen;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.edusubjectID = eduSubjectID;
    }

    public void setEduSubjectName(String eduSubjectName) {
        this.eduSubjectName = eduSubjectName;
    }

    /**
     * Writes the same field as setEduSubjectID, stored in the column courseid.
     */
    public void setEdusubjectID(String edusubjectID) {
        this.edusubjectID = edusubjectID;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setHighClass(String highClass) {
        this.highClass = highClass;
    }

    public void setHomeShowYear(String homeShowYear) {
        this.homeShowYear = homeShowYear;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsMobileClass(int isMobileClass) {
        this.isMobileClass = isMobileClass;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setLastWatch(boolean lastWatch) {
        isLastWatch = lastWatch;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /**
     * Writes zbFlag, replacing any value set through setZbFlag; the deprecated livingFlag field is
     * left unchanged.
     */
    public void setLivingFlag(String livingFlag) {
        this.zbFlag = livingFlag;
    }

    public void setLivingOriginPosition(int livingOriginPosition) {
        this.livingOriginPosition = livingOriginPosition;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public void setMcwareUrl(String mcwareUrl) {
        this.mcwareUrl = mcwareUrl;
    }

    public void setMobileOpen(String mobileOpen) {
        this.mobileOpen = mobileOpen;
    }

    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOriginPosition(int originPosition) {
        this.originPosition = originPosition;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setQueNum(String queNum) {
        this.queNum = queNum;
    }

    public void setRecordOriginPosition(int recordOriginPosition) {
        this.recordOriginPosition = recordOriginPosition;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    public void setShowProgress(int showProgress) {
        this.showProgress = showProgress;
    }

    public void setSiteCourseid(String siteCourseid) {
        this.siteCourseid = siteCourseid;
    }

    public void setSpecialFlag(int specialFlag) {
        this.specialFlag = specialFlag;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTopping(boolean topping) {
        isTopping = topping;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUseful(int useful) {
        this.useful = useful;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    public void setZbCode(String zbCode) {
        this.zbCode = zbCode;
    }

    /**
     * Shares its field with setLivingFlag, so the later call of the two decides the value.
     */
    public void setZbFlag(String zbFlag) {
        this.zbFlag = zbFlag;
    }

    public void setZbstartTime(String zbstartTime) {
        this.zbstartTime = zbstartTime;
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uid);
        dest.writeString(cwarecourseid);
        dest.writeString(deleted);
        dest.writeString(videoType);
        dest.writeString(edusubjectID);
        dest.writeString(productID);
        dest.writeString(eduSubjectName);
        dest.writeString(cwID);
        dest.writeString(cwareId);
        dest.writeString(cwareName);
        dest.writeString(cwareUrl);
        dest.writeString(mobileOpen);
        dest.writeString(updateTime);
        dest.writeString(cwClassName);
        dest.writeString(cwTitle);
        dest.writeString(yearName);
        dest.writeString(cwareClassID);
        dest.writeString(teacherName);
        dest.writeString(boardid);
        dest.writeString(cwareImg);
        dest.writeString(siteCourseid);
        dest.writeString(downloadopen);
        dest.writeString(enddate);
        // The double progress sits between the strings and the ints; it must be read with
        // readDouble at this same spot.
        dest.writeDouble(progress);
        dest.writeInt(specialFlag);
        dest.writeInt(isMobileClass);
        dest.writeInt(classOrder);
        dest.writeString(mobileTitle);
        dest.writeString(openTime);
        dest.writeString(homeShowYear);
        dest.writeString(zbFlag);
        dest.writeString(livingFlag);
        dest.writeString(zbCode);
        dest.writeString(highClass);
        dest.writeString(liveUrl);
        // Booleans are written as a single byte, 1 or 0, and read back with readByte() != 0.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(majorId);
        dest.writeInt(rownum);
        dest.writeString(queNum);
        dest.writeString(datNum);
        dest.writeString(zbstartTime);
        dest.writeString(msg);
        dest.writeString(courseOpenExplain);
        dest.writeString(courseOpenState);
        dest.writeInt(cwareType);
        dest.writeInt(ty);
        dest.writeInt(originPosition);
        dest.writeInt(livingOriginPosition);
        dest.writeInt(recordOriginPosition);
        dest.writeByte((byte) (isTopping ? 1 : 0));
        dest.writeByte((byte) (isLastWatch ? 1 : 0));
        dest.writeInt(liveStatus);
        dest.writeInt(showProgress);
        dest.writeString(mcwareUrl);
        dest.writeInt(isFree);
        dest.writeString(cwName);
        dest.writeInt(useful);
        dest.writeString(isNew);
	}

}
