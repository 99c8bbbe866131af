/*
 * Serializable record for one question: an int questionID plus string ids, a type, content and a
 * url. All are held as plain values with no checks.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;

public class PlayerSHIXUNExam implements Serializable {
    /**
     * A fixed version id lets serialized copies still load after compatible changes to the class;
     * changing it makes earlier serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * An int, while exQuestionID, exPaperID, exModuleID and operationID are strings; the two kinds
     * sit side by side, and nothing here links them to each other.
     */
    private int questionID;
    private String url;
    private String exQuestionID;
    private String exPaperID;
    private String type;
    private String content;
    private String exModuleID;
    private String operationID;

    public String getContent() {
        return content;
    }

    public String getExModuleID() {
        return exModuleID;
    }

    public String getExPaperID() {
        return exPaperID;
    }

    public String getExQuestionID() {
        return exQuestionID;
    }

    public String getOperationID() {
        return operationID;
    }

    public int getQuestionID() {
        return questionID;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExModuleID(String exModuleID) {
        this.exModuleID = exModuleID;
    }

    public void setExPaperID(String exPaperID) {
        this.exPaperID = exPaperID;
    }

    public void setExQuestionID(String exQuestionID) {
        this.exQuestionID = exQuestionID;
    }

    public void setOperationID(String operationID) {
        this.operationID = operationID;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
