/*
 * A launch screen that waits two seconds, then, once resumed, checks privacy consent and login
 * before handing off. Consent is read from StudyStorage. Without it a consent dialog appears, and
 * declining leads to a second dialog whose decline finishes the activity. Agreeing first
 * initializes the application's delayed services and records consent, then runs the login check.
 * That check starts a PrivateKeyThread and opens MainActivity for a valid login, or otherwise
 * routes to the phone login page. loginProvider is null until the router inject call in
 * initListeners fills it.
 */
package com.obdera.accmobile.pad.main.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obdera.accmobile.pad.ModelApplication
import com.obdera.accmobile.pad.databinding.SplashLayoutBinding
import com.obdera.accmobile.pad.dialog.AgreementPrivacyClauseDialog
import com.obdera.accmobile.pad.dialog.AgreementPrivacyClauseDisAgreeDialog
import com.obdera.accmobile.pad.main.ui.activity.MainActivity
import com.obdera.accmobile.pad.router.service.ILoginProvider
import com.obdera.kt.baseui.activity.BaseModelActivity
import app.analytics.StudyStorage
import app.startup.PrivateKeyThread
import nav.router.RouterManager
import nav.router.RouterPostcard
import app.route.callback.NavigationCallbackAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动页
 *
 * 流程：
 * 1. 延迟 2 秒
 * 2. 检查隐私协议，未同意则弹对话框
 * 3. 检查登录状态，未登录跳转登录页
 */
class SplashActivity : BaseModelActivity<SplashLayoutBinding>() {

    /** 登录状态提供者 */
    @Autowired(name = "/loginService/loginProvider")
    @JvmField
    var loginProvider: ILoginProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 应用已在运行时被带到前台，直接关闭启动页
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // finish() does not return from onCreate. Work launched on lifecycleScope is cancelled
            // once the activity is destroyed.
            finish()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            delay(2_000)
            // whenResumed holds the check until the activity is resumed, so the dialogs' show() is
            // not called while the activity is paused or stopped.
            lifecycle.whenResumed { checkPrivacy() }
        }
    }

    override fun initListeners() {
        // If injection leaves loginProvider null, the isLogin() == true test fails and the user is
        // sent to the login page.
        RouterManager.getInstance().inject(this)
    }

    override fun createTitleBar() = null

    override fun initParams() {}

    override fun initView() {
    }

    override fun onBackPressed() {
        // 屏蔽返回键，启动页不响应返回
    }

    // ============================================================
    // 隐私弹窗流程
    // ============================================================

    suspend fun checkPrivacy() {
        // Dialogs and navigation run on the main thread. The immediate dispatcher skips a
        // re-dispatch when the call is already on it.
        withContext(Dispatchers.Main.immediate) {
            if (StudyStorage.isPrivacyAgreed()) {
                checkLoginAndNavigate()
            } else {
                showPrivacyDialog()
            }
        }
    }

    private fun showPrivacyDialog() {
        AgreementPrivacyClauseDialog.newInstance()
            .setPositiveCallback {
                // Consent is stored and services are initialized before the login check, so
                // nothing downstream runs without recorded consent.
                onPrivacyAgreed()
                checkLoginAndNavigate()
            }
            .setNegativeCallback {
                showPrivacyDisagreeDialog()
            }
            .show(supportFragmentManager, "agreement_privacy_clause")
    }

    private fun showPrivacyDisagreeDialog() {
        AgreementPrivacyClauseDisAgreeDialog.newInstance()
            .setPositiveCallback {
                onPrivacyAgreed()
                checkLoginAndNavigate()
            }
            .setNegativeCallback {
                // Declining twice finishes without storing consent, so the next launch asks again.
                finish()
            }
            .show(supportFragmentManager, "agreement_privacy_clause_disagree")
    }

    /**
     * 用户同意隐私政策后的处理
     */
    private fun onPrivacyAgreed() {
        ModelApplication.getApplication().initDelayedServices()
        StudyStorage.setPrivacyAgreed(true)
    }

    // ============================================================
    // 登录流程
    // ============================================================

    private fun checkLoginAndNavigate() {
        startPrefetch()

        // 已登录：校验登录状态后跳首页；未登录：跳转登录页
        if (loginProvider?.isLogin() == true) {
            // The result arrives in a callback. Only a valid state finishes the splash here, and
            // an invalid one falls back to the login page.
            loginProvider?.checkLoginState { isValid ->
                if (isValid) {
                    MainActivity.start(this)
                    finish()
                } else {
                    openLoginPage()
                }
            }
        } else {
            openLoginPage()
        }
    }

    private fun openLoginPage() {
        RouterManager.getInstance()
            .getPostcard("/loginActivityGroup/LoginWithPhoneActivity")
            .navigateWithCallback(this, object : NavigationCallbackAdapter() {
                override fun handleArrival(postcard: RouterPostcard?) {
                    // The splash finishes only after the login page is reached. Until then it
                    // stays, and back presses are ignored.
                    finish()
                }
            })
    }

    // ============================================================
    // 预取逻辑
    // ============================================================

    private fun startPrefetch() {
        // A new thread is started each time the login check runs.
        PrivateKeyThread().start()
    }
}
