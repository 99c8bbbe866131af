/*
 * Carries a picked picture across intents as a Parcelable, holding its selection number, path and
 * grid cell, which are written and read back in a fixed order.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked picture: its number in the selection (from 1), its path and its cell in the grid (-1 when not shown). */
public class PickedImageBean implements Parcelable {
    public int index;
    public String imgPath;
    public int position;

    public PickedImageBean(int index, String imgPath, int position) {
        this.index = index;
        this.imgPath = imgPath;
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(index);
        out.writeString(imgPath);
        out.writeInt(position);
    }

    public static final Creator<PickedImageBean> CREATOR = new Creator<PickedImageBean>() {
        @Override
        public PickedImageBean createFromParcel(Parcel in) {
            // Reads an int, a string, then an int, matching the order in which writeToParcel
            // writes index, imgPath and position. Java evaluates the arguments left to right, so
            // each value returns to its own slot. Reordering either side would silently swap index
            // and position, since both are ints.
            return new PickedImageBean(in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public PickedImageBean[] newArray(int size) {
            return new PickedImageBean[size];
        }
    };
}
