/*
 * Holds one point test entry and is Parcelable, so it can be passed in an Android Parcel and
 * rebuilt through CREATOR. getPointType turns the pointOpenType letter into a number, using 1 as
 * the fallback. writeToParcel and the Parcel constructor walk the six fields in the same order.
 */
package com.obdera.accmobile.pad.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PointTest implements Parcelable {
    private String pointName;
    private String testID;
    private String pointOpenType;
    /**
     * Written and read with writeInt and readInt, so it must stay an int unless both Parcel
     * methods change with it.
     */
    private int pointTestStartTime;
    private String siteCourseID;
    private String cwID;

    /**
     * Leaves every String field null and pointTestStartTime at 0.
     */
    public PointTest(){
    }

    public String getCwID() {
        return cwID;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPointOpenType() {
        return pointOpenType;
    }

    public int getPointTestStartTime() {
        return pointTestStartTime;
    }

    /**
     * Maps "d" to 1, "z" to 2 and "t" to 3; any other value gives 1. A null pointOpenType also
     * gives 1 and raises no exception, because the constant is the receiver of equals. The match
     * is case-sensitive, so "Z" returns 1.
     */
    public int getPointType() {
    	int type = 1;
    	if("d".equals(pointOpenType))
    	{
    		type = 1;
    	}else if("z".equals(pointOpenType))
    	{
    		type = 2;
    	}else if("t".equals(pointOpenType))
    	{
    		type = 3;
    	}
    	
        return type;
    }

    public String getSiteCourseID() {
        return siteCourseID;
    }

    public String getTestID() {
        return testID;
    }

    public void setCwID(String cwID) {
        this.cwID = cwID;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setPointOpenType(String pointOpenType) {
        this.pointOpenType = pointOpenType;
    }

    public void setPointTestStartTime(int pointTestStartTime) {
        this.pointTestStartTime = pointTestStartTime;
    }

    public void setSiteCourseID(String siteCourseID) {
        this.siteCourseID = siteCourseID;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pointName);
		dest.writeString(testID);
		dest.writeString(pointOpenType);
		dest.writeInt(pointTestStartTime);
		dest.writeString(siteCourseID);
		dest.writeString(cwID);
	}
	
	/**
	 * Reads pointName, testID, pointOpenType, pointTestStartTime, siteCourseID and cwID in the
	 * order writeToParcel writes them; reordering either side corrupts every field after the
	 * change.
	 */
	public PointTest(Parcel in){
		pointName = in.readString();
		testID = in.readString();
		pointOpenType = in.readString();
		pointTestStartTime = in.readInt();
		siteCourseID = in.readString();
		cwID = in.readString();
	}
	
	public static final Parcelable.Creator<PointTest> CREATOR = new Parcelable.Creator<PointTest>() {
		public PointTest createFromParcel(Parcel source) {
			return new PointTest(source);
		}

		public PointTest[] newArray(int size) {
			return new PointTest[size];
		}
	};
}
