/*
 * Describes the question types of the wrong-question list. It binds BaseBean's type parameter to a
 * List of Result, and each Result holds one type's course ID, errorFlag, quesShowID, sequence,
 * status, name and view type IDs. Result is Serializable, so a List<Result> can go through Java
 * serialization as long as the list implementation is serializable too.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 错题的题型bean
 */

public class ErrorTopicTypeBean extends BaseBean<List<ErrorTopicTypeBean.Result>> implements Serializable {

    public static class Result implements Serializable{
        private int courseID;
        private String errorFlag;
        private String quesShowID;
        /**
         * sequence and status are ints that default to 0; nothing here sorts by sequence, so any
         * ordering is up to the caller.
         */
        private int sequence;
        private int status;
        private String viewTypeName;
        /**
         * Note the lower-case t: the accessors are getViewtypeIDs and setViewtypeIDs, unlike
         * viewTypeName, so a rename must keep field and accessors consistent.
         */
        private String viewtypeIDs;

        public int getCourseID() {
            return courseID;
        }

        public String getErrorFlag() {
            return errorFlag;
        }

        public String getQuesShowID() {
            return quesShowID;
        }

        public int getSequence() {
            return sequence;
        }

        public int getStatus() {
            return status;
        }

        public String getViewTypeName() {
            return viewTypeName;
        }

        public String getViewtypeIDs() {
            return viewtypeIDs;
        }

        public void setCourseID(int courseID) {
            this.courseID = courseID;
        }

        public void setErrorFlag(String errorFlag) {
            this.errorFlag = errorFlag;
        }

        public void setQuesShowID(String quesShowID) {
            this.quesShowID = quesShowID;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setViewTypeName(String viewTypeName) {
            this.viewTypeName = viewTypeName;
        }

        public void setViewtypeIDs(String viewtypeIDs) {
            this.viewtypeIDs = viewtypeIDs;
        }
    }
}
