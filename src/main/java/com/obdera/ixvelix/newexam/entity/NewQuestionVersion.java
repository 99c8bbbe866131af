/*
 * Wraps an int code; isNewVersion is true only when it equals 1, so an unset code of 0 gives
 * false.
 */
package com.obdera.ixvelix.newexam.entity;

public class NewQuestionVersion {
    public int code;

    public boolean isNewVersion() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
