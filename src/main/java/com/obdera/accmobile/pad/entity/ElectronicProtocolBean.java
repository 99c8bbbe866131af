/*
 * Carries a response payload of agreement, course and alert details plus a list of process steps,
 * and lets it pass between Android components as a Parcel. Result writes its fields in one fixed
 * sequence in writeToParcel, and its Parcel constructor reads them back in the same sequence.
 * ProcessesListBean flattens and rebuilds each list entry the same way. The two CREATOR objects
 * are what the platform calls to rebuild instances, and Result's list is rebuilt through
 * ProcessesListBean.CREATOR. Any field added or moved must change writer and reader together, or
 * every later value is read from the wrong position.
 */
package com.obdera.accmobile.pad.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdera.baselib.entity.BaseBean;

import java.util.List;

public class ElectronicProtocolBean extends BaseBean<ElectronicProtocolBean.Result> {
    public static class Result implements Parcelable {
        private String msg;
        private int courseType;
        private String agreementClass;
        private String code;
        private int productId;
        private String agreementUrl;
        private String courseId;
        private String agreementLinked;
        private String memberId;
        private String alertTitle;
        private String alertContent;
        private String alertButton;
        private int isFaced;
        private List<ProcessesListBean> processesList;
        private int weChat;

        private boolean stepFlag;

        private int id;
        private String title;

        /**
         * One process step, flattened as its id followed by its title; the constructor and
         * writeToParcel must keep that order.
         */
        public static class ProcessesListBean implements Parcelable {
            private int id;
            private String title;

            /**
             * Reads id then title, mirroring writeToParcel; because this is the only constructor,
             * the no-argument form new ProcessesListBean() does not compile.
             */
            public ProcessesListBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
            }

            /**
             * Lets createTypedArrayList in Result rebuild each entry, and newArray supplies typed
             * arrays of the requested size.
             */
            public static final Creator<ProcessesListBean> CREATOR = new Creator<ProcessesListBean>() {
                @Override
                public ProcessesListBean createFromParcel(Parcel in) {
                    return new ProcessesListBean(in);
                }

                @Override
                public ProcessesListBean[] newArray(int size) {
                    return new ProcessesListBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
            }
        }

        /**
         * Reads in exactly the order writeToParcel writes, which differs from the field
         * declaration order above (stepFlag and weChat come right after agreementUrl), so follow
         * writeToParcel when changing either side.
         */
        public Result(Parcel in) {
            msg = in.readString();
            courseType = in.readInt();
            agreementClass = in.readString();
            code = in.readString();
            productId = in.readInt();
            agreementUrl = in.readString();
            // The flag travels as a byte: 1 comes back as true, 0 as false, and any nonzero byte
            // counts as true.
            stepFlag = in.readByte() != 0;
            weChat = in.readInt();
            courseId = in.readString();
            agreementLinked = in.readString();
            memberId = in.readString();
            alertTitle = in.readString();
            alertContent = in.readString();
            alertButton = in.readString();
            isFaced = in.readInt();
            // Pairs with writeTypedList, so a null list written there comes back as null rather
            // than an empty list, and each entry is rebuilt through ProcessesListBean.CREATOR.
            processesList = in.createTypedArrayList(ProcessesListBean.CREATOR);
            // id and title are the last two values both here and in writeToParcel.
            id = in.readInt();
            title = in.readString();
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getAgreementClass() {
            return agreementClass;
        }

        public void setAgreementClass(String agreementClass) {
            this.agreementClass = agreementClass;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getAgreementLinked() {
            return agreementLinked;
        }

        public void setAgreementLinked(String agreementLinked) {
            this.agreementLinked = agreementLinked;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getAlertTitle() {
            return alertTitle;
        }

        public void setAlertTitle(String alertTitle) {
            this.alertTitle = alertTitle;
        }

        public String getAlertContent() {
            return alertContent;
        }

        public void setAlertContent(String alertContent) {
            this.alertContent = alertContent;
        }

        public String getAlertButton() {
            return alertButton;
        }

        public void setAlertButton(String alertButton) {
            this.alertButton = alertButton;
        }

        public int getIsFaced() {
            return isFaced;
        }

        public void setIsFaced(int isFaced) {
            this.isFaced = isFaced;
        }

        public List<ProcessesListBean> getProcessesList() {
            return processesList;
        }

        public void setProcessesList(List<ProcessesListBean> processesList) {
            this.processesList = processesList;
        }

        public boolean isStepFlag() {
            return stepFlag;
        }

        public void setStepFlag(boolean stepFlag) {
            this.stepFlag = stepFlag;
        }

        public int getWeChat() {
            return weChat;
        }

        public void setWeChat(int weChat) {
            this.weChat = weChat;
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(msg);
            dest.writeInt(courseType);
            dest.writeString(agreementClass);
            dest.writeString(code);
            dest.writeInt(productId);
            dest.writeString(agreementUrl);
            // Encodes the flag as 1 or 0 for the byte read back in the constructor.
            dest.writeByte((byte) (stepFlag ? 1 : 0));
            dest.writeInt(weChat);
            dest.writeString(courseId);
            dest.writeString(agreementLinked);
            dest.writeString(memberId);
            dest.writeString(alertTitle);
            dest.writeString(alertContent);
            dest.writeString(alertButton);
            dest.writeInt(isFaced);
            // Writes a length and then each entry through ProcessesListBean.writeToParcel; a null
            // list is written as a marker that the reader turns back into null.
            dest.writeTypedList(processesList);
            dest.writeInt(id);
            dest.writeString(title);
        }

        /**
         * Entry point the platform uses to rebuild a Result from a Parcel; it simply delegates to
         * the Parcel constructor.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel source) {
                return new Result(source);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }
}
