/*
 * Serializable bean for one answer option of a question. The Ques-prefixed accessors read and
 * write the same option and value fields as the plain ones, so an object filled under either
 * naming gives the same data.
 */
package com.obdera.baselib.exam.entity.oldexam;

import java.io.Serializable;

public class Option implements Serializable {
    /**
     * status and sequence are stored exactly as given, with no range check.
     */
    private int status;
    private int id;
    private String option;
    private String value;
    private int sequence;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    private String questionId;

    /** The question's id as text; the numeric id when none was set as text. */
    public String getQuestionId() {
        // E.g. with questionId unset and id 42 this returns "42"; after setQuestionId("q7") it
        // returns "q7" whatever id holds.
        return questionId != null ? questionId : String.valueOf(getId());
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /** The server's name for option. */
    public String getQuesOption() {
        return getOption();
    }

    public void setQuesOption(String quesOption) {
        // Writes through setOption, so getOption and getQuesOption then both return quesOption.
        setOption(quesOption);
    }

    /** The server's name for value. */
    public String getQuesValue() {
        return getValue();
    }

    public void setQuesValue(String quesValue) {
        setValue(quesValue);
    }
}
