/*
 * Serializable holder tying one questionId and partName to three int positions, childIndex,
 * partIndex and questionIndex.
 */
package com.obdera.ixvelix.newexam.entity.doquesiton;

import java.io.Serializable;

public class QuestionArray implements Serializable {
    private String questionId;
    private String partName;
    /**
     * All three indexes read 0 until set, so an unset index cannot be told apart from one set to
     * 0; nothing here checks ranges or rejects negative values.
     */
    private int childIndex;
    private int partIndex;
    private int questionIndex;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getPartIndex() {
        return partIndex;
    }

    public void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }
}
