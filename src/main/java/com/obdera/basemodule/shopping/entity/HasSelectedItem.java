/*
 * Holds one course entry for the UI with plain getters and setters; equals and hashCode treat
 * courseId alone as its identity.
 */
package com.obdera.basemodule.shopping.entity;

/**
 * 描述：UI层的课程对象
 */
public class HasSelectedItem {
    private String subjectName = "";// 课程的科目名称
    private String subCourseName = "";// 课程的子课程名称
    public String title;// 课程名称
    public int dispOrder;// 子课程显示的顺序
    public String courseId;// 子课程的ID
    public String closeDate;// 课程的过期时间
    public double price;// 子课程的价格
    public String payState = "";// 子课程的购买状态
    public int subjectID;// 科目的id

    @Override
    public int hashCode() {
        // Uses the courseId hash, so items that equals treats as equal land in the same bucket;
        // with a null courseId it falls back to the identity hash, which matches equals. Changing
        // courseId while the item sits in a hash set or map changes its hash, and the item can no
        // longer be found there.
        return courseId == null ? super.hashCode() : courseId.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        if (o instanceof HasSelectedItem) {
            HasSelectedItem i = (HasSelectedItem) o;
            // An item whose courseId is null is never equal to any other object.
            if (courseId != null) {
                // Title, price, payState and the other fields play no part, so two items with the
                // same courseId are equal even if everything else differs; a null courseId on the
                // other side yields false.
                return courseId.equals(i.courseId);
            }
        }
        return false;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getDispOrder() {
        return dispOrder;
    }

    public String getPayState() {
        return payState;
    }

    public double getPrice() {
        return price;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTitle() {
        return title;
    }


    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }


    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDispOrder(int dispOrder) {
        this.dispOrder = dispOrder;
    }


    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
