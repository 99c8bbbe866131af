/*
 * Declares the call that builds the mine module's home Fragment.
 */
package com.obdera.accmobile.pad.router.service

import androidx.fragment.app.Fragment
import com.obdera.kt.router.template.IDLProvider

interface IMineProvider: IDLProvider {

  /**
   * 创建我的模块主页Fragment
   */
  fun createMineFragment(): Fragment
}
