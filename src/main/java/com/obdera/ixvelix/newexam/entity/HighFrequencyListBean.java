/*
 * Wraps a list of HighFrequencyItemBean entries together with String code, courseID and msg
 * fields.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.List;

public class HighFrequencyListBean {
    private String code;
    private String courseID;
    private String msg;
    /**
     * Null until setList runs. The getter returns the stored list itself, not a copy, and since
     * code is a String, compare it as text.
     */
    private List<HighFrequencyItemBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<HighFrequencyItemBean> getList() {
        return list;
    }

    public void setList(List<HighFrequencyItemBean> list) {
        this.list = list;
    }
}
