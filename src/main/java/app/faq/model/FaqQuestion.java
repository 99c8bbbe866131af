/*
 * Holds one question record as a mutable bean: every field is private and reached only through a
 * plain getter and setter, with no validation, defaults or derived values. It implements
 * Serializable and nests a FaqAnswer, which is Serializable too, so a question and its answer can
 * be serialized together. Identifiers and flags are typed unevenly: faqID, boardID, categoryID,
 * majorID, uid and isDraft are ints, while questionID, topicID and the remaining flags are
 * Strings.
 */
package app.faq.model;

import java.io.Serializable;
import java.util.List;

/**
 * BBS 问题详情实体类
 */

public class FaqQuestion implements Serializable {
    /**
     * Like the other String flags below, this is kept as text with no parsing or allowed-value
     * check, so whatever is stored is returned unchanged.
     */
    private String essential;
    private String source;
    private String faqFlag;
    private String content;
    private String createTime;
    private String questionID;
    private String hasRecycle;
    /**
     * Holds the caller's list reference, not a copy, so changing that list after setFaqImageList
     * changes what getFaqImageList returns; null stays null.
     */
    private List<String> faqImageList;
    private String topicID;
    private String faqVoice;
    private String title;
    private String questionContext;
    private String questionFlag;
    private int boardID;
    /**
     * Nested answer object, null until setAnswer is called; it carries its own answererName and a
     * String faqID separate from the fields here.
     */
    private FaqAnswer answer;
    private String isAnswer;
    private String boardName;
    private String faqfloor;
    /**
     * Separate from answer.answererName, and nothing in this class keeps the two in sync.
     */
    private String answererName;
    /**
     * Stored as an int rather than a boolean, with no range enforced.
     */
    private int isDraft;
    /**
     * Primitive int, so an unset value reads as 0; FaqAnswer stores its faqID as a String, so
     * comparing the two needs a conversion.
     */
    private int faqID;
    private int categoryID;
    private int majorID;
    private int uid;
    public FaqAnswer getAnswer() {
        return answer;
    }
    public String getAnswererName() {
        return answererName;
    }
    public int getBoardID() {
        return boardID;
    }
    public String getBoardName() {
        return boardName;
    }
    public int getCategoryID() {
        return categoryID;
    }
    public String getContent() {
        return content;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getEssential() {
        return essential;
    }
    public String getFaqFlag() {
        return faqFlag;
    }
    public int getFaqID() {
        return faqID;
    }
    public List<String> getFaqImageList() {
        return faqImageList;
    }
    public String getFaqVoice() {
        return faqVoice;
    }
    public String getFaqfloor() {
        return faqfloor;
    }
    public String getHasRecycle() {
        return hasRecycle;
    }
    public String getIsAnswer() {
        return isAnswer;
    }
    public int getIsDraft() {
        return isDraft;
    }
    public int getMajorID() {
        return majorID;
    }
    public String getQuestionContext() {
        return questionContext;
    }
    public String getQuestionFlag() {
        return questionFlag;
    }
    public String getQuestionID() {
        return questionID;
    }
    public String getSource() {
        return source;
    }
    public String getTitle() {
        return title;
    }
    public String getTopicID() {
        return topicID;
    }
    public int getUid() {
        return uid;
    }
    /**
     * Replaces the nested answer reference; passing null removes it.
     */
    public void setAnswer(FaqAnswer answer) {
        this.answer = answer;
    }
    public void setAnswererName(String answererName) {
        this.answererName = answererName;
    }
    public void setBoardID(int boardID) {
        this.boardID = boardID;
    }
    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }
    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setEssential(String essential) {
        this.essential = essential;
    }
    public void setFaqFlag(String faqFlag) {
        this.faqFlag = faqFlag;
    }
    public void setFaqID(int faqID) {
        this.faqID = faqID;
    }
    public void setFaqImageList(List<String> faqImageList) {
        this.faqImageList = faqImageList;
    }
    public void setFaqVoice(String faqVoice) {
        this.faqVoice = faqVoice;
    }
    public void setFaqfloor(String faqfloor) {
        this.faqfloor = faqfloor;
    }
    public void setHasRecycle(String hasRecycle) {
        this.hasRecycle = hasRecycle;
    }
    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }
    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }
    public void setMajorID(int majorID) {
        this.majorID = majorID;
    }
    public void setQuestionContext(String questionContext) {
        this.questionContext = questionContext;
    }
    public void setQuestionFlag(String questionFlag) {
        this.questionFlag = questionFlag;
    }
    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }
    public void setUid(int uid) {
        this.uid = uid;
    }
}
