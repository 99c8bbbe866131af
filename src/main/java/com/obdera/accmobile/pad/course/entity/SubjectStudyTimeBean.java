/*
 * Typed payload for a subject's study-time response, carried inside BaseBean. SubjectStudyTimeInfo
 * has getters only, so its values can enter only by writing the fields directly; otherwise they
 * stay 0 or null.
 */
package com.obdera.accmobile.pad.course.entity;

import com.obdera.baselib.entity.BaseBean;

public class SubjectStudyTimeBean extends BaseBean<SubjectStudyTimeBean.SubjectStudyTimeInfo> {

    public static class SubjectStudyTimeInfo {
        /**
         * The two total times are long while targetTime is int; both credit values are strings and
         * are not parsed here.
         */
        private long allTotalTime;
        private String passCredit;
        private int targetTime;
        private long todayTotalTime;
        private String totalCredit;

        public long getAllTotalTime() {
            return allTotalTime;
        }

        public String getPassCredit() {
            return passCredit;
        }

        public int getTargetTime() {
            return targetTime;
        }

        public long getTodayTotalTime() {
            return todayTotalTime;
        }

        public String getTotalCredit() {
            return totalCredit;
        }
    }
}
