/*
 * Holds one evaluation entry as five Strings: name, title, date, vip marker and content, with no
 * parsing or checks. It can be built empty and filled through setters, or filled at once through
 * the five-argument constructor.
 */
package com.obdera.ixvelix.newexam.entity;

/**
 * 评价数据的bean
 */

public class EvaluateBean {

    private String name;
    private String evaTitle;
    private String nowDate;
    private String vip;
    private String content;

    /**
     * Leaves every field null until its setter runs.
     */
    public EvaluateBean() {
    }

    public String getContent() {
        return content;
    }

    public String getEvaTitle() {
        return evaTitle;
    }

    public String getName() {
        return name;
    }

    public String getNowDate() {
        return nowDate;
    }

    public String getVip() {
        return vip;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvaTitle(String evaTitle) {
        this.evaTitle = evaTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles; the
     * order is name, evaTitle, nowDate, vip, content.
     */
    public EvaluateBean(String name, String evaTitle, String nowDate, String vip, String content) {
        this.name = name;
        this.evaTitle = evaTitle;
        this.nowDate = nowDate;
        this.vip = vip;
        this.content = content;
    }
}
