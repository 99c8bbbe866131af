/*
 * A parcelable album record of bucket id, name and picture count, put into the intent that opens
 * the picker screen.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A folder of the device's pictures as the album list shows it; bucket 0 is all pictures. */
public class Album implements Parcelable {
    public long bucketId;
    public String bucketName;
    public int counter;

    public Album(long bucketId, String bucketName, int counter) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.counter = counter;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (long, then string, then int) must match the reads in createFromParcel.
        out.writeLong(bucketId);
        out.writeString(bucketName);
        out.writeInt(counter);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads happen in the order they were
            // written.
            return new Album(in.readLong(), in.readString(), in.readInt());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
