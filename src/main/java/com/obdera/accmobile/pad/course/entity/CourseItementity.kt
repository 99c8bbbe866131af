/*
 * Describes one row of the course list, which is a left title, a right title or a course, as
 * picked by type.
 */
package com.obdera.accmobile.pad.course.entity

import com.obdera.accmobile.pad.component.entity.Cware

/**
 * 我的课程类
 */
class CourseItementity {

    /**
     * The default 0 matches none of the constants below.
     */
    var type: Int = 0   //  1：标题左，2：标题右，3：课程
    var title: String = ""  //标题内容
    var course: Cware? = null
    var studyTimeBean: SubjectStudyTimeBean.SubjectStudyTimeInfo? = null


    companion object {
        const val TITLE_LEFT = 1
        const val TITLE_RIGHT = 2
        const val COURSE = 3

    }
}
