/*
 * A Parcelable holder of a string list and two ints, mode and count. The fields are written and
 * read back in the order items, mode, count.
 */
package h.f.b0.f.b.model

import android.os.Parcel
import android.os.Parcelable

class Selection(
    var items: MutableList<String>? = null,
    var mode: Int = 0,
    var count: Int = 0
) :
    Parcelable {
    companion object {

        val TYPE_1 = 1
        val TYPE_2 = 2
        val TYPE_3 = 3
        val TYPE_4 = 4

        @JvmField
        val CREATOR: Parcelable.Creator<Selection> = Creator()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeStringList(items)
        dest.writeInt(mode)
        dest.writeInt(count)
    }

    private class Creator : Parcelable.Creator<Selection> {
        override fun createFromParcel(source: Parcel): Selection {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. A
            // null items list comes back as null.
            return Selection(source.createStringArrayList(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<Selection?> {
            return arrayOfNulls(size)
        }
    }
}
