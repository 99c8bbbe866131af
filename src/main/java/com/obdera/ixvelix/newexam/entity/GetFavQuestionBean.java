/*
 * Holds three String values, questionID, parentID and isFav, for one entry in GetFavBean's favs
 * list.
 */
package com.obdera.ixvelix.newexam.entity;

/**
 * Description:云收藏返回结果题目实体类
 */

public class GetFavQuestionBean {
    private String questionID;
    private String parentID;
    /**
     * isFav is text rather than a boolean, and this class does not fix its accepted values.
     */
    private String isFav;

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getIsFav() {
        return isFav;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }
}
