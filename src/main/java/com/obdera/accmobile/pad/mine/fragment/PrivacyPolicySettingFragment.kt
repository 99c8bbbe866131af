/*
 * Lists privacy setting items loaded by MineViewModel, after dropping items whose authType appears
 * in authPermissions. lazyLoad and the error view's retry start a load only when the network is
 * active. onViewModelCreated observes the result and switches between the empty, error and content
 * states. The adapter shares privacyList, so it is refreshed after each successful load and again
 * on resume.
 */
package com.obdera.accmobile.pad.mine.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdera.accmobile.pad.mine.adapter.PrivacySettingAdapter
import com.obdera.accmobile.pad.mine.databinding.MineFragmentPrivacySettingBinding
import com.obdera.accmobile.pad.mine.entity.PrivacyBean
import com.obdera.accmobile.pad.mine.viewmodel.MineViewModel
import com.obdera.kt.baseui.fragment.BaseViewModelFragment
import app.res.strings.StringResources
import app.core.common.util.NetState
import app.common.util.ResourceUtils
import app.common.util.ToastUtils

/**
 * @des 隐私设置
 */
class PrivacyPolicySettingFragment :
    BaseViewModelFragment<MineFragmentPrivacySettingBinding, MineViewModel>() {

    private var privacyAdapter: PrivacySettingAdapter? = null
    /**
     * This is the same list instance handed to the adapter in initView, and results are appended
     * to it.
     */
    private var privacyList = mutableListOf<PrivacyBean.Privacy>()
    /**
     * Starts true, so onResume skips refreshing until a non-empty result arrives.
     */
    private var isEmpty = true;

    //需要从列表中移除的隐私项authType
    private var authPermissions: ArrayList<String> = arrayListOf(
        "android.permission.READ_CONTACTS", "android.permission.ACCESS_FINE_LOCATION"
    )

    override fun initView() {
        viewBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            privacyAdapter = PrivacySettingAdapter(activity, privacyList)
            it.recyclerView.adapter = privacyAdapter
        }
    }

    override fun initData() {}

    override fun lazyLoad() {
        if (NetState.isNetActive(fragmentContext)) {
            viewModel.loadPrivacy()
        } else {
            showNoNetwork()
        }
    }

    override fun onViewModelCreated() {
        // Status 0 shows content, 1 carries a result in value, and 2 shows the throwable's message
        // as an error.
        viewModel.getPrivacyLiveData().observe(this, Observer {
            when (it?.status) {
                0 -> showContent()
                1 -> {
                    val privacyBean = it?.value
                    val privacyItems = privacyBean?.result
                    if (privacyItems.isNullOrEmpty()) {
                        isEmpty = true
                        showEmpty(ResourceUtils.getString(StringResources.empty_data))
                    } else {
                        isEmpty = false
                        hideStateViews()
                        val p = it?.value
                        p?.result?.let { result ->
                            privacyList.addAll(removeAuthorizedItems(result))
                        }
                        privacyAdapter?.refresh(privacyList)
                    }
                }
                2 -> {
                    showError(it?.throwable?.message, false)
                }
            }
        })
    }

    /**
     * 把authType在authPermissions中的隐私项条目移除
     */
    private fun removeAuthorizedItems(list: MutableList<PrivacyBean.Privacy>): MutableList<PrivacyBean.Privacy> {
        // Removes matching items from the passed list in place and returns that same list. For
        // example, items with authType READ_CONTACTS, ACCESS_FINE_LOCATION and CAMERA leave only
        // the CAMERA one. A null authType matches nothing.
        val iterator: MutableIterator<PrivacyBean.Privacy> = list.iterator()
        while (iterator.hasNext()) {
            if (authPermissions.contains(iterator.next().authType)) {
                iterator.remove()
            }
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        if (!isEmpty)
            privacyAdapter?.refresh(privacyList)
    }

    override fun setListeners() {
        // Retry reloads only with an active network; otherwise it shows a toast and leaves the
        // error view up.
        errorView?.setRetryListener {
            if (NetState.isNetActive(fragmentContext)) {
                viewModel.loadPrivacy()
            } else {
                ToastUtils.showResToast(StringResources.net_no_connect)
            }
        }
    }

    companion object {

        fun newInstance(): PrivacyPolicySettingFragment {
            return PrivacyPolicySettingFragment()
        }
    }
}
