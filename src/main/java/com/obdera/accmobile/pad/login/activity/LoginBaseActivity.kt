/*
 * Shared base for the login screens. It wraps each subclass's own binding inside a common frame
 * layout and sets the status bar colour. It also gives subclasses guarded entry points.
 * onVerifyCodeClick and onNextClicked check their preconditions, show a toast on failure, and
 * otherwise call open hooks that subclasses override.
 */
package com.obdera.accmobile.pad.login.activity

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.common.util.NetworkUtils2
import app.common.util.ToastUtils
import app.exam.ColorRes
import app.res.StringRes2
import app.route.callback.NavigationCallbackAdapter
import com.obdera.accmobile.pad.login.databinding.LoginActivityBaseBinding
import com.obdera.kt.baseui.activity.BaseViewModelActivity
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import nav.router.RouterManager
import nav.router.RouterPostcard

abstract class LoginBaseActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseViewModelActivity<VB, VM>() {

    override fun shouldAddToContainer(): Boolean {
        return false
    }

    override fun getStatusBarColor(): Int {
        return ColorRes.color_dddddd
    }

    @CallSuper
    override fun initListeners() {
        // The base layout becomes the content view, and the subclass root is added into
        // flLoginContent. An override that skips super would leave the screen without content.
        val rootBinding = LoginActivityBaseBinding.inflate(layoutInflater)
        setContentView(rootBinding.root)
        rootBinding.flLoginContent.addView(binding.root)
    }

    /**
     * 获取验证码，有网就调用 onVerifyCodeRequested，没网就提示没网
     */
    fun onVerifyCodeClick() {
        if (isNetworkUnavailable()) {
            showNoNetworkToast()
        } else {
            onVerifyCodeRequested()
        }
    }

    /**
     * 获取验证码请求，这个方法会在网络可用情况下调用
     */
    open fun onVerifyCodeRequested() {

    }

    /**
     * 点击下一步按钮
     * 1、检验是否勾选用户协议，没勾选提示用户勾选
     * 2、检验网络是否可用，没网提示无网
     * 3、都满足时调用 onNextAllowed
     */
    fun onNextClicked() {
        // Agreement is checked before network. Because needsAgreement returns true by default, the
        // agreement toast appears only when a subclass overrides it to return false.
        if (needsAgreement().not()) {
            showAgreementRequired()
        } else if (isNetworkUnavailable()) {
            showNoNetworkToast()
        } else {
            onNextAllowed()
        }
    }

    /**
     * 下一步按钮点击条件都已满足
     */
    open fun onNextAllowed() {

    }

    fun isNetworkUnavailable(): Boolean {
        return !NetworkUtils2.isNetworkAvailable(this)
    }

    open fun needsAgreement(): Boolean {
        return true
    }

    fun showAgreementRequired() {
        ToastUtils.showResToast(StringRes2.login_select_user_agreement)
    }

    fun showNoNetworkToast() {
        ToastUtils.showResToast(StringRes2.net_no_connect)
    }

    fun openMainActivity() {
        // Opens the main screen by route path. Only when navigation arrives does it post
        // "enter_main" with a null payload.
        RouterManager.getInstance().getPostcard("/app/MainActivity")
            .navigateWithCallback(this, object : NavigationCallbackAdapter() {
                override fun handleArrival(postcard: RouterPostcard?) {
                    LiveEventBus.get<Any?>("enter_main").post(null)
                }
            })
    }
}
