/*
 * Bundles everything about one question being asked into a Parcelable so it can be passed between
 * Android components. It holds string fields, an int type, an image path list, and nested
 * FaqAskChapter, FaqJy and FaqExam objects. writeToParcel and the Parcel constructor, called by
 * CREATOR, handle the fields in one fixed order. Strings and the int go directly, nested objects
 * go through writeParcelable/readParcelable, and the image list goes as a string list. Any field
 * added or moved must be changed in both places at the same position.
 */
package com.obdera.modules.pad.livepadmodule.localimage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FaqAskInfo implements Parcelable {
    /**
     * 业务类型
     */
    private String categoryType;
    /**
     * 问题来源
     */
    private int askType;

    /**
     * 我要提问标题
     */
    private String askTitle = "";

    /**
     * 问题板块
     */
    private String boardID = "";

    /**
     * 判断语音是否被修改是否一致
     */
    private String isVioce = "";

    /**
     * 问题类型
     */
    private String categoryID = "";


    /**
     * 章节信息
     */
    private FaqAskChapter faqChapter;

    /**
     * 提问内容
     */
    private String content = "";

    /**
     * 讲义信息
     */
    private FaqJy faqJy;

    /**
     * 考试信息
     */
    private FaqExam faqExam;

    /**
     * 提问人
     */
    private String userName = "";

    /**
     * 专业ID
     */
    private String majorID = "";

    private String topicID = "";

    /**
     * 图片路径集合
     */
    private List<String> imagePath;

    /**
     * 录音文件
     */
    private String armPath = "";

    private String floorNumber = "";


    /**
     * Leaves askType at 0, categoryType, the three nested objects and the image list null, and the
     * other strings empty.
     */
    public FaqAskInfo() {
    }

    public String getArmPath() {
        return armPath;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public int getAskType() {
        return askType;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getContent() {
        return content;
    }

    public FaqAskChapter getFaqChapter() {
        return faqChapter;
    }

    public FaqExam getFaqExam() {
        return faqExam;
    }

    public FaqJy getFaqJy() {
        return faqJy;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public String getIsVioce() {
        return isVioce;
    }

    public String getMajorID() {
        return majorID;
    }

    public String getTopicID() {
        return topicID;
    }

    public String getUserName() {
        return userName;
    }

    public void setArmPath(String armPath) {
        this.armPath = armPath;
    }

    public void setAskTitle(String askTitle) {
        this.askTitle = askTitle;
    }

    public void setAskType(int askType) {
        this.askType = askType;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFaqChapter(FaqAskChapter faqChapter) {
        this.faqChapter = faqChapter;
    }

    public void setFaqExam(FaqExam faqExam) {
        this.faqExam = faqExam;
    }

    public void setFaqJy(FaqJy faqJy) {
        this.faqJy = faqJy;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsVioce(String isVioce) {
        this.isVioce = isVioce;
    }

    public void setMajorID(String majorID) {
        this.majorID = majorID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // This order is the wire format: categoryType first, then askType as an int, matched one
        // for one by the reads in the Parcel constructor.
        parcel.writeString(categoryType);
        parcel.writeInt(askType);
        parcel.writeString(askTitle);
        parcel.writeString(boardID);
        parcel.writeString(isVioce);
        parcel.writeString(categoryID);
        // writeParcelable records the class name along with the object, so a null chapter, JY or
        // exam object is read back as null. The arg1 flags are passed unchanged to each nested
        // object.
        parcel.writeParcelable(faqChapter, arg1);
        parcel.writeString(content);
        parcel.writeParcelable(faqJy, arg1);
        parcel.writeParcelable(faqExam, arg1);
        parcel.writeString(userName);
        parcel.writeString(majorID);
        parcel.writeString(topicID);
        // A null list round-trips as null, while a non-null list of any List type comes back as an
        // ArrayList.
        parcel.writeStringList(imagePath);
        parcel.writeString(armPath);
        parcel.writeString(floorNumber);
    }

    public static final Creator<FaqAskInfo> CREATOR = new Creator<FaqAskInfo>() {

        @Override
        public FaqAskInfo createFromParcel(Parcel source) {
            return new FaqAskInfo(source);
        }

        @Override
        public FaqAskInfo[] newArray(int size) {
            return new FaqAskInfo[size];
        }
    };

    /**
     * Field initializers run first, but every field is then overwritten from the parcel, so
     * strings written as null arrive null rather than empty.
     */
    public FaqAskInfo(Parcel in) {
        this.categoryType = in.readString();
        this.askType = in.readInt();
        this.askTitle = in.readString();
        this.boardID = in.readString();
        this.isVioce = in.readString();
        this.categoryID = in.readString();
        // Each nested read uses that class's own loader so the Creator named in the parcel can be
        // found. These three reads must stay in the same slots as the matching writeParcelable
        // calls.
        this.faqChapter = (FaqAskChapter) in
                .readParcelable(FaqAskChapter.class.getClassLoader());
        this.content = in.readString();
        this.faqJy = (FaqJy) in.readParcelable(FaqJy.class
                .getClassLoader());
        this.faqExam = (FaqExam) in.readParcelable(FaqExam.class
                .getClassLoader());
        this.userName = in.readString();
        this.majorID = in.readString();
        this.topicID = in.readString();
        // createStringArrayList builds a fresh ArrayList, so the parceled copy does not share its
        // list object with the sender's instance.
        this.imagePath = in
                .createStringArrayList();
        this.armPath = in.readString();
        this.floorNumber = in.readString();

    }
}
