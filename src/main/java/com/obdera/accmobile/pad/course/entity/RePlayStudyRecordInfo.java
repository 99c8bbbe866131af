/*
 * Keeps one process-wide record of the replay being studied, namely course edu ID, courseware,
 * subject ID, subject and video, in a lazily created singleton whose fields any caller can read or
 * overwrite. getInstence creates the object on first use; the outer null check skips locking once
 * it exists, and the inner check under the class lock stops two threads that both saw null from
 * each creating an instance.
 */
package com.obdera.accmobile.pad.course.entity;

import com.obdera.accmobile.pad.component.entity.Cware;
import com.obdera.baselib.entity.CourseSubject;

public class RePlayStudyRecordInfo {
    private static RePlayStudyRecordInfo instance;

    private RePlayStudyRecordInfo() {

    }

    public static RePlayStudyRecordInfo getInstence() {

        if (instance == null) {
            synchronized (RePlayStudyRecordInfo.class) {
                if (instance == null) {
                    instance = new RePlayStudyRecordInfo();
                }
            }

        }
        return instance;
    }
    /**
     * Fields start null and nothing here resets them, so values from a previous replay remain
     * until a setter replaces them.
     */
    private String courseEduId;
    private Cware cware;
    private String eduSubjectID;

    private CourseSubject subject;

    private Video video;

    public String getCourseEduId() {
        return courseEduId;
    }

    public Cware getCware() {
        return cware;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public CourseSubject getSubject() {
        return subject;
    }

    public Video getVideo() {
        return video;
    }

    public void setCourseEduId(String courseEduId) {
        this.courseEduId = courseEduId;
    }

    public void setCware(Cware cware) {
        this.cware = cware;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }

    public void setSubject(CourseSubject subject) {
        this.subject = subject;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
