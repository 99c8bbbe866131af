/*
 * Declares the exam module's router service: an exam list Fragment built for a class, and setting
 * the current class info.
 */
package com.obdera.accmobile.pad.router.service

import androidx.fragment.app.Fragment
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.kt.router.template.IDLProvider

interface IExamProvider : IDLProvider {

  /**
   * 创建考试列表Fragment
   */
  fun createExamFragment(classInfo: ClassInfosEntity): Fragment

  fun setExamClassInfo(classInfo: ClassInfosEntity)

}
