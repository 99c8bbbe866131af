/*
 * Runs a phone-number and SMS-code login screen: text watchers gate the login button, the code
 * button asks SmsCodeSender for a code, and the login button passes the phone and code to
 * LoginViewModel. Four LiveData streams report status 0, 1 or 2, which show the loading dialog,
 * dismiss it, or toast the error and reset the code controls. A 60-second CountDownTimer starts
 * only from the SMS success callback. It is cancelled on reset and in onDestroy. phoneNumber is
 * cached by the phone watcher, then read back for the post-unbind retry and the stored phone.
 */
package com.obdera.accmobile.pad.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import app.common.util.LoadResult
import app.common.util.ToastUtils
import app.common.util.clearText
import app.common.util.setOnClick
import app.core.module.feature.login.R
import app.login.session.LoginPrefs
import app.login.session.SmsCodeSender
import app.bdp.LoadingDialogHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.login.databinding.LoginActivityWithPhoneBinding
import com.obdera.accmobile.pad.login.entity.CourseListBean
import com.obdera.accmobile.pad.login.entity.User
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 手机号验证码登录页
 */
@Route(path = "/loginActivityGroup/LoginWithPhoneActivity")
class LoginWithPhoneActivity : LoginBaseActivity<LoginActivityWithPhoneBinding, LoginViewModel>() {
    companion object {
        
        // 启动手机号登录页，非 Activity 上下文时新建任务栈
        fun launch(context: Context?) {
            // A null context returns without starting anything.
            if (context == null) {
                return
            }
            val intent = Intent(context, LoginWithPhoneActivity::class.java)
            // Starting an Activity from a non-Activity context, such as an Application, needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    
    
    /**
     * Holds the trimmed phone text written by PhoneNumberTextWatcher; it can differ from the raw
     * field text, which onNextAllowed sends untrimmed.
     */
    @JvmField
    var phoneNumber: String? = null

    
    
    /**
     * Runs 60000 ms with a tick every 1000 ms and touches binding on each callback, which is why
     * it is cancelled in onDestroy.
     */
    private val countDownTimer = object : CountDownTimer(60000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // 仅在倒计时进行中更新验证码按钮文案与状态
            binding.tvGetVerifyCode.apply {
                // Seconds come from integer division, so 59400 ms remaining shows 59.
                text = getString(R.string.login_verify_code_re_send, millisUntilFinished / 1000)
                isEnabled = false
            }
        }

        override fun onFinish() {
            // 倒计时结束后恢复验证码按钮
            binding.tvGetVerifyCode.apply {
                text = getString(R.string.login_get_verify_code)
                isEnabled = true
            }
        }
    }

    
    
    override fun initViewModelData() {
        // 处理 userLiveData 的状态变更
        viewModel.userLiveData.observe(
            this,
            Observer<LoadResult<User>> {
                // A null event matches no branch; status 1 here only closes the dialog.
                when (it?.status) {
                    0 -> {
                        // 登录加载中
                        LoadingDialogHelper.show(supportFragmentManager)
                    }

                    1 -> {
                        // 登录完成，关闭加载提示
                        LoadingDialogHelper.dismiss()
                    }

                    2 -> {
                        // 登录失败
                        LoadingDialogHelper.dismiss()
                        ToastUtils.showShortToast(it.throwable?.message)
                        resetVerifyCodeView()
                    }
                }
            }
        )

        // 处理 loginResultLiveData 的状态变更
        // 登录结果流程
        viewModel.loginResultLiveData.observe(this, Observer {
            when (it?.status) {
                0 -> {
                    LoadingDialogHelper.show(supportFragmentManager)
                }

                2 -> {
                    ToastUtils.showShortToast(it.throwable?.message)
                    LoadingDialogHelper.dismiss()
                    resetVerifyCodeView()
                }

                // On success the returned value's code decides the route: any code other than -12
                // or -18 opens the main screen and stores the phone.
                1 -> {
                    LoadingDialogHelper.dismiss()
                    // Inside apply, this is the result value, which is what the unbind screen
                    // receives below.
                    it.value?.apply {
                        if (-12 != code && -18 != code) {
                            openMainActivity()
                            recordLoginPhone()
                        } else {
                            // For codes -12 and -18 login stops here and the unbind screen takes
                            // over; a later unbind_device_success event resumes via
                            // loginAfterUnbind.
                            LoginUnbindDeviceActivity.launch(this@LoginWithPhoneActivity, this)
                            resetVerifyCodeView()
                        }
                    }
                }
            }
        })

        // 处理 courseListLiveData 的状态变更
        viewModel.courseListLiveData.observe(
            this,
            Observer<LoadResult<CourseListBean>> {
                // Only failure is handled, and the loading dialog is not touched in this branch.
                when (it?.status) {
                    2 -> {
                        // 课程列表加载失败
                        ToastUtils.showShortToast(it.throwable?.message)
                        resetVerifyCodeView()
                    }
                }
            }
        )

        // 处理 tokenUserLiveData 的状态变更
        viewModel.tokenUserLiveData.observe(this, Observer<LoadResult<User>> {
            when (it?.status) {
                0 -> {
                    LoadingDialogHelper.show(supportFragmentManager)
                }

                2 -> {
                    LoadingDialogHelper.dismiss()
                    ToastUtils.showShortToast(it.throwable?.message)
                    resetVerifyCodeView()
                }

                1 -> {
                    LoadingDialogHelper.dismiss()
                }
            }
        })

        // 订阅 LiveBus 事件
        // 订阅解绑成功事件
        LiveEventBus.get<Any>("unbind_device_success")
            .observe(this, Observer<Any> {
                // 继续完成登录
                loginAfterUnbind()
            })

        // 订阅进入主页事件
        LiveEventBus.get<Any>("enter_main")
            .observe(this, Observer<Any> {
                // The enter_main bus event closes this screen.
                finish()
            })
    }

    override fun initData() {
        // 1. 手机号输入框监听
        binding.etPhoneNumber.addTextChangedListener(PhoneNumberTextWatcher(binding, this))
        // 2. 关闭按钮
        binding.ivClosePhoneNumber.setOnClick {
            // Clearing the text fires PhoneNumberTextWatcher, which hides this button and disables
            // login.
            binding.etPhoneNumber.text?.clear()
        }
        // 3. 验证码输入监听
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // 4. 获取验证码按钮
        binding.tvGetVerifyCode.setOnClick {
            onVerifyCodeClick()
        }
        // 5. 密码登录切换
        binding.tvPwdLogin.setOnClick {
            LoginWithAccPwdActivity.start(this)
        }
        // 6. 登录按钮
        binding.tvLogin.setOnClick {
            onNextClicked()
        }
        // 7. 验证码服务回调：发送中、发送成功、发送失败
        SmsCodeSender.setCallbacks(
            {
                // Callbacks are passed in the order sending, success and failure; each of the last
                // two receives a message to toast.
                LoadingDialogHelper.show(supportFragmentManager)
            },
            {
                LoadingDialogHelper.dismiss()
                ToastUtils.showShortToast(it)
                // The countdown starts only after a successful send, so a failed send leaves the
                // code button enabled.
                countDownTimer.start()
            },
            {
                LoadingDialogHelper.dismiss()
                ToastUtils.showShortToast(it)
            }
        )
    }

    override fun initParams() {
    }

    override fun onVerifyCodeRequested() {
        val phone = binding.etPhoneNumber.text
        // Only the length is checked, e.g. 10 characters are rejected and any 11 characters pass.
        if (phone.length < 11) {
            ToastUtils.showResToast(R.string.login_input_correct_phone)
            return
        }
        // The second argument is passed as 0, as given.
        SmsCodeSender.sendSmsCode(binding.etPhoneNumber.text.toString(), 0)
    }

    override fun needsAgreement(): Boolean {
        // Reports the agreement checkbox state.
        return binding.viewAgreement.isChecked
    }

    /**
     * Sends the phone and code text as typed, with no trimming.
     */
    override fun onNextAllowed() {
        viewModel.loginWithVerifyCode(
            binding.etPhoneNumber.text.toString(),
            binding.etVerifyCode.text.toString()
        )
    }

    /**
     * Holds references to the binding and activity so it can cache phoneNumber and refresh the
     * clear and login buttons.
     */
    private class PhoneNumberTextWatcher(
        private val binding: LoginActivityWithPhoneBinding, // 对应的绑定对象
        private val activity: LoginWithPhoneActivity
    ) : TextWatcher {
        
        // 输入框文本变化前回调
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // 输入框文本变化中回调
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // 输入框文本变化后的最终状态。
        // 根据内容更新清除按钮与登录按钮可用性
        override fun afterTextChanged(s: Editable?) {
            // A null Editable gives length 0 and skips the cache and visibility update, but the
            // login button is still refreshed.
            val length = s?.length ?: 0
            if (s != null) {
                // 记住当前输入的手机号
                activity.phoneNumber = s.toString().trim()
                // 手机号非空时显示清除按钮
                binding.ivClosePhoneNumber.visibility =
                    if (length > 0) View.VISIBLE else View.GONE
            }
            // 刷新登录按钮可用性
            activity.updateLoginButtonState()
        }

    }

    // region
    // 每次文本变化后更新「登录」按钮是否可点击。
    private fun updateLoginButtonState() {
        // All three checks must hold; e.g. a phone of 11 spaces passes the length check but fails
        // isNotBlank, and any non-blank code is accepted.
        binding.tvLogin.isEnabled =
            // 手机号为非空白字符串
            binding.etPhoneNumber.text.isNotBlank() &&
                    // 手机号够11位
                    binding.etPhoneNumber.text.length >= 11 &&
                    // 验证码非空白字符串
                    binding.etVerifyCode.text.isNotBlank()
    }

    // 设备解绑成功后，重新进入登录流程
    private fun loginAfterUnbind() {
        // 使用缓存的手机号重新请求
        viewModel.fetchUserInfo(phoneNumber)
    }

    // 重置验证码按钮
    private fun resetVerifyCodeView() {
        // 恢复“获取验证码”按钮状态
        binding.tvGetVerifyCode.apply {
            // The label is restored before cancel, and cancel stops later ticks from overwriting
            // it.
            text = getString(R.string.login_get_verify_code)
            isEnabled = true
        }
        // 清空验证码输入框
        binding.etVerifyCode.clearText()
        // 停止计时器
        countDownTimer.cancel()
    }

    // 写入缓存---最近登录的手机号
    private fun recordLoginPhone(){
        // Stores the cached trimmed phoneNumber, not the current field text.
        LoginPrefs.setUnionId(phoneNumber)
    }

    // 销毁倒计时器
    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super so no tick or finish callback writes to binding after destruction.
        countDownTimer.cancel()
    }
    // endregion
}
