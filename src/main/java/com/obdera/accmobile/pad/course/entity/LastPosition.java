/*
 * Record of where a user stopped in an on-demand course video, carried between Android components
 * as a Parcelable. Plain setters fill most fields, but setRecordDate turns a raw timestamp into
 * display text through timeToDay and IsToday. writeToParcel and the Parcel constructor must keep
 * the same field order. The Parcel path stores recordDate as already-formatted text without
 * converting it again.
 */
package com.obdera.accmobile.pad.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 观看点播课时纪录
 */
public class LastPosition implements Parcelable {
	/**
	 * Empty record for callers that fill fields one at a time through the setters.
	 */
	public LastPosition() {
		super();
	}

	private String cwareID;
	private String videoID;
	private int nextBegineTime;
	private String updateTime;
	private String cwID;
	private String cwareUrl;
	private String uid;
	private String cwareName;
	private String videoName;
	private String eduSubjectID;
	private String synstatus;
	private String cwareImg;
	private boolean isBuy;
	/**
	 * Holds display text, either the today label or a yyyy/MM/dd date, not the raw timestamp
	 * passed to setRecordDate.
	 */
	private String recordDate;

	/*
	 * 是否要马上上传回去
	 */
	private boolean uploadNow;

	/**
	 * True only when the date falls in the same calendar year and on the same day of year as the
	 * current time, in the default time zone. The last day of one year against the first day of
	 * the next differs in year, so it gives false.
	 */
	public static boolean IsToday(Date day) throws ParseException {
		Calendar pre = Calendar.getInstance();
		Date predate = new Date(System.currentTimeMillis());
		pre.setTime(predate);

		Calendar cal = Calendar.getInstance();
		cal.setTime(day);

		if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
			int diffDay = cal.get(Calendar.DAY_OF_YEAR)
					- pre.get(Calendar.DAY_OF_YEAR);

			if (diffDay == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Input must match yyyy-MM-dd HH:mm:ss. A timestamp from today becomes the today label, and
	 * any other day becomes yyyy/MM/dd. Unparseable text prints a stack trace and falls back to
	 * the current date in yyyy/MM/dd.
	 */
	private String timeToDay(String timestamp) {

		SimpleDateFormat sBean1 = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sBean2 = new SimpleDateFormat(
				"yyyy/MM/dd");
		String recordDate = "";

		try {
			Date d_date = sBean1.parse(timestamp);
			if (IsToday(d_date)) {
				recordDate = "今天";
			} else {
				recordDate = sBean2.format(d_date);
			}

		} catch (ParseException e) {
			e.printStackTrace();
			recordDate = sBean2.format(new Date());
		}
		return recordDate;
	}

	public String getCwID() {
		return cwID;
	}

	public String getCwareID() {
		return cwareID;
	}

	public String getCwareImg() {
		return cwareImg;
	}

	public String getCwareName() {
		return cwareName;
	}

	public String getCwareUrl() {
		return cwareUrl;
	}

	public String getEduSubjectID() {
		return eduSubjectID;
	}

	public int getNextBegineTime() {
		return nextBegineTime;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public String getSynstatus() {
		return synstatus;
	}

	public String getUid() {
		return uid;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getVideoID() {
		return videoID;
	}

	public String getVideoName() {
		return videoName;
	}

	public boolean isBuy() {
		return isBuy;
	}

	public boolean isUploadNow() {
		return uploadNow;
	}

	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	public void setCwID(String cwID) {
		this.cwID = cwID;
	}

	public void setCwareID(String cwareID) {
		this.cwareID = cwareID;
	}

	public void setCwareImg(String cwareImg) {
		this.cwareImg = cwareImg;
	}

	public void setCwareName(String cwareName) {
		this.cwareName = cwareName;
	}

	public void setCwareUrl(String cwareUrl) {
		this.cwareUrl = cwareUrl;
	}

	public void setEduSubjectID(String eduSubjectID) {
		this.eduSubjectID = eduSubjectID;
	}

	public void setNextBegineTime(int nextBegineTime) {
		this.nextBegineTime = nextBegineTime;
	}

	public void setRecordDate(String recordDate) {
		// A value read back from getRecordDate does not survive this setter. Neither the today
		// label nor a yyyy/MM/dd string parses, so the stored text becomes the current date.
		this.recordDate = timeToDay(recordDate);
	}

	public void setSynstatus(String synstatus) {
		this.synstatus = synstatus;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUploadNow(boolean uploadNow) {
		this.uploadNow = uploadNow;
	}

	public void setVideoID(String videoID) {
		this.videoID = videoID;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// This field order is the wire format, and the Parcel constructor reads the same sequence.
		// Adding, removing or moving a field needs the same change in both places. Booleans go out
		// as one byte each, 1 or 0.
		parcel.writeString(cwareID);
		parcel.writeString(videoID);
		parcel.writeInt(nextBegineTime);
		parcel.writeString(updateTime);
		parcel.writeString(cwID);
		parcel.writeString(cwareUrl);
		parcel.writeString(uid);
		parcel.writeString(cwareName);
		parcel.writeString(videoName);
		parcel.writeString(eduSubjectID);
		parcel.writeString(synstatus);
		parcel.writeString(cwareImg);
		parcel.writeByte((byte) (isBuy ? 1 : 0));
		parcel.writeString(recordDate);
		parcel.writeByte((byte) (uploadNow ? 1 : 0));
	}

	@Override
	public String toString() {
		return "LastPosition{" + "cwareID='" + cwareID + '\'' + ", videoID='"
				+ videoID + '\'' + ", nextBegineTime=" + nextBegineTime
				+ ", updateTime='" + updateTime + '\'' + ", cwID='" + cwID
				+ '\'' + ", cwareUrl='" + cwareUrl + '\'' + ", uid='" + uid
				+ '\'' + ", cwareName='" + cwareName + '\'' + ", videoName='"
				+ videoName + '\'' + ", eduSubjectID='" + eduSubjectID + '\''
				+ ", synstatus='" + synstatus + '\'' + ", cwareImg='" + cwareImg
				+ '\'' + ", isBuy=" + isBuy + ", recordDate='" + recordDate
				+ '\'' + ", uploadNow='" + uploadNow + '\'' + '}';
	}

	/**
	 * Reads in exactly the order writeToParcel writes, and any non-zero byte counts as true.
	 * recordDate is assigned directly, so its text survives unchanged instead of going through
	 * timeToDay.
	 */
	public LastPosition(Parcel parcel) {
		cwareID = parcel.readString();
		videoID = parcel.readString();
		nextBegineTime = parcel.readInt();
		updateTime = parcel.readString();
		cwID = parcel.readString();
		cwareUrl = parcel.readString();
		uid = parcel.readString();
		cwareName = parcel.readString();
		videoName = parcel.readString();
		eduSubjectID = parcel.readString();
		synstatus = parcel.readString();
		cwareImg = parcel.readString();
		isBuy = (parcel.readByte() != 0);
		recordDate = parcel.readString();
		uploadNow = (parcel.readByte() != 0);
	}

	/**
	 * Android uses this static CREATOR to rebuild single records and arrays of records from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<LastPosition> CREATOR = new Parcelable.Creator<LastPosition>() {
		@Override
		public LastPosition createFromParcel(Parcel paramParcel) {
			return new LastPosition(paramParcel);
		}

		@Override
		public LastPosition[] newArray(int paramInt) {
			return new LastPosition[paramInt];
		}
	};

}
