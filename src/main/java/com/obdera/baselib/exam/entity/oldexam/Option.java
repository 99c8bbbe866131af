package com.obdera.baselib.exam.entity.oldexam;

import java.io.Serializable;

/**
 * One option of a question: its letter (option, "A"), its text (value), its place in the list, and
 * the question it belongs to (id holds the question's id; the server names it questionID).
 */
public class Option implements Serializable {

    private int id;
    private String questionId;
    private String option;
    private String value;
    private int sequence;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The question's id as text; the numeric id when none was set as text. */
    public String getQuestionId() {
        return questionId != null ? questionId : String.valueOf(id);
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The server's name for option. */
    public String getQuesOption() {
        return option;
    }

    public void setQuesOption(String quesOption) {
        this.option = quesOption;
    }

    /** The server's name for value. */
    public String getQuesValue() {
        return value;
    }

    public void setQuesValue(String quesValue) {
        this.value = quesValue;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
