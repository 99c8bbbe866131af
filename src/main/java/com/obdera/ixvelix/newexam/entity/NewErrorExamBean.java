/*
 * Pairs a subject ID with a list of error-record IDs; the list holds boxed Integers, so a null
 * element throws NullPointerException if it is unboxed to int.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class NewErrorExamBean {

    private String eduSubjectID;
    private List<Integer> questionUserErrorIDs;

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public List<Integer> getQuestionUserErrorIDs() {
        return questionUserErrorIDs;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setQuestionUserErrorIDs(List<Integer> questionUserErrorIDs) {
        this.questionUserErrorIDs = questionUserErrorIDs;
    }
}
