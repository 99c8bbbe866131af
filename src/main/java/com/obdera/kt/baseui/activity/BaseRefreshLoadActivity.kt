package com.obdera.kt.baseui.activity

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.res.StringRes2
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Objects

/**
 * 支持下拉刷新和上拉加载的 ViewModelActivity 基类
 * 提供了下拉刷新和上拉加载的通用处理流程
 * @param VB ViewBinding 类型
 * @param VM ViewModel 类型，必须是 [com.obdera.kt.baseui.viewmodel.BaseViewModel]
 * 处理流程：
 * 1. handleLoadMoreComplete(true/false) - 处理加载更多的完成状态
 * 2. handleRefreshComplete(true/false) - 处理下拉刷新的完成状态
 * 3. refreshData() - 刷新当前数据列表，下拉刷新时调用
 * 4. loadMoreData() - 加载更多数据列表，上拉加载更多时调用
 */
abstract class BaseRefreshLoadActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseViewModelActivity<VB, VM>() {

    var isRefreshing = false // 标识是否正在刷新
    var isLoadingMore = false // 标识是否正在加载更多

    // 页码参数，刷新时重置为1，加载更多时自增
    var pageIndex = 1
    // 刷新布局，为空时由 createSmartRefreshLayout() 创建
    var smartRefreshLayout: SmartRefreshLayout? = null

    /**
     * 刷新数据的抽象方法
     * 子类必须实现此方法以刷新当前数据列表
     * 在下拉刷新时调用
     */
    abstract fun refreshData()

    /**
     * 加载更多数据的抽象方法
     * 子类必须实现此方法以加载更多数据
     * 在上拉加载更多时调用
     */
    abstract fun loadMoreData()

    /**
     * 创建并返回 SmartRefreshLayout 实例的抽象方法
     * 子类必须实现此方法
     */
    abstract fun createSmartRefreshLayout(): SmartRefreshLayout

    /**
     * 刷新完成后的处理方法
     * @param success 为 true 时延迟 300 毫秒结束刷新，为 false 时立即结束
     */
    fun handleRefreshComplete(success: Boolean = true) {
        // Example: success ends the animation after 300 ms, failure at 0 ms.
        smartRefreshLayout?.finishRefresh(if (success) 300 else 0)
    }

    /**
     * 加载完成后的处理方法
     * @param success 为 true 时延迟 300 毫秒结束加载，为 false 时立即结束
     */
    fun handleLoadMoreComplete(success: Boolean = true) {
        smartRefreshLayout?.finishLoadMore(if (success) 300 else 0)
    }

    /**
     * 初始化监听器
     * 自动设置 SmartRefreshLayout 的下拉刷新和上拉加载监听器
     * 子类重写时须调用 super
     */
    @CallSuper
    override fun initListeners() {
        // initView runs earlier in onCreate, so a subclass may assign the layout there and
        // createSmartRefreshLayout is then never called.
        if (smartRefreshLayout == null) smartRefreshLayout = createSmartRefreshLayout()
        Objects.requireNonNull(smartRefreshLayout, "smartRefreshLayout can not be null")
        smartRefreshLayout?.apply {
            setOnRefreshListener {
                // Offline: a toast is shown and the animation ends at once; pageIndex and both
                // flags stay unchanged.
                if(!NetworkUtils2.isNetworkAvailable(this@BaseRefreshLoadActivity)){
                    ToastUtils.showShortToast(ResourceUtils.getString(StringRes2.please_connet_net))
                    handleRefreshComplete(false)
                    return@setOnRefreshListener
                }
                // Reset before refreshData so the subclass requests page 1.
                pageIndex = 1
                // The animation ends on the 300 ms timer, not when refreshData's data arrives.
                handleRefreshComplete(true) // 结束刷新动画
                // Qualified so the activity's flag is set, not a member of the layout receiver
                // inside apply.
                this@BaseRefreshLoadActivity.isRefreshing = true
                isLoadingMore = false
                refreshData()
            }
            setOnLoadMoreListener {
                if(!NetworkUtils2.isNetworkAvailable(this@BaseRefreshLoadActivity)){
                    ToastUtils.showShortToast(ResourceUtils.getString(StringRes2.please_connet_net))
                    handleLoadMoreComplete(false)
                    return@setOnLoadMoreListener
                }
                // Incremented before loadMoreData and never rolled back. Example: after a refresh,
                // the first load more requests page 2.
                pageIndex += 1
                this@BaseRefreshLoadActivity.isRefreshing = false
                isLoadingMore = true
                handleLoadMoreComplete(true) // 结束加载动画
                loadMoreData()
            }
        }
    }

    companion object
}
