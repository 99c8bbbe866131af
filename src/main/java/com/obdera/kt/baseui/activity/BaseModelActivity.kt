package com.obdera.kt.baseui.activity

import android.view.ViewGroup
import app.exam.DimenRes
import app.ui.resource.DrawableRes
import app.resources.string.ErrorView
import app.resources.string.LoadingView
import app.res.StringRes2
import app.resources.string.TitleView
import androidx.viewbinding.ViewBinding

/**
 * 带有各种状态 View 的 Activity 基类
 * 提供了标题栏、加载状态和错误状态的通用处理方法
 * @param VB ViewBinding 类型
 * 默认使用通用标题栏，子类可通过重写 createTitleBar() 方法提供自定义标题栏。
 * 加载视图(loadingView)和错误视图(errorView)默认提供实现，子类可通过相应方法重写自定义实现。
 * 子类可通过重写 initTitleBar() 方法自定义标题栏行为。
 */
abstract class BaseModelActivity<VB : ViewBinding> : BaseActivity<VB>() {
    // 懒加载标题栏
    // 子类可重写 createTitleBar() 提供自定义标题栏
    val titleBar: TitleView? by lazy { createTitleBar() }
    // 懒加载加载视图
    // 子类可重写 createLoadingView() 提供自定义加载视图
    val loadingView: LoadingView by lazy { createLoadingView() }
    // 懒加载错误视图
    // 子类可重写 createErrorView() 提供自定义错误视图
    val errorView: ErrorView by lazy { createErrorView() }

    /**
     * 创建标题栏实例
     * 子类可重写此方法提供自定义标题栏
     * @return 标题栏实例，默认为 [TitleView]
     */
    open fun createTitleBar(): TitleView? = TitleView(this)

    /**
     * 创建加载视图实例
     * 子类可重写此方法提供自定义加载视图
     * @return 加载视图实例，默认为 [LoadingView]
     */
    open fun createLoadingView(): LoadingView = LoadingView(this)

    /**
     * 创建错误视图实例
     * 子类可重写此方法提供自定义错误视图
     * @return 错误视图实例，默认为 [ErrorView]
     */
    open fun createErrorView(): ErrorView = ErrorView(this)

    /**
     * 设置标题栏文本
     * @param titleText 主标题
     * @param rightText 右侧文本，默认为空
     * @param isRightVisible 右侧文本是否可见，默认可见
     */
    fun setTitle(
        titleText: String,
        rightText: String = "",
        isRightVisible: Boolean = true
    ) {
        // No-op when createTitleBar returned null.
        titleBar?.setTitle(titleText, rightText, isRightVisible)
    }

    /** 只设置主标题 */
    fun setTitleBar(titleText: String, rightText: String = "") = setTitle(titleText, rightText)

    fun setTitleText(titleText: String) = setTitle(titleText)

    /** 显示提示消息（空数据或出错），不带重试按钮 */
    fun showEmptyMessage(message: String?) = showEmptyView(message)

    fun showMessage(message: String?) = showEmptyView(message)

    /**
     * 设置标题栏底部线条可见性
     * @param visible 是否显示底部线条
     */
    fun setTitleBarBottomLineVisible(visible: Boolean) {
        titleBar?.setBottomLineVisible(visible)
    }

    /**
     * 显示空数据状态
     * @param message 提示消息
     * @param showRetry 是否显示重试按钮，默认不显示
     * @param retryText 重试按钮文本，默认为 baseui_retry 字符串资源
     */
    fun showEmptyView(
        message: String?,
        showRetry: Boolean = false,
        retryText: String = getString(StringRes2.baseui_retry)
    ) {
        // Loading is hidden first so it never shows together with the empty state.
        hideLoading()
        errorView.showError(message, showRetry, retryText)
        // Empty and error states share one errorView and differ only in image and default retry,
        // so the image is set on every call.
        errorView.setErrorImg(DrawableRes.img_wk)
    }

    /**
     * 显示错误状态
     * @param message 错误消息
     * @param showRetry 是否显示重试按钮，默认显示
     * @param retryText 重试按钮文本，默认为 baseui_retry 字符串资源
     */
    fun showErrorView(
        message: String?,
        showRetry: Boolean = true,
        retryText: String = getString(StringRes2.baseui_retry)
    ){
        hideLoading()
        errorView.showError(message, showRetry, retryText)
        errorView.setErrorImg(DrawableRes.image_wwn)
    }

    /**
     * 显示加载状态并隐藏错误视图
     */
    fun showLoading() {
        loadingView.show()
        // Loading and error are kept exclusive; showing loading clears a previous error.
        errorView.hide()
    }

    /**
     * 隐藏加载状态视图
     */
    fun hideLoading() {
        loadingView.hide()
    }

    /**
     * 隐藏错误状态视图
     */
    fun hideErrorView() {
        errorView.hide()
    }

    /**
     * 添加状态视图（加载视图和错误视图）到内容区域
     * 该方法由基类自动调用
     */
    override fun addStateViews() {
        // First access of the lazy views happens here, during onCreate. Both start hidden and are
        // added after binding.root, so they follow it in the content container's child order.
        loadingView.hide()
        commonBinding?.content?.addView(loadingView.view)
        errorView.hide()
        commonBinding?.content?.addView(errorView.view)
    }

    /**
     * 初始化标题栏及其监听器
     * 设置标题栏在通用容器中的位置，并初始化标题栏事件监听器
     */
    override fun initTitleBar() {
        // A null from createTitleBar skips both the view and its click listeners.
        titleBar?.let { bar ->
            // 设置标题栏在通用容器中的位置
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bar.resources.getDimensionPixelSize(DimenRes.dp_44)
            )
            // Index 0 puts the bar before every other child of rootView, full width and dp_44
            // high.
            commonBinding?.rootView?.addView(bar.view, 0, layoutParams)

            // Clicks are routed to overridable hooks; the back arrow finishes the activity unless
            // onBackClick is overridden.
            bar.ivLeftImg?.setOnClickListener { onBackClick() }
            bar.tvRightText?.setOnClickListener { onRightTextClick() }
            bar.ivRightImg?.setOnClickListener { onRightImgClick() }
        }
    }
}
