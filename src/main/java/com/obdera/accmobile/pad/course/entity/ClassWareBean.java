/*
 * Holds the data for a course list and the per-courseware records that can be passed between
 * Android components. ClassWareBean wraps a ClassWareData payload through BaseBean, and
 * ClassWareData carries two Cware lists and a set of live ids. WareInfo and TeacherInfo implement
 * Parcelable by hand. Each writeToParcel writes its fields in a fixed sequence, and the matching
 * Parcel constructor reads them back in exactly that sequence. WareInfo embeds its teachers as a
 * list of TeacherInfo, written with writeList and restored with TeacherInfo's class loader.
 */
package com.obdera.accmobile.pad.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.baselib.entity.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 课程列表数据
 */
public class ClassWareBean extends BaseBean<ClassWareBean.ClassWareData> {

    /**
     * Payload type of ClassWareBean, reached through BaseBean's generic parameter. It only stores
     * what the setters or a deserializer assign, so any of its three fields is null until set.
     */
    public static class ClassWareData {

        private List<Cware> homeWareList;

        private List<Cware> freeWareList;

        public List<Cware> getFreeWareList() {
            return this.freeWareList;
        }

        public List<Cware> getHomeWareList() {
            return this.homeWareList;
        }

        /**
         * Because the container is a Set, adding the same id string twice keeps a single entry.
         */
        private Set<String> livingIds;


        public Set<String> getLivingIds() {
            return livingIds;
        }

        public void setFreeWareList(List<Cware> freeWareList) {
            this.freeWareList = freeWareList;
        }

        public void setHomeWareList(List<Cware> homeWareList) {
            this.homeWareList = homeWareList;
        }

        public void setLivingIds(Set<String> livingIds) {
            this.livingIds = livingIds;
        }


    }

    /**
     * Flat record for one courseware entry. The Parcel round trip below covers every field except
     * isTopping, in one fixed sequence; when adding a field, add it at the same position in both
     * writeToParcel and the Parcel constructor.
     */
    public static class WareInfo implements Parcelable {
        private int isUpgrade;

        private String cwareId;

        private String cwId;

        private String cwName;

        private String cwShowName;

        private String cwYearId;

        private String teacherName;

        private String teacherURL;

        private String cwImg;

        private String cwareHomeImg;

        private String cwUpdateTime;

        private int progress;

        private int showProgress;

        private String progressStr;

        private String lastLearnTime;

        private String specialFlag;

        private String prompt;

        private int useful;

        private int isFree;

        private String isMobileClass;

        private String courseEduId;

        private int eduSubjectId;

        private String eduSubjectName;

        private String selEduSubjectName;

        private String cwYearName;

        private String cwClassId;

        private String cwClassName;

        /**
         * This flag is neither written to nor read from the Parcel, so a WareInfo rebuilt from a
         * Parcel starts with false whatever the sender held. It is read through isTopping() and
         * changed through setTopping().
         */
        private boolean isTopping;

        private String isOpen;

        private String cwUpdateTimeStr;

        private int showFlag;

        private int isGaoduan;//是否高端定制

        private int showType;

        private int stuStatus;

        private List<TeacherInfo> teachers;//老师列表

        private String cwURL;

        private String cwDirURL;

        private String credit;

        private int pass;

        private String liveUrl;

        private String buttonName;

        private String liveButtonName;

        private String jyDownLoadUrl;

        private int cwareType;

        /**
         * Unlike most fields, this one has a setter, so callers can record an entry's index before
         * a reorder and restore it later; it is parcelled last.
         */
        private int originPosition;//排序前的原始位置

        public int getOriginPosition() {
            return originPosition;
        }

        public int getCwareType() {
            return cwareType;
        }

        public String getJyDownLoadUrl() {
            return jyDownLoadUrl;
        }

        public String getLiveButtonName() {
            return liveButtonName;
        }

        public String getButtonName() {
            return buttonName;
        }



        public String getLiveUrl() {
            return liveUrl;
        }

        public int getPass() {
            return pass;
        }

        public String getCredit() {
            return credit;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public List<TeacherInfo> getTeachers() {
            return teachers;
        }

        public int getIsGaoduan() {
            return isGaoduan;
        }

        public int getShowType() {
            return showType;
        }

        public int getStuStatus() {
            return stuStatus;
        }

        public String getProgressStr() {
            return progressStr;
        }

        public String getSpecialFlag() {
            return specialFlag;
        }

        public int getProgress() {
            return progress;
        }

        public int getShowProgress() {
            return showProgress;
        }

        public String getPrompt() {
            return prompt;
        }

        public int getUseful() {
            return useful;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getEduSubjectName() {
            return eduSubjectName;
        }

        public int getIsFree() {
            return isFree;
        }

        public String getIsMobileClass() {
            return isMobileClass;
        }

        public boolean isTopping() {
            return isTopping;
        }

        public String getTeacherName() {
            return teacherName;
        }

        /**
         * Only stores the value; nothing here checks it against any list size.
         */
        public void setOriginPosition(int originPosition) {
            this.originPosition = originPosition;
        }

        public void setTopping(boolean topping) {
            isTopping = topping;
        }

        public String getTeacherURL() {
            return teacherURL;
        }

        public String getLastLearnTime() {
            return lastLearnTime;
        }

        public int getIsUpgrade() {
            return isUpgrade;
        }

        public String getSelEduSubjectName() {
            return selEduSubjectName;
        }

        public String getCwId() {
            return cwId;
        }

        public String getCwImg() {
            return cwImg;
        }

        public String getCwClassId() {
            return cwClassId;
        }

        public String getCwClassName() {
            return cwClassName;
        }

        public String getCourseEduId() {
            return courseEduId;
        }

        public int getEduSubjectId() {
            return eduSubjectId;
        }

        public String getCwYearId() {
            return cwYearId;
        }

        public String getCwYearName() {
            return cwYearName;
        }

        public String getCwUpdateTimeStr() {
            return cwUpdateTimeStr;
        }

        public String getCwUpdateTime() {
            return cwUpdateTime;
        }

        public String getCwName() {
            return cwName;
        }

        public String getCwareId() {
            return cwareId;
        }

        public String getCwShowName() {
            return cwShowName;
        }

        public String getCwareHomeImg() {
            return cwareHomeImg;
        }

        public String getCwURL() {
            return cwURL;
        }

        public String getCwDirURL() {
            return cwDirURL;
        }

        /**
         * Leaves every field at its Java default: ints 0, strings null, isTopping false and
         * teachers null.
         */
        public WareInfo() {
        }

        /**
         * Returning 0 declares that the Parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write sequence is a contract with WareInfo(Parcel): ints and strings must be read
         * back with the same calls at the same positions, or every later field shifts and gets the
         * wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeInt(this.isUpgrade);
            dest.writeString(this.cwareId);
            dest.writeString(this.cwId);
            dest.writeString(this.cwName);
            dest.writeString(this.cwShowName);
            dest.writeString(this.cwYearId);
            dest.writeString(this.teacherName);
            dest.writeString(this.teacherURL);
            dest.writeString(this.cwImg);
            dest.writeString(this.cwareHomeImg);
            dest.writeString(this.cwUpdateTime);
            dest.writeInt(this.progress);
            dest.writeInt(this.showProgress);
            dest.writeString(this.progressStr);
            dest.writeString(this.lastLearnTime);
            dest.writeString(this.specialFlag);
            dest.writeString(this.prompt);
            dest.writeInt(this.useful);
            dest.writeInt(this.isFree);
            dest.writeString(this.isMobileClass);
            dest.writeString(this.courseEduId);
            dest.writeInt(this.eduSubjectId);
            dest.writeString(this.eduSubjectName);
            dest.writeString(this.selEduSubjectName);
            dest.writeString(this.cwYearName);
            dest.writeString(this.cwClassId);
            dest.writeString(this.cwClassName);
            dest.writeString(this.isOpen);
            dest.writeString(this.cwUpdateTimeStr);
            dest.writeInt(this.showFlag);
            dest.writeInt(this.isGaoduan);
            dest.writeInt(this.showType);
            dest.writeInt(this.stuStatus);
            // Each element is written as a Parcelable TeacherInfo, so reading it back needs a
            // class loader that can find TeacherInfo, which the constructor supplies.
            dest.writeList(this.teachers);
            dest.writeString(cwURL);
            dest.writeString(cwDirURL);
            dest.writeString(credit);
            dest.writeInt(pass);
            dest.writeString(this.liveUrl);
            dest.writeString(this.buttonName);
            dest.writeString(this.liveButtonName);
            dest.writeString(this.jyDownLoadUrl);
            dest.writeInt(this.cwareType);
            dest.writeInt(this.originPosition);

        }

        /**
         * Mirrors writeToParcel field by field; for example, the sixth value read must be
         * teacherName because the sixth value written was teacherName.
         */
        public WareInfo(Parcel in) {
            this.isUpgrade = in.readInt();
            this.cwareId = in.readString();
            this.cwId = in.readString();
            this.cwName = in.readString();
            this.cwShowName = in.readString();
            this.cwYearId = in.readString();
            this.teacherName = in.readString();
            this.teacherURL = in.readString();
            this.cwImg = in.readString();
            this.cwareHomeImg = in.readString();
            this.cwUpdateTime = in.readString();
            this.progress = in.readInt();
            this.showProgress = in.readInt();
            this.progressStr = in.readString();
            this.lastLearnTime = in.readString();
            this.specialFlag = in.readString();
            this.prompt = in.readString();
            this.useful = in.readInt();
            this.isFree = in.readInt();
            this.isMobileClass = in.readString();
            this.courseEduId = in.readString();
            this.eduSubjectId = in.readInt();
            this.eduSubjectName = in.readString();
            this.selEduSubjectName = in.readString();
            this.cwYearName = in.readString();
            this.cwClassId = in.readString();
            this.cwClassName = in.readString();
            this.isOpen = in.readString();
            this.cwUpdateTimeStr = in.readString();
            this.showFlag = in.readInt();
            this.isGaoduan = in.readInt();
            this.showType = in.readInt();
            this.stuStatus = in.readInt();
            // A fresh list is assigned before readList fills it, so a WareInfo built from a Parcel
            // always has a non-null teachers list, even when it is empty.
            this.teachers = new ArrayList<TeacherInfo>();
            in.readList(this.teachers, TeacherInfo.class.getClassLoader());
            this.cwURL = in.readString();
            this.cwDirURL = in.readString();
            this.credit = in.readString();
            this.pass = in.readInt();
            this.liveUrl = in.readString();
            this.buttonName = in.readString();
            this.liveButtonName = in.readString();
            this.jyDownLoadUrl = in.readString();
            this.cwareType = in.readInt();
            this.originPosition = in.readInt();

        }

        /**
         * Android looks up this public static CREATOR field when unparcelling a WareInfo; without
         * it, reading the object from a Parcel fails at runtime.
         */
        public static final Creator<WareInfo> CREATOR = new Creator<WareInfo>() {
            public WareInfo createFromParcel(Parcel source) {
                return new WareInfo(source);
            }

            // Returns an array of nulls of the requested length, for Parcel to fill when it reads
            // WareInfo arrays.
            public WareInfo[] newArray(int size) {
                return new WareInfo[size];
            }
        };



    }

    /**
     * Name and picture URL of one teacher; it is parcelled inside WareInfo's teachers list.
     */
    public static class TeacherInfo implements Parcelable {
        private String tName;
        private String tUrl;

        public String gettName() {
            return tName;
        }

        public String gettUrl() {
            return tUrl;
        }

        public TeacherInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the name first and the URL second; TeacherInfo(Parcel) reads them in that
            // same sequence.
            dest.writeString(this.tName);
            dest.writeString(this.tUrl);
        }

        public TeacherInfo(Parcel in) {
            this.tName = in.readString();
            this.tUrl = in.readString();
        }

        /**
         * Required by Android for TeacherInfo, both on its own and when WareInfo's readList
         * rebuilds list elements.
         */
        public static final Creator<TeacherInfo> CREATOR = new Creator<TeacherInfo>() {
            public TeacherInfo createFromParcel(Parcel source) {
                return new TeacherInfo(source);
            }

            public TeacherInfo[] newArray(int size) {
                return new TeacherInfo[size];
            }
        };

    }

}
