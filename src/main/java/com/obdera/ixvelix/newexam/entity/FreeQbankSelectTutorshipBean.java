/*
 * Holds three String values (a course ID, its name and a subject ID) and is Serializable, so it
 * can pass through Java serialization as one object.
 */
package com.obdera.ixvelix.newexam.entity;

import java.io.Serializable;

/**
 * Description:选择辅导专业入参实体类
 */
public class FreeQbankSelectTutorshipBean implements Serializable{

    /**
     * All three fields start null and are stored as given, with no check that the ID and the name
     * belong together.
     */
    private String courseEduID;
    private String courseEduName;
    private String eduSubjectID;

    public String getCourseEduID() {
        return courseEduID;
    }

    public void setCourseEduID(String courseEduID) {
        this.courseEduID = courseEduID;
    }

    public String getCourseEduName() {
        return courseEduName;
    }

    public void setCourseEduName(String courseEduName) {
        this.courseEduName = courseEduName;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }
}
