package com.obdera.kt.baseui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.common.util.GenericTypeUtil
import com.obdera.kt.baseui.viewmodel.BaseViewModel

/**
 * 带有 ViewModel 的 Activity 基类
 * 自动初始化 ViewModel 并提供统一的初始化方法
 * @param VB ViewBinding 类型
 * @param VM ViewModel 类型，必须是 [com.obdera.kt.baseui.viewmodel.BaseViewModel]
 * 初始化流程：
 * 1. 初始化ViewModel
 * 2. 初始化ViewModel数据并订阅事件
 * 3. 初始化标题栏
 * 4. 添加视图状态
 * 5. 设置监听器
 * 6. 获取传递的参数
 * 7. 加载数据
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseModelActivity<VB>() {

    // ViewModel，会根据泛型自动匹配子类定义的类型
    lateinit var viewModel: VM

    /**
     * 初始化ViewModel
     * 子类若要自定义 ViewModel，请重写此方法
     */
    override fun initViewModel() {
        // ViewModelProvider(this) scopes the instance to the activity. Index 1 matches VM, the
        // second type argument after VB.
        viewModel = ViewModelProvider(this).get(GenericTypeUtil.getGenericClass(this, 1)) as VM
        // 初始化ViewModel数据并订阅事件
        initViewModelData()
    }

    /**
     * 初始化ViewModel数据并订阅事件
     * 子类必须实现此方法以订阅数据变更和事件
     * 通常应在此方法中订阅 LiveData/Flow 等数据源的变更
     */
    abstract fun initViewModelData()
}
