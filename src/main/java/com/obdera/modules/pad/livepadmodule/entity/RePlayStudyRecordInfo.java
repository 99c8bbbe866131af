/*
 * Holds one shared, mutable study record for replay: a course id, a subject id, and the Cware and
 * Video objects, created lazily through getInstence and reused by every caller.
 */
package com.obdera.modules.pad.livepadmodule.entity;

public class RePlayStudyRecordInfo {
    private static RePlayStudyRecordInfo instance;
    private String courseEduId;
    /**
     * setCware stores the reference it is given as is, so later changes made through the caller's
     * object show up here as well.
     */
    private Cware cware;
    private Video video;
    private String eduSubjectID;

    /**
     * Private, so getInstence is the only way to obtain an instance.
     */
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

    public String getCourseEduId() {
        return courseEduId;
    }

    public void setCourseEduId(String courseEduId) {
        this.courseEduId = courseEduId;
    }

    public Cware getCware() {
        return cware;
    }

    public void setCware(Cware cware) {
        this.cware = cware;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getEduSubjectID() {
        return eduSubjectID;
    }

    public void setEduSubjectID(String eduSubjectID) {
        this.eduSubjectID = eduSubjectID;
    }


}
