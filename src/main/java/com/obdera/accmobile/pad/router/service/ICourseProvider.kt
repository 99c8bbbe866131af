/*
 * Declares the course module's router service: a course list Fragment for a class, module setup,
 * nullable subject info, storing the current class and navigating to a course by id.
 */
package com.obdera.accmobile.pad.router.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.kt.router.template.IDLProvider

/**
 * 课程服务Provider接口
 */
interface ICourseProvider: IDLProvider {
  /**
   * 创建课程列表Fragment
   */
  fun createCourseFragment(classInfo: ClassInfosEntity): Fragment

  /**
   * 初始化课程模块
   */
  fun initCourseModule(context: Context?)

  /**
   * 获取课程教务信息
   */
  fun getEduSubjectInfo(): ClassSubjectBean.CourseEduSubjectInfo?

  fun setCourseClassInfo(classInfo: ClassInfosEntity?)

  fun navigateToCourse(courseId: String)
}
