/*
 * Course and subject model: extends BaseBean parameterized with ClassSubjectInfo, whose list is
 * filled by Gson from the JSON key CourseEduSubjectInfo. Each CourseEduSubjectInfo pairs a course
 * id and name with a subject id and name, and implements Parcelable by writing and reading its
 * four strings.
 */
package com.obdera.accmobile.pad.component.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdera.baselib.entity.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassSubjectBean extends BaseBean<ClassSubjectBean.ClassSubjectInfo> {

    public static class ClassSubjectInfo {
        /**
         * Gson maps the capitalized JSON key onto this field; with no setter, the shown code never
         * assigns it directly.
         */
        @SerializedName("CourseEduSubjectInfo")
        private List<CourseEduSubjectInfo> courseEduSubjectInfo;

        public List<CourseEduSubjectInfo> getCourseEduSubjectInfo() {
            return courseEduSubjectInfo;
        }
    }

    public static class CourseEduSubjectInfo implements Parcelable {
        private String courseEduId;

        private String courseEduName;

        private String eduSubjectId;

        private String eduSubjectName;

        public CourseEduSubjectInfo() {
        }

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
        public void writeToParcel(Parcel parcel, int i) {
            // Writes subject id, subject name, course id, course name; the Parcel constructor must
            // read in this exact order or values land in the wrong fields.
            parcel.writeString(this.eduSubjectId);
            parcel.writeString(this.eduSubjectName);
            parcel.writeString(this.courseEduId);
            parcel.writeString(this.courseEduName);
        }

        public CourseEduSubjectInfo(Parcel in) {
            this.eduSubjectId = in.readString();
            this.eduSubjectName = in.readString();
            this.courseEduId = in.readString();
            this.courseEduName = in.readString();
        }

        /**
         * Android looks up this public static CREATOR to rebuild instances; newArray only
         * allocates an array of nulls.
         */
        public static final Creator<CourseEduSubjectInfo> CREATOR = new Creator<CourseEduSubjectInfo>() {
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
