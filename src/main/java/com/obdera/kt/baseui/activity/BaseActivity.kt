/*
 * Builds each screen in a fixed order inside a shared shell layout. onCreate styles the status
 * bar, sets the shell as the content view, and inflates the subclass's ViewBinding by reflection.
 * Unless shouldAddToContainer returns false, it nests that binding's root in the shell's content
 * container. It then calls the setup hooks in a set order, so binding and commonBinding are
 * assigned before any hook runs.
 */
package com.obdera.kt.baseui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.exam.ColorRes
import app.common.util.GenericTypeUtil
import com.obdera.kt.baseui.databinding.CommonActivityBaseBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * Activity 基类
 * 1、系统状态栏
 * 2、反射实例化 ViewBinding
 * 3、初始化View
 * 4、初始化ViewModel
 * 5、初始化标题栏
 * 6、添加各种状态的页面
 * 7、添加点击监听器
 * 8、初始化页面传递的参数
 * 9、加载页面网络数据
 * @param layoutId 本页面的xml
 */
abstract class BaseActivity<VB : ViewBinding>(@LayoutRes layoutId: Int = 0) : AppCompatActivity(layoutId) {

    lateinit var binding: VB
    var commonBinding: CommonActivityBaseBinding? = null
    lateinit var inflater: LayoutInflater

    abstract fun initParams()

    abstract fun initData()

    abstract fun initListeners()

    /**
     * 初始化View
     */
    open fun initView() {}

    /**
     * 初始化标题栏
     */
    open fun initTitleBar() {}

    /**
     * 初始化ViewModel
     */
    open fun initViewModel() {}

    /**
     * 加载页面，错误页面，空布局
     */
    open fun addStateViews() {}

    /**
     * 标题栏 左侧返回箭头监听器
     */
    open fun onBackClick() {
        finish()
    }

    /**
     * 标题栏，右上角 文字按钮 监听器
     */
    open fun onRightTextClick() {}

    /**
     * 标题栏，右上角 图片按钮 监听器
     */
    open fun onRightImgClick() {}

    /**
     * 是否启用沉浸式状态栏
     */
    open fun useStatusBar() = true
    open fun getStatusBarColor(): Int = ColorRes.color_ffffff
    open fun isFitsSystemWindows(): Boolean = true

    /**
     * 是否将 ViewBinding.root 添加到 BaseActivity.content 容器中
     * 默认为true，子类可以重写为false，则由子类内部自己处理
     */
    open fun shouldAddToContainer(): Boolean = true

    /**
     * 反射实例化 ViewBinding
     */
    fun inflateBinding(inflater: LayoutInflater): VB {
        val type = GenericTypeUtil.getGenericClass<VB>(this)
        @Suppress("UNCHECKED_CAST")
        val method = type.getMethod("inflate", LayoutInflater::class.java)
        // The inflate method of a generated ViewBinding class is static, so the receiver passed to
        // invoke is ignored.
        return method.invoke(this, inflater) as VB
    }

    /**
     * 生命周期：开始加载布局
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        inflater = LayoutInflater.from(this)

        commonBinding = CommonActivityBaseBinding.inflate(inflater)
        setContentView(commonBinding?.root)

        // binding must be assigned here, because shouldAddToContainer and every hook below may
        // read it, and reading a lateinit before assignment throws.
        binding = inflateBinding(inflater) // 反射实例化 ViewBinding
        // When false, binding.root is inflated but not attached to any parent, so the subclass
        // must place it itself.
        if(shouldAddToContainer()){
            commonBinding?.content?.addView(binding.root)
        }

        initView() // 初始化View
        initViewModel() // 初始化ViewModel
        initTitleBar() // 初始化标题栏
        // Runs after binding.root is added, so views it appends to content come after the page
        // layout.
        addStateViews() // 添加各种状态的页面
        initListeners() // 添加点击监听器
        // Runs after initListeners, so listener setup cannot rely on values read here.
        initParams() // 初始化页面传递的参数
        initData() // 加载页面网络数据
    }

    /**
     * 初始化系统状态栏
     */
    fun initStatusBar(){
        // When false, no ImmersionBar call is made and the window keeps its theme's status bar.
        if (!useStatusBar()) return
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarColor(getStatusBarColor())
            fitsSystemWindows(isFitsSystemWindows())
            statusBarDarkFont(true, 0.1f)
            init()
        }
    }
}
