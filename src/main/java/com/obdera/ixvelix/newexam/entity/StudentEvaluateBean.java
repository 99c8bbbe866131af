/*
 * Holds an evaluation entry made of a name, date text, vip text, content and a list of PraiseBean
 * items. It is built either all at once through the five-argument constructor or empty and then
 * filled through setters, and it computes nothing itself.
 */
package com.obdera.ixvelix.newexam.entity;

import java.util.ArrayList;

/** 学生评价与点赞
 */

public class StudentEvaluateBean {
    private String name;
    private String nowDate;
    private String vip;
    private String content;
    /**
     * An ArrayList kept by reference. The constructor and setter store the caller's list without
     * copying, so later changes to that list show here. It is null after the no-argument
     * constructor.
     */
    private ArrayList<PraiseBean> praiseList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public ArrayList<PraiseBean> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(ArrayList<PraiseBean> praiseList) {
        this.praiseList = praiseList;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Assigns the arguments in their declared order and checks none of them, so null values pass
     * straight through.
     */
    public StudentEvaluateBean(String name, String nowDate, String vip, String content, ArrayList<PraiseBean> praiseList) {
        this.name = name;
        this.nowDate = nowDate;
        this.vip = vip;
        this.content = content;
        this.praiseList = praiseList;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public StudentEvaluateBean() {
    }
}
