/*
 * Holds the parameters passed to a third-party page: user, course, subject and tag ids, an open
 * type and a type string, all kept as text with no defaults or checks. clone returns a shallow
 * copy made by Object.clone, whose String fields point to the same immutable values.
 */
package com.obdera.accmobile.pad.component.entity;

/**
 * 传递到三方页面的参数
 */
public class LinkedParamBean implements Cloneable {
  // 用户id
  private String uid;
  // 课程id
  private String courseId;
  // 课程EduId
  private String courseEduId;
  // 跳转到课程：0；跳转到tag模块的学习资料：1
  private String openType;
  /** 学科id，用于课程列表请求 */
  private String eduSubjectId;
  /** tag id，跳转到三方页面时，指定的模块id */
  private String tagId;
  private String type;

  /**
   * Made public so callers outside the class can copy the bean; since the class implements
   * Cloneable, the declared CloneNotSupportedException is not thrown here.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public String getCourseEduId() {
    return courseEduId;
  }

  public String getCourseId() {
    return courseId;
  }

  public String getEduSubjectId() {
    return eduSubjectId;
  }

  public String getOpenType() {
    return openType;
  }

  public String getTagId() {
    return tagId;
  }

  public String getType() {
    return type;
  }

  public String getUid() {
    return uid;
  }

  public void setCourseEduId(String courseEduId) {
    this.courseEduId = courseEduId;
  }

  public void setCourseId(String courseId) {
    this.courseId = courseId;
  }

  public void setEduSubjectId(String eduSubjectId) {
    this.eduSubjectId = eduSubjectId;
  }

  public void setOpenType(String openType) {
    this.openType = openType;
  }

  public void setTagId(String tagId) {
    this.tagId = tagId;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }
}
