/*
 * Models a server response whose payload is a list of course and subject pairings. Gson fills
 * ClassSubjectInfo from the JSON key "CourseEduSubjectInfo", and the class passes it as the type
 * argument to BaseBean. Each CourseEduSubjectInfo entry is Parcelable, so it can be put into an
 * Android Bundle or Intent and rebuilt on the other side.
 */
package com.obdera.ixvelix.pad.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdera.baselib.entity.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程---学科 bean
 */
public class PadClassSubjectBean extends BaseBean<PadClassSubjectBean.ClassSubjectInfo> {

    public static class ClassSubjectInfo {

        /**
         * Gson binds the JSON key "CourseEduSubjectInfo" to this field, so the capitalised key in
         * the response must match exactly; with no setter, only deserialization fills it here.
         */
        @SerializedName("CourseEduSubjectInfo")
        private List<CourseEduSubjectInfo> courseEduSubjectInfo;

        public List<CourseEduSubjectInfo> getCourseEduSubjectInfo() {
            return courseEduSubjectInfo;
        }

    }

    public static class CourseEduSubjectInfo implements Parcelable {

        private String eduSubjectId;
        private String eduSubjectName;
        private String courseEduId;
        private String courseEduName;

        public String getCourseEduId() {
            return courseEduId;
        }

        public String getCourseEduName() {
            return courseEduName;
        }

        public String getEduSubjectId() {
            return eduSubjectId;
        }

        public String getEduSubjectName() {
            return eduSubjectName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor, because a
            // Parcel stores values by position and not by name.
            dest.writeString(this.eduSubjectId);
            dest.writeString(this.eduSubjectName);
            dest.writeString(this.courseEduId);
            dest.writeString(this.courseEduName);
        }

        public CourseEduSubjectInfo() {
        }

        public CourseEduSubjectInfo(Parcel in) {
            this.eduSubjectId = in.readString();
            this.eduSubjectName = in.readString();
            this.courseEduId = in.readString();
            this.courseEduName = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild entries from a Parcel, and
         * uses newArray for typed arrays.
         */
        public static final Parcelable.Creator<CourseEduSubjectInfo> CREATOR = new Parcelable.Creator<CourseEduSubjectInfo>() {
            @Override
            public CourseEduSubjectInfo createFromParcel(Parcel source) {
                return new CourseEduSubjectInfo(source);
            }

            @Override
            public CourseEduSubjectInfo[] newArray(int size) {
                return new CourseEduSubjectInfo[size];
            }
        };
    }
}
