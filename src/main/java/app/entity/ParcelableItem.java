/*
 * Carries an item made of name, url, path, type, md5 and extra between Android components through
 * a Parcel. writeToParcel writes the six fields and the Parcel constructor reads them back in the
 * same order.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableItem implements Parcelable {
    public String name;
    public String url;
    public String path;
    public int type;
    public String md5;
    public String extra;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The framework calls this to rebuild items; each one is read back through the Parcel
     * constructor.
     */
    public static final Creator<ParcelableItem> CREATOR = new Creator<ParcelableItem>() {
        @Override
        public ParcelableItem createFromParcel(Parcel source) {
            return new ParcelableItem(source);
        }

        @Override
        public ParcelableItem[] newArray(int size) {
            return new ParcelableItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, url, path, type, md5, extra must match the Parcel constructor exactly.
        // Reordering or adding a field on one side only shifts every later read. Null strings come
        // back as null.
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeInt(this.type);
        dest.writeString(this.md5);
        dest.writeString(this.extra);
    }

    public ParcelableItem() {
    }

    public ParcelableItem(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.path = in.readString();
        this.type = in.readInt();
        this.md5 = in.readString();
        this.extra = in.readString();
    }
}
