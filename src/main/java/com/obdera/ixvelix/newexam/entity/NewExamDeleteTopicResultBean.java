/*
 * Serializable holder of one boolean, success, which reads false until it is set to true.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

public class NewExamDeleteTopicResultBean implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
