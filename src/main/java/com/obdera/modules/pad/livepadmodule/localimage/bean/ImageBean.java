/*
 * Carries one grid picture's file path across intents and bundles as a Parcelable. writeToParcel
 * writes the single string and CREATOR rebuilds the bean by reading it back, so the two must stay
 * in step if a field is ever added.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One picture of an album in the picker's grid: its file path. */
public class ImageBean implements Parcelable {
    public String imgPath;

    public ImageBean(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(imgPath);
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in.readString());
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
