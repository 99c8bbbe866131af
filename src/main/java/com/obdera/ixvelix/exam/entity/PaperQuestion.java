/*
 * Serializable bean placing one question on a paper. It carries the question, paper, center and
 * part ids, plus a parent id, a sequence, a score and a creation time, all Strings with getters
 * and setters only.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class PaperQuestion implements Serializable {
    private String questionID;
    private String paperID;
    private String centerID;
    /**
     * partID and paperID are set independently; nothing here checks that the part belongs to the
     * same paper.
     */
    private String partID;
    private String sequence;
    /**
     * Kept as text, so a score like "2.5" passes through unchanged; parse it before summing a
     * paper's total.
     */
    private String score;
    private String createTime;
    private String parentID;

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getCenterID() {
        return centerID;
    }

    public void setCenterID(String centerID) {
        this.centerID = centerID;
    }

    public String getPartID() {
        return partID;
    }

    public void setPartID(String partID) {
        this.partID = partID;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }
}
