/*
 * Serializable holder of five String values linked to one question through questionId; all of them
 * start null, and nothing here checks or converts them.
 */
package com.obdera.ixvelix.exam.entity;

import java.io.Serializable;

public class QuestionOption implements Serializable {
    private String questionId;
    private String quesValue;
    private String quesOption;
    /**
     * sequence is a String, so ordering options by it compares text, where "10" sorts before "2";
     * parse it to a number first for numeric order.
     */
    private String sequence;
    private String updateTime;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuesValue() {
        return quesValue;
    }

    public void setQuesValue(String quesValue) {
        this.quesValue = quesValue;
    }

    public String getQuesOption() {
        return quesOption;
    }

    public void setQuesOption(String quesOption) {
        this.quesOption = quesOption;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
