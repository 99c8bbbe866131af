/*
 * Response bean for the study class list; its Result holds a nullable list of class infos.
 */
package com.obdera.accmobile.pad.entity

import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.baselib.entity.BaseBean

/**
  我的学习列表数据
 */
class StudyClassListBean : BaseBean<StudyClassListBean.Result>() {
     class Result {
        var classInfos: List<ClassInfosEntity>? = null
    }
}
