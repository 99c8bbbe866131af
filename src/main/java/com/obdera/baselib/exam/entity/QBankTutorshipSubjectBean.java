/*
 * Reply envelope for the subjects a question-bank tutorship can switch to: BaseBean carries a list
 * of course groups, each with an id, a name and its list of EduSubject entries. Only EduSubject
 * implements Parcelable, so single subjects can travel through a Bundle or Intent while the group
 * and envelope types cannot. Both levels keep their own courseEduId field, and the accessors do
 * not copy one into the other.
 */
package com.obdera.baselib.exam.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

/**
 * 描述：  题库辅导可切换科目
 */
public class QBankTutorshipSubjectBean extends BaseBean<List<QBankTutorshipSubjectBean.QBankTutorshipSubject>> {
    /**
     * Implements neither Parcelable nor Serializable, so a group has to be passed some other way
     * or broken into its subjects.
     */
    public static class QBankTutorshipSubject {
        private String courseEduId;
        private String courseEduName;
        private List<EduSubject> eduSubjects;

        public String getCourseEduId() {
            return courseEduId;
        }

        public String getCourseEduName() {
            return courseEduName;
        }

        public List<EduSubject> getEduSubjects() {
            return eduSubjects;
        }

        public void setCourseEduId(String courseEduId) {
            this.courseEduId = courseEduId;
        }

        public void setCourseEduName(String courseEduName) {
            this.courseEduName = courseEduName;
        }

        public void setEduSubjects(List<EduSubject> eduSubjects) {
            this.eduSubjects = eduSubjects;
        }

        public static class EduSubject implements Parcelable {
            private String courseEduId;
            private String eduSubjectId;
            private String eduSubjectName;
            private String openFlag;

            /**
             * No-argument constructor kept beside the Parcel one, so an instance can also be built
             * empty and filled through setters.
             */
            public EduSubject() {

            }

            public String getCourseEduId() {
                return courseEduId;
            }

            public String getEduSubjectId() {
                return eduSubjectId;
            }

            public String getEduSubjectName() {
                return eduSubjectName;
            }

            public String getOpenFlag() {
                return openFlag;
            }

            public void setCourseEduId(String courseEduId) {
                this.courseEduId = courseEduId;
            }

            public void setEduSubjectId(String eduSubjectId) {
                this.eduSubjectId = eduSubjectId;
            }

            public void setEduSubjectName(String eduSubjectName) {
                this.eduSubjectName = eduSubjectName;
            }

            public void setOpenFlag(String openFlag) {
                this.openFlag = openFlag;
            }

            //-----------Parcelable implement--------------------------------------
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes eduSubjectId, name, courseEduId and then openFlag, not the declaration
                // order; the Parcel constructor reads the same sequence, and since all four are
                // strings a mismatch would swap values silently instead of failing.
                dest.writeString(this.eduSubjectId);
                dest.writeString(this.eduSubjectName);
                dest.writeString(this.courseEduId);
                dest.writeString(this.openFlag);
            }

            public EduSubject(Parcel in) {
                this.eduSubjectId = in.readString();
                this.eduSubjectName = in.readString();
                this.courseEduId = in.readString();
                this.openFlag = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild EduSubject objects and arrays
             * from a Parcel.
             */
            public static final Creator<EduSubject> CREATOR = new Creator<EduSubject>() {
                @Override
                public EduSubject createFromParcel(Parcel source) {
                    return new EduSubject(source);
                }

                @Override
                public EduSubject[] newArray(int size) {
                    return new EduSubject[size];
                }
            };
        }
    }

}
