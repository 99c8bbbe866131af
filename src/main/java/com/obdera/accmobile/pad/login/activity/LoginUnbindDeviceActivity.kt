/*
 * Lists the devices bound to the user's account and lets the user pick one to unbind. A fetch by
 * username fills unBindDevices, and the adapter is given that list. Item clicks toggle the
 * selection and set whether confirm is enabled. Confirm checks the network and asks the view model
 * to unbind the selected device. Status 1 on verifyCodeLiveData posts "unbind_device_success", so
 * the authentication screen closes as well, and then this screen finishes.
 */
package com.obdera.accmobile.pad.login.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.ToastUtils
import app.common.util.setOnClick
import com.obdera.accmobile.pad.login.adapter.LoginUnDeviceAdapter
import com.obdera.accmobile.pad.login.databinding.LoginActivityUnbindDeviceBinding
import com.obdera.accmobile.pad.login.entity.UnBindDevice
import com.obdera.accmobile.pad.login.entity.User
import com.obdera.accmobile.pad.login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class LoginUnbindDeviceActivity :
    LoginBaseActivity<LoginActivityUnbindDeviceBinding, LoginViewModel>() {

    //将解绑的设备列表数据存在这
    private val unBindDevices = arrayListOf<UnBindDevice>()

    private var user: User? = null

    private var adapter: LoginUnDeviceAdapter? = null

    override fun initView() {
        user = intent?.getParcelableExtra("user")
    }

    /**
     * super runs first so the base layout holds the binding before the list is set up. If adapter
     * were still null when initData runs, no item click listener would be attached.
     */
    override fun initListeners() {
        super.initListeners()
        adapter = LoginUnDeviceAdapter(unBindDevices)
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = adapter
    }

    override fun initParams() {
        user?.let {
            // A null or blank username skips the fetch, and the list stays empty.
            if (!it.username.isNullOrBlank())
                viewModel.fetchUnbindDevices(it.username!!)
        }
    }

    override fun initViewModelData() {
        viewModel.unbindDevicesLiveData.observe(this, {
            when (it?.status) {
                1 -> {
                    it.value?.run {
                        // Results are appended to unBindDevices rather than replacing it, so each
                        // emission adds to the list. A null or empty list leaves it unchanged.
                        val list = result?.mlist
                        if (list.isNullOrEmpty()) {
                            return@run
                        }
                        unBindDevices.addAll(list)
                        adapter?.refresh(unBindDevices)
                    }
                }
                2 -> {
                    ToastUtils.showShortToast(it.throwable?.message)
                }
                else -> {

                }
            }
        })
        // On status 1 this posts the event that the authentication screen observes, then finishes
        // itself.
        viewModel.verifyCodeLiveData.observe(this, {
            when (it?.status) {
                1 -> {
                    LiveEventBus.get<Any>("unbind_device_success").post(null)
                    finish()
                }

                2 -> {
                    ToastUtils.showShortToast(it.throwable?.message)
                }
                else -> {

                }
            }
        })
    }

    override fun initData() {
        binding.tvConfirmUnbind.setOnClick {
            unbindSelectedDevice()
        }
        adapter?.run {
            setOnItemClickListener { unBindDevice, _ ->
                toggleSelect(unBindDevice)
                // Confirm stays enabled only while the adapter reports a selected device, so
                // deselecting the last one disables it again.
                binding.tvConfirmUnbind.isEnabled = hasSelectedDevice()
            }
        }
    }

    private fun unbindSelectedDevice() {
        if (isNetworkUnavailable()) {
            showNoNetworkToast()
            return
        }
        // Without a selection nothing is sent. With no user, ssouid and username are passed as
        // null.
        adapter?.getSelectedDevice()?.let {
            viewModel.unbindDevices(it.mid, it.mname, user?.ssouid, user?.username)
        }
    }

    companion object {

        /**
         * A null context starts nothing.
         */
        fun launch(context: Context?, user: User?) {
            context?.let {
                val intent = Intent(context, LoginUnbindDeviceActivity::class.java)
                intent.putExtra("user", user)
                context.startActivity(intent)
            }
        }
    }
}
