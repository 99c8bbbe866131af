/*
 * Holds a class record with a client time, and compare reports whether this record's client time
 * is at least that of another record, treating null as false.
 */
package com.obdera.accmobile.pad.entity;

import com.obdera.baselib.entity.BaseBean;

public class MainClassTopBean extends BaseBean<MainClassTopBean.Top> {

    public static class Top {
        private long clientTime;
        private String courseEduId;
        private String uid;
        private String viewClassId;

        public long getClientTime() {
            return clientTime;
        }

        public String getCourseEduId() {
            return courseEduId;
        }

        public String getUid() {
            return uid;
        }

        public String getViewClassId() {
            return viewClassId;
        }

        public void setClientTime(long clientTime) {
            this.clientTime = clientTime;
        }

        public void setCourseEduId(String courseEduId) {
            this.courseEduId = courseEduId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setViewClassId(String viewClassId) {
            this.viewClassId = viewClassId;
        }


        /**
         * Returns false for null and true for the same instance; otherwise only clientTime is
         * compared, so 1000 against 900 gives true, equal times give true, and 900 against 1000
         * gives false.
         */
        public boolean compare(Top t){
            if (t == null) return false;

            if (this == t){
                return true;
            }

            return getClientTime() >= t.getClientTime();
        }
    }
}
