/*
 * Verifies a user by SMS code before any device is unbound. The user arrives as a Parcelable extra
 * read in initView, and initParams shows a masked copy of its phone number. Tapping get-code goes
 * through the base class network check into onVerifyCodeRequested, which asks SmsCodeSender to
 * send a code; a successful send starts a 60-second countdown that keeps resend disabled. Next
 * submits the typed code through the view model, and status 1 on authCodeLiveData opens the unbind
 * screen. An "unbind_device_success" bus event closes this screen.
 */
package com.obdera.accmobile.pad.login.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import app.bdp.LoadingDialogHelper
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.login.session.SmsCodeSender
import app.res.StringRes2
import com.obdera.accmobile.pad.login.databinding.LoginActivityAuthenticationBinding
import com.obdera.accmobile.pad.login.entity.User
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginAuthenticationActivity :
    LoginBaseActivity<LoginActivityAuthenticationBinding, LoginViewModel>() {

    private var user: User? = null

    override fun initView() {
        user = intent?.getParcelableExtra("user")
    }

    override fun initParams() {
        user?.let {
            val phone = it.mobilePhone
            if (!phone.isNullOrBlank()) {
                // Shows only the first three and last four digits, so "13812345678" is displayed
                // using "138" and "5678".
                binding.tvBindPhone.text = getString(
                    StringRes2.login_already_bind_phone, phone.substring(0, 3),
                    phone.substring(phone.length - 4)
                )
            }
        }
    }

    override fun initViewModelData() {
        viewModel.authCodeLiveData.observe(this, {
            // Status 0 shows the loading dialog, 1 is success and 2 is failure; any other value,
            // or a null item, is ignored.
            when (it?.status) {
                0 -> {
                    LoadingDialogHelper.show(supportFragmentManager)
                }

                // The code field is cleared and the countdown cancelled, so this screen is reset
                // while the unbind screen sits on top of it.
                1 -> {
                    LoadingDialogHelper.dismiss()
                    LoginUnbindDeviceActivity.launch(this, user)
                    binding.etVerifyCode.text.clear()
                    countDownTimer.cancel()
                }

                2 -> {
                    LoadingDialogHelper.dismiss()
                    ToastUtils.showShortToast(it.throwable?.message)
                }
            }
        })
        // LoginUnbindDeviceActivity posts this event after an unbind succeeds, so both screens
        // close together.
        LiveEventBus.get<Any>("unbind_device_success")
            .observe(this, {
                finish()
            })
    }

    override fun initData() {
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Next is enabled only when a code has been typed and the stored phone has at
                    // least 11 characters; with a 10-character phone it stays disabled whatever is
                    // typed.
                    binding.tvNext.isEnabled =
                        it.isNotEmpty() && (user?.mobilePhone?.length ?: 0) >= 11
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.tvGetVerifyCode.setOnClick {
            onVerifyCodeClick()
        }
        binding.tvNext.setOnClick {
            submitVerifyCode()
        }
        // The countdown starts only in onSuccess, so a failed send leaves the get-code button
        // enabled for an immediate retry.
        SmsCodeSender.setCallbacks(
            onStart = {
                LoadingDialogHelper.show(supportFragmentManager)
            },
            onSuccess = {
                LoadingDialogHelper.dismiss()
                ToastUtils.showShortToast(it)
                countDownTimer.start()
            },
            onError = {
                LoadingDialogHelper.dismiss()
                ToastUtils.showShortToast(it)
            },
        )
    }

    override fun onVerifyCodeRequested() {
        user?.let {
            if (!it.mobilePhone.isNullOrBlank()) {
                SmsCodeSender.sendSmsCode(it.mobilePhone!!, 0)
            }
        }
    }

    private fun submitVerifyCode() {
        user?.let {
            viewModel.sendVerifyCode(it.mobilePhone!!, binding.etVerifyCode.text.toString())
        }
    }

    /**
     * Runs for 60000 ms in 1000 ms ticks, and the label shows the whole seconds left; for example,
     * 59999 ms gives 59.
     */
    private val countDownTimer = object : CountDownTimer(
        60000,
        1000
    ) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetVerifyCode.text = getString(
                StringRes2.login_verify_code_re_send,
                millisUntilFinished / 1000
            )
            binding.tvGetVerifyCode.isEnabled = false
        }

        override fun onFinish() {
            binding.tvGetVerifyCode.text = getString(StringRes2.login_get_verify_code)
            binding.tvGetVerifyCode.isEnabled = true
        }
    }

    /**
     * Cancelling first stops later ticks from writing to the views of a destroyed screen.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {

        /**
         * A null context starts nothing.
         */
        fun launch(context: Context?, user: User?) {
            context?.let {
                val intent = Intent(context, LoginAuthenticationActivity::class.java)
                intent.putExtra("user", user)
                context.startActivity(intent)
            }
        }
    }
}
