/*
 * Response bean for the exercise list queried by knowledge point, question type or date. Its
 * Result payload carries an int code and a list of PointTest entries, which Gson matches to JSON
 * keys by field name.
 */
package com.obdera.ixvelix.pad.bean;

import com.obdera.baselib.entity.BaseBean;
import com.obdera.baselib.exam.entity.PointTest;

import java.util.List;

/**
 * 我的练习-- 根据知识点，题型练习，根据日期练习
 */

public class PadExercisePoints extends BaseBean<PadExercisePoints.Result> {

    public static class Result {

        /**
         * This code lives inside the payload object and is separate from any field that BaseBean
         * itself declares.
         */
        private int code;
        private List<PointTest> pointTestTimeList;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<PointTest> getPointTestTimeList() {
            return pointTestTimeList;
        }

        public void setPointTestTimeList(List<PointTest> pointTestTimeList) {
            this.pointTestTimeList = pointTestTimeList;
        }


    }
}
