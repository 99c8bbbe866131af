/*
 * Serializable description of the course groups and subjects for a question bank: a code, an
 * untyped selectSubjectList and a list of CoursesMsgBean, each holding an int group id, a name, an
 * order value and its SubjectListBean entries. All three classes implement Serializable so the
 * tree can go into a Bundle whole, but serializing succeeds only if every element present at run
 * time is itself Serializable. None declares serialVersionUID, so Java derives one from each
 * class's shape.
 */
package com.obdera.baselib.exam.entity;

import java.io.Serializable;
import java.util.List;

public class QbCourseClassBean implements Serializable {

    private int code;
    /**
     * The element type is left open, so writing this object fails with NotSerializableException if
     * the list holds anything not Serializable, and readers must cast each item.
     */
    private List<?> selectSubjectList;
    private List<CoursesMsgBean> coursesMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<?> getSelectSubjectList() {
        return selectSubjectList;
    }

    public void setSelectSubjectList(List<?> selectSubjectList) {
        this.selectSubjectList = selectSubjectList;
    }

    public List<CoursesMsgBean> getCoursesMsg() {
        return coursesMsg;
    }

    public void setCoursesMsg(List<CoursesMsgBean> coursesMsg) {
        this.coursesMsg = coursesMsg;
    }

    public static class CoursesMsgBean implements Serializable{

        /**
         * Held as an int here, while CourseSubject keeps its courseEduID as a string, so values
         * moved between the two need converting.
         */
        private int courseEduID;
        private String courseEduName;
        /**
         * An int, so sorting groups by it compares numbers, unlike the string order values
         * elsewhere.
         */
        private int majorSeqence;
        private List<SubjectListBean> subjectList;

        public int getCourseEduID() {
            return courseEduID;
        }

        public void setCourseEduID(int courseEduID) {
            this.courseEduID = courseEduID;
        }

        public String getCourseEduName() {
            return courseEduName;
        }

        public void setCourseEduName(String courseEduName) {
            this.courseEduName = courseEduName;
        }

        public int getMajorSeqence() {
            return majorSeqence;
        }

        public void setMajorSeqence(int majorSeqence) {
            this.majorSeqence = majorSeqence;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        public static class SubjectListBean implements Serializable {

            private String boardID;
            private String courseID;
            /**
             * An int like courseEduID above, whereas boardID and courseID stay strings; being
             * primitive, it reads 0 until set.
             */
            private int eduSubjectID;
            private String eduSubjectName;
            private String mobileTitle;
            private int subjectSeqence;

            public String getBoardID() {
                return boardID;
            }

            public void setBoardID(String boardID) {
                this.boardID = boardID;
            }

            public String getCourseID() {
                return courseID;
            }

            public void setCourseID(String courseID) {
                this.courseID = courseID;
            }

            public int getEduSubjectID() {
                return eduSubjectID;
            }

            public void setEduSubjectID(int eduSubjectID) {
                this.eduSubjectID = eduSubjectID;
            }

            public String getEduSubjectName() {
                return eduSubjectName;
            }

            public void setEduSubjectName(String eduSubjectName) {
                this.eduSubjectName = eduSubjectName;
            }

            public String getMobileTitle() {
                return mobileTitle;
            }

            public void setMobileTitle(String mobileTitle) {
                this.mobileTitle = mobileTitle;
            }

            public int getSubjectSeqence() {
                return subjectSeqence;
            }

            public void setSubjectSeqence(int subjectSeqence) {
                this.subjectSeqence = subjectSeqence;
            }
        }
    }
}
