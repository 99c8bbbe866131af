/*
 * Registers a router-addressed provider whose only real work is returning a new MineFragment on
 * each call; init does nothing.
 */
package com.obdera.accmobile.pad.mine.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.mine.fragment.MineFragment
import com.obdera.accmobile.pad.router.service.IMineProvider

@Route(path = "/mineService/loginProvider")
class MineProvider: IMineProvider {
  override fun init(context: Context?) {

  }

  /**
   * 创建 我的 组件
   */
  override fun createMineFragment(): MineFragment {
    return MineFragment.newInstance()
  }
}
