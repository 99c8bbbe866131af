/*
 * Carries a success flag, a retry flag and a list of ResultBean records, each a flat set of ids,
 * names, prices, int flags and a list of teacher names. Both classes implement Parcelable.
 * writeToParcel writes fields one after another and the Parcel constructor reads them back, so
 * each pair depends on the same order and the same types. ResultBean also builds one display
 * string, getTeachersName, from its teacher list. All other members only get or set a field.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.util.ListUtils;

import java.util.List;

public class CourseRecommendBean implements Parcelable {
    private boolean success;
    private boolean retry;
    private List<ResultBean> result;

    /**
     * Reads the two flag bytes in the order writeToParcel wrote them, success first, and treats
     * any nonzero byte as true. result is not assigned here, so on an instance built this way it
     * stays null until setResult is called.
     */
    public CourseRecommendBean(Parcel in) {
        success = in.readByte() != 0;
        retry = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by its exact name CREATOR when it rebuilds an
     * instance from a Parcel. createFromParcel hands the Parcel to the constructor. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CourseRecommendBean> CREATOR = new Creator<CourseRecommendBean>() {
        @Override
        public CourseRecommendBean createFromParcel(Parcel in) {
            return new CourseRecommendBean(in);
        }

        @Override
        public CourseRecommendBean[] newArray(int size) {
            return new CourseRecommendBean[size];
        }
    };

    public List<ResultBean> getResult() {
        return result;
    }

    public boolean isRetry() {
        return retry;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 0 means the parcel content holds no special objects such as file descriptors; only plain
     * bytes, ints and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as the bytes 1 or 0. Writing retry before success would swap the two
        // flags on the reading side.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeByte((byte) (retry ? 1 : 0));
    }

    public static class ResultBean implements Parcelable {
        private int appShowStatus;
        private int classID;
        private int courseEduId;
        private String courseEduName;
        private String courseId;
        private String detailUrl;
        private int showColor;
        private int eduSubjectId;
        private String productId;
        private String selCourseTitle;
        private String picPath;
        private String shortName;
        private String eduSubjectName;
        private int initPrice;
        private int isHot;
        private int isNew;
        private String price;
        private String productName;
        private int productType;
        private int saleProductKind;
        private String selectCourseCount;
        private List<String> teacherList;
        private String viewClassId;

        /**
         * Reads all 23 fields in exactly the order writeToParcel writes them, and that order is
         * not the declaration order. For example, eduSubjectId follows detailUrl, while showColor,
         * picPath, teacherList and viewClassId come last. A new field must go in at the same
         * position in both methods, or every later read gets a value of the wrong field or type.
         */
        public ResultBean(Parcel in) {
            appShowStatus = in.readInt();
            classID = in.readInt();
            courseEduId = in.readInt();
            courseEduName = in.readString();
            courseId = in.readString();
            detailUrl = in.readString();
            eduSubjectId = in.readInt();
            eduSubjectName = in.readString();
            initPrice = in.readInt();
            isHot = in.readInt();
            isNew = in.readInt();
            price = in.readString();
            productId = in.readString();
            productName = in.readString();
            productType = in.readInt();
            saleProductKind = in.readInt();
            selCourseTitle = in.readString();
            selectCourseCount = in.readString();
            shortName = in.readString();
            showColor = in.readInt();
            picPath = in.readString();
            // createStringArrayList is the read counterpart of writeStringList and returns an
            // ArrayList. A list that was written as null comes back as null.
            teacherList = in.createStringArrayList();
            viewClassId=in.readString();
        }

        /**
         * Same CREATOR rule as on the outer class, for the nested type. Each ResultBean in a
         * parcel is rebuilt through this field and the Parcel constructor.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        public String getViewClassId() {
            return viewClassId;
        }

        public void setViewClassId(String viewClassId) {
            this.viewClassId = viewClassId;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public int getAppShowStatus() {
            return appShowStatus;
        }

        public int getClassID() {
            return classID;
        }

        public int getCourseEduId() {
            return courseEduId;
        }

        public String getCourseEduName() {
            return courseEduName;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getEduSubjectId() {
            return eduSubjectId;
        }

        public String getEduSubjectName() {
            return eduSubjectName;
        }

        public int getInitPrice() {
            return initPrice;
        }

        public int getIsHot() {
            return isHot;
        }

        public int getIsNew() {
            return isNew;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public int getSaleProductKind() {
            return saleProductKind;
        }

        public String getSelCourseTitle() {
            return selCourseTitle;
        }

        public String getSelectCourseCount() {
            return selectCourseCount;
        }

        public String getShortName() {
            return shortName;
        }

        public int getShowColor() {
            return showColor;
        }

        public List<String> getTeacherList() {
            return teacherList;
        }

        /**
         * Joins the non-empty teacher names with "、".
         */
        public String getTeachersName(){
            // When ListUtils.isEmpty reports the list empty, this returns "" before any
            // StringBuilder work is done.
            if(ListUtils.isEmpty(teacherList)){
                return "";
            }
            StringBuilder builder=new StringBuilder();
            for (String s : teacherList) {
                // TextUtils.isEmpty is true for both null and "", so such entries add neither a
                // name nor a separator.
                if(!TextUtils.isEmpty(s)){
                    builder.append(s).append("、");
                }
            }
            String value=builder.toString();
            // Every appended name carries its own trailing 、, so the built string is empty only
            // when every entry was skipped. Returning here keeps substring from being called with
            // an end of -1.
            if(value.isEmpty()){
                return value;
            }
            // Cuts off the single trailing separator, which is one char. For example, ["A", null,
            // "", "B"] builds "A、B、" and returns "A、B".
            return value.substring(0,value.length()-1);
        }

        public void setAppShowStatus(int appShowStatus) {
            this.appShowStatus = appShowStatus;
        }

        public void setClassID(int classID) {
            this.classID = classID;
        }

        public void setCourseEduId(int courseEduId) {
            this.courseEduId = courseEduId;
        }

        public void setCourseEduName(String courseEduName) {
            this.courseEduName = courseEduName;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setEduSubjectId(int eduSubjectId) {
            this.eduSubjectId = eduSubjectId;
        }

        public void setEduSubjectName(String eduSubjectName) {
            this.eduSubjectName = eduSubjectName;
        }

        public void setInitPrice(int initPrice) {
            this.initPrice = initPrice;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setSaleProductKind(int saleProductKind) {
            this.saleProductKind = saleProductKind;
        }

        public void setSelCourseTitle(String selCourseTitle) {
            this.selCourseTitle = selCourseTitle;
        }

        public void setSelectCourseCount(String selectCourseCount) {
            this.selectCourseCount = selectCourseCount;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setShowColor(int showColor) {
            this.showColor = showColor;
        }

        public void setTeacherList(List<String> teacherList) {
            this.teacherList = teacherList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write sequence that the Parcel constructor mirrors read for read. writeString
            // accepts null, and readString on the other side returns that null unchanged.
            dest.writeInt(appShowStatus);
            dest.writeInt(classID);
            dest.writeInt(courseEduId);
            dest.writeString(courseEduName);
            dest.writeString(courseId);
            dest.writeString(detailUrl);
            dest.writeInt(eduSubjectId);
            dest.writeString(eduSubjectName);
            dest.writeInt(initPrice);
            dest.writeInt(isHot);
            dest.writeInt(isNew);
            dest.writeString(price);
            dest.writeString(productId);
            dest.writeString(productName);
            dest.writeInt(productType);
            dest.writeInt(saleProductKind);
            dest.writeString(selCourseTitle);
            dest.writeString(selectCourseCount);
            dest.writeString(shortName);
            dest.writeInt(showColor);
            dest.writeString(picPath);
            // writeStringList stores the list size and then each string. The constructor's
            // createStringArrayList call depends on this exact format.
            dest.writeStringList(teacherList);
            dest.writeString(viewClassId);
        }
    }
}
