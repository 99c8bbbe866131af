/*
 * One question's favorite state for offline submission, with every value, including the flag,
 * stored as text.
 */
package com.obdera.ixvelix.newexam.entity;

public class SubmitFavQuesNoNetBean {

    private String parentID;
    private String questionID;
    /**
     * A String rather than a boolean, so the text that means favorited is set by the code that
     * fills it; this class accepts any text or null.
     */
    private String isFav;
    private String lastTime;

    public String getIsFav() {
        return isFav;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getParentID() {
        return parentID;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }
}
