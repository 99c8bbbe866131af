/*
 * Carries one class's display and routing values between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order through the constructor's positional parameters, so both lists must be
 * changed together. The Boolean fields travel as ints.
 */
package com.obdera.accmobile.pad.component.entity

import android.os.Parcel
import android.os.Parcelable

class ClassInfosEntity(
        var viewClassId: Int = 0,
        var studyNum: Int = 0,
        var faceCourseFlag: Int = 0,
        var className: String? = "",
        var courseId: String? = "",
        var classType: Int = 0,
        var isExper: Int = 0,
        var isUnite: Int = 0,
        var tagId: String? = "",
        var courseEduId: String? = "",
        var courseEduName: String? = "",
        var isSmartClass: Int = 0,
        var isLast: Boolean = false,
        var linkedJump: Int = 0,
        var isProcotol: Boolean = false//是否弹出协议

) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.viewClassId)
        parcel.writeInt(this.studyNum)
        parcel.writeInt(this.faceCourseFlag)
        // These String properties are nullable because writeString accepts null and readString
        // gives null back.
        parcel.writeString(this.className)
        parcel.writeString(this.courseId)
        parcel.writeInt(this.classType)
        parcel.writeInt(this.isExper)
        parcel.writeInt(this.isUnite)
        parcel.writeString(this.tagId)
        parcel.writeString(this.courseEduId)
        parcel.writeString(this.courseEduName)
        parcel.writeInt(this.isSmartClass)
        // isLast is written as 1 or 0 and read back with != 0, so any nonzero int would read as
        // true.
        parcel.writeInt(if (this.isLast) 1 else 0)
        parcel.writeInt(this.linkedJump)
        parcel.writeInt(if (this.isProcotol) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassInfosEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ClassInfosEntity> {

        override fun createFromParcel(parcel: Parcel): ClassInfosEntity {
            return ClassInfosEntity(parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<ClassInfosEntity?> {
            return arrayOfNulls(size)
        }
    }
}
