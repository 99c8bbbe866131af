/*
 * Carries three exam-related strings, siteCourseID, QNo and chapterNum, as a Parcelable.
 * writeToParcel and the Parcel constructor reached through CREATOR process them in that same
 * order, which must stay matched.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaqExam implements Parcelable {
    private String siteCourseID = "";

    private String QNo = "";
    private String chapterNum = "";

    public FaqExam() {
        super();
    }

    public String getChapterNum() {
        return chapterNum;
    }

    public String getQNo() {
        return QNo;
    }

    public String getSiteCourseID() {
        return siteCourseID;
    }

    public void setChapterNum(String chapterNum) {
        this.chapterNum = chapterNum;
    }

    /**
     * The parameter differs from the field only in case, so plain assignment reaches the field
     * without this.
     */
    public void setQNo(String qNo) {
        QNo = qNo;
    }

    public void setSiteCourseID(String siteCourseID) {
        this.siteCourseID = siteCourseID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        parcel.writeString(siteCourseID);
        parcel.writeString(QNo);
        parcel.writeString(chapterNum);
    }

    public static final Creator<FaqExam> CREATOR = new Creator<FaqExam>() {

        @Override
        public FaqExam createFromParcel(Parcel source) {
            return new FaqExam(source);
        }

        @Override
        public FaqExam[] newArray(int size) {
            return new FaqExam[size];
        }
    };

    /**
     * Reads in the order written, and a value written as null comes back null, replacing the empty
     * default.
     */
    public FaqExam(Parcel in) {
        this.siteCourseID = in.readString();
        this.QNo = in.readString();
        this.chapterNum = in.readString();
    }

}
