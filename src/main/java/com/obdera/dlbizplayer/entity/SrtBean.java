/*
 * Parcelable subtitle cue made of an integer begin time, an integer end time and the text shown
 * between them. The no-argument constructor leaves both times at zero and the text null for the
 * setters to fill; the Parcel constructor rebuilds a cue that writeToParcel wrote.
 */
package com.obdera.dlbizplayer.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SrtBean implements Parcelable {

    private int beginTime;
    private int endTime;
    private String srtBody;

    public SrtBean() {
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getSrtBody() {
        return srtBody;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setSrtBody(String srtBody) {
        this.srtBody = srtBody;
    }

    @Override
    public String toString() {
        // Fields are joined by a full-width semicolon and a space, e.g. begin 1000, end 2500 and
        // text hi give beginTime=1000； endTime=2500； srtBody=hi.
        return "beginTime=" + beginTime + "；" +
                " endTime=" + endTime + "；" +
                " srtBody=" + srtBody;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.beginTime);
        dest.writeInt(this.endTime);
        dest.writeString(this.srtBody);
    }

    /**
     * Reads two ints and then the string, in the exact order writeToParcel writes them.
     */
    public SrtBean(Parcel in) {
        this.beginTime = in.readInt();
        this.endTime = in.readInt();
        this.srtBody = in.readString();
    }

    public static final Parcelable.Creator<SrtBean> CREATOR = new Creator<SrtBean>() {

        @Override
        public SrtBean createFromParcel(Parcel source) {
            return new SrtBean(source);
        }

        @Override
        public SrtBean[] newArray(int size) {
            return new SrtBean[size];
        }

    };
}
