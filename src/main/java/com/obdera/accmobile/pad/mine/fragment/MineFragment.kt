/*
 * Hosts a personal-center screen with a menu list and a right-hand container that shows one child
 * page at a time. initView injects the login provider and builds the menu. lazyLoad fills in the
 * user info and opens the feedback page. Each menu click creates its page once and swaps it in
 * through switchFragment, which hides the previous page instead of removing it. Logout goes
 * through a confirm dialog to the login provider.
 */
package com.obdera.accmobile.pad.mine.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obdera.accmobile.pad.component.dialog.ConfirmDialog
import com.obdera.accmobile.pad.mine.adapter.MineFuncAdapter
import com.obdera.accmobile.pad.mine.databinding.MineFragmentBinding
import com.obdera.accmobile.pad.mine.entity.FuncItem
import com.obdera.accmobile.pad.router.service.ILoginProvider
import com.obdera.kt.baseui.fragment.BaseModelFragment
import app.common.util.ResourceUtils
import app.common.util.setOnClick
import app.core.common.image.loader.loadCircleImage
import nav.router.RouterManager
import app.res.strings.ContentUtils
import app.core.module.mine.res.DrawableResources
import app.res.strings.StringResources
import app.mine.MineMenuProvider

/**
 * @des 个人中心
 */
class MineFragment : BaseModelFragment<MineFragmentBinding>() {

    /**
     * Menu items from MineMenuProvider; the adapter is built on this same list, so selection flags
     * set here are what it displays.
     */
    private var funcList: MutableList<FuncItem>? = null
    private var funcAdapter: MineFuncAdapter? = null
    /**
     * Page now visible in the container; switchFragment hides it before the next one is shown.
     */
    private var currentFragment: Fragment? = null

    /**
     * Each page is created on its first click and then kept, so going back to it shows the same
     * instance with its state.
     */
    private var feedBackFragment: Fragment? = null
    private var userAgreementFragment: Fragment? = null
    private var privacyPolicyFragment: Fragment? = null
    private var privacySettingFragment: Fragment? = null
    private var aboutFragment: Fragment? = null

    /**
     * Filled by RouterManager.inject in initView; if it stays null, user info is not shown and
     * logout does nothing.
     */
    @JvmField
    @Autowired(name = "/loginService/loginProvider")
    var loginProvider: ILoginProvider? = null

    override fun initView() {
        RouterManager.getInstance().inject(this)
        funcList = MineMenuProvider.buildFuncList()
        // With a null or empty menu no adapter is made, so funcAdapter stays null and the item
        // listener in setListeners is never attached.
        if (!funcList.isNullOrEmpty()) {
            viewBinding?.let {
                it.rvFuncList.layoutManager = LinearLayoutManager(fragmentContext)
                funcAdapter = MineFuncAdapter(funcList!!)
                it.rvFuncList.adapter = funcAdapter
            }
        }
    }

    override fun initData() {}

    override fun lazyLoad() {
        viewBinding?.let {
            loginProvider?.apply {
                it.ivUserIcon.loadCircleImage(
                    getUserName(),
                    DrawableResources.wd_icon_tx, DrawableResources.wd_icon_tx
                )
                it.tvUserName.text = getAccessToken()
            }
        }

        // Assigns a fresh feedback page on each lazyLoad, so a later feedBack click reuses this
        // instance rather than creating another.
        feedBackFragment = FeedBackH5Fragment.newInstance()
        switchFragment(feedBackFragment)
    }

    private fun switchFragment(targetFragment: Fragment?) {
        if (targetFragment == null || targetFragment == currentFragment) return
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        if (!targetFragment.isAdded) {
            transaction.add(ContentUtils.fl_right, targetFragment)
        } else {
            transaction.show(targetFragment)
        }
        // Runs the transaction synchronously, so isAdded is already true for the next switch; it
        // also tolerates being called after state is saved.
        transaction.commitNowAllowingStateLoss()
        currentFragment = targetFragment
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setListeners() {
        // Unknown tags switch no page but still move the selection highlight.
        funcAdapter?.setOnItemClickListener { item, _ ->
            when (item.tag) {
                "privacySetting" -> {
                    if (privacySettingFragment == null)
                        privacySettingFragment = PrivacyPolicySettingFragment.newInstance()
                    switchFragment(privacySettingFragment)
                }
                "userAgreement" -> {
                    if (userAgreementFragment == null)
                        userAgreementFragment = UserAgreementFragment.newInstance()
                    switchFragment(userAgreementFragment)
                }
                "feedBack" -> {
                    if (feedBackFragment == null)
                        feedBackFragment = FeedBackH5Fragment.newInstance()
                    switchFragment(feedBackFragment)
                }
                "about" -> {
                    if (aboutFragment == null)
                        aboutFragment = AboutFragment.newInstance()
                    switchFragment(aboutFragment)
                }
                "privacyPolicy" -> {
                    if (privacyPolicyFragment == null)
                        privacyPolicyFragment = PrivacyPolicyFragment.newInstance()
                    switchFragment(privacyPolicyFragment)
                }

                else -> {

                }
            }
            // Single selection by name: every item whose name equals the clicked one is selected
            // and all others are cleared.
            funcList?.forEach {
                it.isSelect = it.name == item.name
            }
            funcAdapter?.notifyDataSetChanged()
        }
        // Here logout only asks for confirmation; the positive button hands off to the login
        // provider's openLogin with the host activity.
        viewBinding?.tvLogout?.setOnClick {
            ConfirmDialog.newInstance(ResourceUtils.getString(StringResources.mine_logout_confirm))
                .setPositiveCallback {
                    loginProvider?.openLogin(activity)
                }.show(childFragmentManager, "dialog_logout")
        }

    }

    companion object {

        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
