/*
 * Account-and-password login screen that turns LoginViewModel results into a loading dialog, error
 * toasts or navigation, and keeps its two input fields and buttons in step. A successful login
 * goes to identity verification or to the main screen; a direct login also stores the typed
 * account, and initParams later writes it back into the field. Text watchers show or hide the
 * clear icon and enable the login button. A password request is sent from onNextAllowed, which
 * runs both from the base class flow and when the unbind_device_success event arrives.
 */
package com.obdera.accmobile.pad.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.common.util.LoadResult
import app.common.util.ToastUtils
import app.common.util.setOnClick
import app.common.util.visible
import app.login.session.LoginPrefs
import app.bdp.LoadingDialogHelper
import com.obdera.accmobile.pad.login.databinding.LoginActivityWithAccPwdBinding
import com.obdera.accmobile.pad.login.entity.CourseListBean
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginWithAccPwdActivity : LoginBaseActivity<LoginActivityWithAccPwdBinding, LoginViewModel>() {

    override fun initViewModelData() {
        // Status 0: loading, 1: success, 2: error
        viewModel.userLiveData.observe(this) {
            // Any other status, or a null value, leaves the dialog unchanged.
            when (it?.status) {
                0 -> LoadingDialogHelper.show(supportFragmentManager)
                1 -> LoadingDialogHelper.dismiss()
                2 -> {
                    LoadingDialogHelper.dismiss()
                    ToastUtils.showShortToast(it?.throwable?.message)
                }
            }
        }

        viewModel.loginResultLiveData.observe(this) {
            when (it?.status) {
                // A success with a null user only dismisses the dialog and stays on this screen.
                1 -> {
                    LoadingDialogHelper.dismiss()
                    val user = it.value
                    if (user != null) {
                        // Codes -12 and -18 go through identity verification first
                        if (-12 == user.code || -18 == user.code) {
                            LoginAuthenticationActivity.launch(this, user)
                        } else {
                            openMainActivity()
                            // The account is stored only on the direct route, taken from the field
                            // text when the result arrives, so the verification route stores
                            // nothing.
                            LoginPrefs.setLoginAccount(binding.etPhoneCode.text.toString())
                        }
                    }
                }
                2 -> {
                    ToastUtils.showShortToast(it?.throwable?.message)
                    LoadingDialogHelper.dismiss()
                }
            }
        }

        // One shared stateless observer serves every instance of this screen.
        viewModel.courseListLiveData.observe(this, CourseListErrorObserver)

        LiveEventBus.get<Any>("unbind_device_success")
            .observe(this) {
                // This calls onNextAllowed directly, resending the login with whatever the fields
                // hold at that moment.
                onNextAllowed()
            }

        LiveEventBus.get<Any>("enter_main")
            .observe(this) {
                // Any enter_main post closes this screen.
                finish()
            }
    }

    override fun needsAgreement(): Boolean = binding.viewAgreement.isChecked

    override fun onNextAllowed() {
        // Both values are sent as typed, without trimming.
        viewModel.loginWithPassword(
            binding.etPhoneCode.text.toString(),
            binding.etPwd.text.toString(),
        )
    }

    override fun initData() {
        binding.etPhoneCode.addTextChangedListener(
            PhoneCodeWatcher(binding, this),
        )

        binding.ivClosePhoneCode.setOnClick(
            ClearPhoneClickListener(binding),
        )

        binding.etPwd.addTextChangedListener(
            object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit of the password field.
                    updateLoginButtonState()
                }
            },
        )

        binding.ivPwd.setOnClick(
            PwdToggleClickListener(binding, this),
        )

        binding.tvPhoneLogin.setOnClick {
            finish()
        }

        binding.tvLogin.setOnClick {
            // This goes through the base class's onNextClicked rather than calling onNextAllowed
            // directly.
            onNextClicked()
        }
    }

    override fun initParams() {
        val account = LoginPrefs.getLoginAccount()
        if (!account.isNullOrBlank()) {
            binding.etPhoneCode.setText(Editable.Factory.getInstance().newEditable(account))
            // This puts the cursor after the restored text; for example, an 11-character account
            // gives selection 11.
            binding.etPhoneCode.setSelection(account.length)
            // The clear icon is shown here because the account is known to be non-blank.
            binding.ivClosePhoneCode.visible()
        }
    }

    private fun togglePasswordVisibility(ivPwd: ImageView, cetPwd: EditText) {
        // isActivated records that the password is currently visible. When it is set, the click
        // masks the field and clears the flag; otherwise the click unmasks the field and sets the
        // flag.
        if (ivPwd.isActivated) {
            cetPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            cetPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        ivPwd.isActivated = !ivPwd.isActivated
        // This puts the cursor back at the end of the password after the transformation changes.
        cetPwd.setSelection(cetPwd.text.length)
    }

    private fun updateLoginButtonState() {
        // Each field needs a non-whitespace character; a password of three spaces keeps the button
        // disabled.
        binding.tvLogin.isEnabled = binding.etPhoneCode.text.isNotBlank() && binding.etPwd.text.isNotBlank()
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing; the intent carries no extras or flags.
            context?.startActivity(Intent(context, LoginWithAccPwdActivity::class.java))
        }
    }

    private object CourseListErrorObserver : Observer<LoadResult<CourseListBean>> {
        override fun onChanged(t: LoadResult<CourseListBean>?) {
            // Only status 2 shows a toast; loading and success results are ignored.
            if (t?.status == 2) {
                ToastUtils.showShortToast(t?.throwable?.message)
            }
        }
    }

    private class PhoneCodeWatcher(
        private val binding: LoginActivityWithAccPwdBinding,
        private val activity: LoginWithAccPwdActivity,
    ) : android.text.TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit

        override fun afterTextChanged(s: Editable?) {
            // This hides the clear icon once the field is empty, including after
            // ClearPhoneClickListener empties it.
            s?.let { binding.ivClosePhoneCode.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE }
            activity.updateLoginButtonState()
        }
    }

    private class ClearPhoneClickListener(
        private val binding: LoginActivityWithAccPwdBinding,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            // Clearing the Editable fires PhoneCodeWatcher, which hides the icon and disables
            // login.
            binding.etPhoneCode.text.clear()
        }
    }

    private class PwdToggleClickListener(
        private val binding: LoginActivityWithAccPwdBinding,
        private val activity: LoginWithAccPwdActivity,
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            activity.togglePasswordVisibility(binding.ivPwd, binding.etPwd)
        }
    }

}
