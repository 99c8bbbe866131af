/*
 * Parcelable description of a point, chapter or set test: a name, a test id, an open type, an int
 * start time and two more id strings. writeToParcel and the Parcel constructor move the six fields
 * in one fixed order, and CREATOR lets Android rebuild instances from a Parcel, so the three must
 * change together. getPointType turns the one-letter open type into the numeric test type.
 */
package com.obdera.baselib.exam.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PointTest implements Parcelable {

    /**
     * 知识点/章节名字
     */
    private String pointName;

    private String testID;

    /**
     * 点的类型
     * d-点评估测
     * z-章评估测
     * t-套评估测
     */
    private String pointOpenType;

    private int pointTestStartTime;

    private String siteCourseID;

    private String cwID;

    public PointTest() {
    }

    public String getCwID() {
        return cwID;
    }

    public void setCwID(String cwID) {
        this.cwID = cwID;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getTestID() {
        return testID;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public String getPointOpenType() {
        return pointOpenType;
    }

    public void setPointOpenType(String pointOpenType) {
        this.pointOpenType = pointOpenType;
    }

    public int getPointTestStartTime() {
        return pointTestStartTime;
    }

    public void setPointTestStartTime(int pointTestStartTime) {
        this.pointTestStartTime = pointTestStartTime;
    }

    /**
     * 试题类型 1-点测试,2-章测试,3-套测试
     */
    public int getPointType(){
        // Starts at 1, so a null or unrecognised open type counts as a point test; "z" gives 2,
        // "t" gives 3, and "x" or null gives 1. Calling equals on the literal keeps a null field
        // from throwing.
        int type = 1;
        if("d".equals(pointOpenType)){
            type = 1;
        }else if("z".equals(pointOpenType)){
            type = 2;
        } else if("t".equals(pointOpenType)){
            type = 3;
        }
        return type;
    }

    public String getSiteCourseID() {
        return siteCourseID;
    }

    public void setSiteCourseID(String siteCourseID) {
        this.siteCourseID = siteCourseID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pointName);
        parcel.writeString(testID);
        parcel.writeString(pointOpenType);
        parcel.writeInt(pointTestStartTime);
        parcel.writeString(siteCourseID);
        parcel.writeString(cwID);
    }

    public PointTest(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes; if either side were reordered, the five
        // strings would swap silently and moving the int would misread the stream.
        this.pointName = parcel.readString();
        this.testID = parcel.readString();
        this.pointOpenType = parcel.readString();
        this.pointTestStartTime = parcel.readInt();
        this.siteCourseID = parcel.readString();
        this.cwID = parcel.readString();
    }

    public static final Parcelable.Creator<PointTest> CREATOR = new Parcelable.Creator<PointTest>() {

        @Override
        public PointTest createFromParcel(Parcel parcel) {
            return new PointTest(parcel);
        }


        @Override
        public PointTest[] newArray(int size) {
            return new PointTest[size];
        }
    };
}
