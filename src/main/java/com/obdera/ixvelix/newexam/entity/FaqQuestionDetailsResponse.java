/*
 * Holds twelve String fields with a getter and setter each, and stores whatever it is given
 * without checks.
 */
package com.obdera.ixvelix.newexam.entity;

/**
 * Description:问答入口接口返回实体类
 */
public class FaqQuestionDetailsResponse {


    /**
     * Every field, IDs included, is a String and starts null. majorID is a String here but an int
     * in ExamPageBean.ExamPage, so moving it between the two needs a conversion.
     */
    private String categoryID;
    private String faqID;
    private String boardName;
    private String source;
    /**
     * The accessors getWentibiaoqian and setWentibiaoqian repeat this spelling, so a rename has to
     * cover all three to keep the property name consistent.
     */
    private String wentibiaoqian;
    private String type;
    private String topicID;
    /**
     * questionFlag is stored as text, and the class puts no limit on its values.
     */
    private String questionFlag;
    private String majorID;
    private String boardID;
    /**
     * title, like every other field here, is returned exactly as set, with no trimming or default.
     */
    private String title;
    private String questionID;

    public String getCategoryID() {
        return categoryID;
    }

    public String getFaqID() {
        return faqID;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getSource() {
        return source;
    }

    public String getWentibiaoqian() {
        return wentibiaoqian;
    }

    public String getType() {
        return type;
    }

    public String getTopicID() {
        return topicID;
    }

    public String getQuestionFlag() {
        return questionFlag;
    }

    public String getMajorID() {
        return majorID;
    }

    public String getBoardID() {
        return boardID;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setFaqID(String faqID) {
        this.faqID = faqID;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWentibiaoqian(String wentibiaoqian) {
        this.wentibiaoqian = wentibiaoqian;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public void setQuestionFlag(String questionFlag) {
        this.questionFlag = questionFlag;
    }

    public void setMajorID(String majorID) {
        this.majorID = majorID;
    }

    public void setBoardID(String boardID) {
        this.boardID = boardID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }
}
