/*
 * Adds pull-to-refresh and load-more paging to the view-model fragment through a
 * SmartRefreshLayout supplied by the subclass. initView configures the layout and installs two
 * listeners. Each listener first checks the network, then updates pageIndex and the
 * refreshing/loadingMore flags before calling the subclass's onRefresh or onLoadMore. The subclass
 * reads pageIndex and the flags to build its request, and the handle methods end the library's
 * animations, after 300 ms on success or at once otherwise.
 */
package com.obdera.kt.baseui.fragment

import android.content.Context
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import app.common.base.resources.StringRes
import app.common.util.NetworkUtils2
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import com.obdera.kt.baseui.viewmodel.BaseViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Objects

abstract class BaseRefreshLoadFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseViewModelFragment<VB, VM>() {

    companion object

    /*描述:是否刷新*/
    protected var refreshing = false

    val isRefreshing: Boolean
        get() = refreshing

    /*是否上拉加载 */
    protected var loadingMore: Boolean = false

    protected var smartRefreshLayout: SmartRefreshLayout? = null

    abstract fun createSmartRefreshLayout(): SmartRefreshLayout?

    protected var pageIndex = 1

    @CallSuper
    override fun initView() {
        // Subclasses must call super; a layout set before this call is kept, otherwise one is
        // created, and a null result throws NullPointerException with this message.
        if (smartRefreshLayout == null) {
            smartRefreshLayout = createSmartRefreshLayout()
        }
        Objects.requireNonNull(smartRefreshLayout, "smartRefreshLayout can not be null")
        // This is a static setter, so it sets the default footer for the whole process, not only
        // for this layout.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(FooterCreator)
        smartRefreshLayout?.apply {
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollBounce(false)
            setEnableLoadMoreWhenContentNotFull(true)
            setOnRefreshListener(RefreshListener(this, this@BaseRefreshLoadFragment))
            setOnLoadMoreListener(LoadMoreListener(this, this@BaseRefreshLoadFragment))
        }
    }

    abstract fun onRefresh()

    abstract fun onLoadMore()

    open fun setRefreshEnabled(enabled: Boolean) {
        smartRefreshLayout?.setEnableRefresh(enabled)
    }

    /**
     * 请求完成，完成加载更多
     */
    fun handleLoadMoreComplete(success: Boolean = true) {
        // The delay is in milliseconds: 300 on success, 0 to stop at once.
        smartRefreshLayout?.finishLoadMore(if (success) 300 else 0)
    }

    fun handleRefreshComplete(success: Boolean = true) {
        smartRefreshLayout?.finishRefresh(if (success) 300 else 0)
    }

    /**
     * *********************************************** 下拉刷新 START ********************************************************
     */

    object FooterCreator : DefaultRefreshFooterCreator {
        override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return ClassicsFooter(context)
        }
    }


    class RefreshListener(
        private var layout: SmartRefreshLayout,
        private val act: BaseRefreshLoadFragment<*, *>
    ) :
        OnRefreshListener {

        /**
         * 刷新回调
         */
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // 监测网络
            if (!NetworkUtils2.isNetworkAvailable(layout.context)) {
                // With no network, the page index and flags stay unchanged and the animation stops
                // at once.
                ToastUtils.showShortToast(ResourceUtils.getString(StringRes.please_connet_net))
                // 取消刷新
                act.handleRefreshComplete(false)
                return
            }
            act.pageIndex = 1
            // The animation ends on the 300 ms timer, not when onRefresh's data arrives.
            act.handleRefreshComplete()
            // Flags are set before onRefresh so the subclass can read them; they stay as set until
            // the next refresh or load-more.
            act.refreshing = true
            act.loadingMore = false
            act.onRefresh()
        }
    }

    /**
     * *********************************************** 下拉刷新 END ********************************************************
     */

    /**
     * *********************************************** 上拉加载 START ********************************************************
     */

    class LoadMoreListener(
        private val layout: SmartRefreshLayout,
        private val act: BaseRefreshLoadFragment<*, *>
    ) :
        OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            if (!NetworkUtils2.isNetworkAvailable(layout.context)) {
                ToastUtils.showShortToast(ResourceUtils.getString(StringRes.please_connet_net))
                // 取消加载
                act.handleLoadMoreComplete(false)
                return
            }
            // Incremented before onLoadMore, so the first load-more after a refresh asks for page
            // 2.
            act.pageIndex++
            act.refreshing = false
            act.loadingMore = true
            act.onLoadMore()
            // Called right after onLoadMore returns, so the footer finishes 300 ms later whether
            // or not data has arrived.
            act.handleLoadMoreComplete()
        }
    }
    /**
     * *********************************************** 上拉加载 END ********************************************************
     */

}
