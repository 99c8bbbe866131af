/*
 * Adds loading and error/empty overlays to the base fragment's content, kept inside the common
 * layout's rootView. Both views are built lazily once per fragment instance and are re-added to
 * rootView each time a view is created. The show methods then toggle them, each hiding the loading
 * view before showing the error view with a retry-button flag, text and image.
 */
package com.obdera.kt.baseui.fragment

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.resources.string.ErrorView
import app.resources.string.LoadingView
import app.common.base.resources.RequestParamBuilder
import app.common.base.resources.StringRes
import app.common.util.ResourceUtils

abstract class BaseModelFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Built on first access from fragmentContext, so it cannot be used before onAttach; a subclass
     * may return null from the create method to opt out, and every use is null-safe.
     */
    private val loadingView by lazy { createLoadingView() }
    protected val errorView by lazy { createErrorView() }


    open fun createLoadingView(): LoadingView? = LoadingView(fragmentContext)

    open fun createErrorView(): ErrorView? = ErrorView(fragmentContext)

    open fun hideStateViews() {
        hideLoadingView()
        hideErrorView()
    }

    override fun addStateViews() {
        loadingView?.let {
            it.hide()
            (it.view.parent as? ViewGroup)?.removeView(it.view)
            commonBinding?.rootView?.addView(it.view)
        }
        errorView?.let {
            it.hide()
            (it.view.parent as? ViewGroup)?.removeView(it.view)
            commonBinding?.rootView?.addView(it.view)
        }
    }

    fun hideErrorView() {
        errorView?.hide()
    }

    fun hideLoadingView() {
        loadingView?.hide()
    }

    fun showEmptyView(
        desc: String?,
        showBtn: Boolean = false,
        retryText: String = ResourceUtils.getString(StringRes.baseui_retry),
    ) {
        hideLoadingView()
        errorView?.let {
            it.showError(desc, showBtn, retryText)
            it.setErrorImg(RequestParamBuilder.img_wk)
        }
    }

    fun showErrorView(
        desc: String?,
        showBtn: Boolean = true,
        retryText: String = getString(StringRes.baseui_retry),
    ) {
        hideLoadingView()
        errorView?.showError(desc, showBtn, retryText)
        errorView?.setErrorImg(RequestParamBuilder.image_wwn)
    }

    fun showEmpty(desc: String?) = showEmptyView(desc)

    fun showError(desc: String?, showBtn: Boolean = true) = showErrorView(desc, showBtn)

    fun showNoNetwork() {
        showErrorView(getString(StringRes.baseui_no_net))
    }

    /** The error view, whose retry the page listens to. */
    val retryView: ErrorView?
        get() = errorView

    fun showLoading() {
        loadingView?.show()
        errorView?.hide()
    }

    fun setError(desc: String?) = showErrorView(desc)

    fun showContent() {
        loadingView?.hide()
        errorView?.hide()
    }
}
