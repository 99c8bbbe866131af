/*
 * Serializable flag and integer time for hiding the teacher; until the setters run, the flag is
 * false and the time is zero.
 */
package com.obdera.dlbizplayer.entity;

import java.io.Serializable;

public class HideTeacherBean implements Serializable {
    private int hideTeacherTime = 0;
    private boolean isHideTeacher = false;

    public int getHideTeacherTime() {
        return hideTeacherTime;
    }

    public boolean isHideTeacher() {
        return isHideTeacher;
    }

    public void setHideTeacher(boolean isHideTeacher) {
        this.isHideTeacher = isHideTeacher;
    }

    public void setHideTeacherTime(int hideTeacherTime) {
        this.hideTeacherTime = hideTeacherTime;
    }
}
