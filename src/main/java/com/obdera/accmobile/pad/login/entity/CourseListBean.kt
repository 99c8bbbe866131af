/*
 * Specializes BaseBean with CourseList as its type argument.
 */
package com.obdera.accmobile.pad.login.entity

import com.obdera.baselib.entity.BaseBean

class CourseListBean : BaseBean<CourseList>()
