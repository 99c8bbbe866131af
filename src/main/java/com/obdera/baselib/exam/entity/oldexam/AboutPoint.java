/*
 * Serializable data holder that ties one point, given by its ID, name and integer level, to a
 * question through questionID. It has only plain getters and setters and no checks.
 */
package com.obdera.baselib.exam.entity.oldexam;

import java.io.Serializable;

public class AboutPoint implements Serializable {

    /**
     * A fixed serial ID keeps serialized copies readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 2800877452388712240L;

    private String pointID;
    private int pointLevel;
    private String pointName;
    private String questionID;

    public String getPointID() {
        return pointID;
    }

    public int getPointLevel() {
        return pointLevel;
    }

    public String getPointName() {
        return pointName;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public void setPointLevel(int pointLevel) {
        this.pointLevel = pointLevel;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }
}
