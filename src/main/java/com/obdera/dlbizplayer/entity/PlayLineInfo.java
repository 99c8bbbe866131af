/*
 * Parcelable pair of an IP string and a name, so one play line can pass between Android
 * components; the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.obdera.dlbizplayer.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayLineInfo implements Parcelable {
    private String ip;
    private String name;

    /**
     * Static accessor that returns the same CREATOR instance declared below.
     */
    public static Parcelable.Creator<PlayLineInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads ip and then name, the order writeToParcel writes them; swapping either side would put
     * each value into the other field.
     */
    public PlayLineInfo(Parcel in) {
        this.ip = in.readString();
        this.name = in.readString();
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "PlayLineInfo{" +
                "ip='" + ip + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ip);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<PlayLineInfo> CREATOR = new Creator<PlayLineInfo>() {

        @Override
        public PlayLineInfo createFromParcel(Parcel source) {
            return new PlayLineInfo(source);
        }

        @Override
        public PlayLineInfo[] newArray(int size) {
            return new PlayLineInfo[size];
        }

    };

    public PlayLineInfo(String ip, String name) {
        this.ip = ip;
        this.name = name;
    }
}
