/*
 * Holds six strings and makes them Parcelable so they can travel inside FaqAskInfo or on their
 * own. writeToParcel writes them in declaration order, and the Parcel constructor, invoked through
 * CREATOR, reads them back in that order. Parcel matches values by position, so any change to one
 * list needs the same change to the other.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaqJy implements Parcelable {

    /**
     * 讲义地址
     */
    private String jy_url = "";
    private String jy_No = "";
    private String lecFromStr = "";
    private String siteCourseID = "";
    private String cwId = "";
    private String eduSubjectID = "";

    public FaqJy() {
        super();
    }

    public String getCwId() {
        return cwId;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public String getJy_No() {
        return jy_No;
    }

    public String getJy_url() {
        return jy_url;
    }

    public String getLecFromStr() {
        return lecFromStr;
    }

    public String getSiteCourseID() {
        return siteCourseID;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setJy_No(String jy_No) {
        this.jy_No = jy_No;
    }

    public void setJy_url(String jy_url) {
        this.jy_url = jy_url;
    }

    public void setLecFromStr(String lecFromStr) {
        this.lecFromStr = lecFromStr;
    }

    public void setSiteCourseID(String siteCourseID) {
        this.siteCourseID = siteCourseID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a plain string and none holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // Position matters here: the first string read in the Parcel constructor becomes jy_url,
        // the second jy_No, and so on through eduSubjectID.
        parcel.writeString(jy_url);
        parcel.writeString(jy_No);
        parcel.writeString(lecFromStr);
        parcel.writeString(siteCourseID);
        parcel.writeString(cwId);
        parcel.writeString(eduSubjectID);
    }

    public static final Creator<FaqJy> CREATOR = new Creator<FaqJy>() {

        @Override
        public FaqJy createFromParcel(Parcel source) {
            return new FaqJy(source);
        }

        @Override
        public FaqJy[] newArray(int size) {
            return new FaqJy[size];
        }
    };

    /**
     * Each readString may yield null where null was written, overriding the empty-string defaults.
     */
    public FaqJy(Parcel in) {
        this.jy_url = in.readString();
        this.jy_No = in.readString();
        this.lecFromStr = in.readString();
        this.siteCourseID = in.readString();
        this.cwId = in.readString();
        this.eduSubjectID = in.readString();
    }

}
