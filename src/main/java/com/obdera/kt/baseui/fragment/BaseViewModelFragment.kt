/*
 * Creates the fragment-scoped view model from the second generic argument during onCreate, before
 * initData, then calls onViewModelCreated so the subclass can bind to it.
 */
package com.obdera.kt.baseui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.common.util.GenericTypeUtil
import com.obdera.kt.baseui.viewmodel.BaseViewModel

abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseModelFragment<VB>() {

    protected lateinit var viewModel: VM

    override fun initViewModel() {
        val viewModelClass = GenericTypeUtil.getClass<VM>(this, 1)
        viewModel = ViewModelProvider(this)[viewModelClass]
        onViewModelCreated()
    }

    /**
     * 绑定view与viewModel
     */
    abstract fun onViewModelCreated()
}
