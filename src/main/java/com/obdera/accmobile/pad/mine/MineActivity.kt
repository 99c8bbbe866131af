/*
 * Hosts MineFragment in fl_content. The replace commits immediately, even after state is saved, so
 * the fragment exists once initListeners returns.
 */
package com.obdera.accmobile.pad.mine

import com.obdera.accmobile.pad.mine.databinding.MineActivityBinding
import com.obdera.accmobile.pad.mine.fragment.MineFragment
import com.obdera.kt.baseui.activity.BaseActivity
import app.base.pad.core.res.R

class MineActivity : BaseActivity<MineActivityBinding>() {

    override fun initParams() {}

    override fun initListeners() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, MineFragment.newInstance())
                .commitNowAllowingStateLoss()
    }

    override fun initData() {}

}
