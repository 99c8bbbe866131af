package com.obdera.accmobile.pad.course.entity

import com.obdera.baselib.entity.BaseBean

/**
 * 讲义实体类
 */
class LectureBean :BaseBean<String>()
