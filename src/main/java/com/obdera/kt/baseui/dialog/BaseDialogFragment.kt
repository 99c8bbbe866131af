/*
 * Base class for view-binding dialogs. The binding class is found by reflection from the
 * subclass's generic argument and inflated in onCreateView, then handed to bindViews and after
 * that to initListeners. onCreate applies a frameless style and calls setupViews before any view
 * exists. Showing the dialog posts true on the is_dialog_show event, and dismissing it posts
 * false. On each onResume the window is sized from getWindowWidth and getWindowHeight, and cancel
 * behaviour follows isDialogCancelable. configureWindow runs last in that sequence so subclasses
 * can override the layout.
 */
package com.obdera.kt.baseui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.obdera.kt.baseui.R
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.ParameterizedType

abstract class BaseDialogFragment<VB : ViewBinding> : SafeDialogFragment() {

    lateinit var mContext: Context

    /**
     * Returns the context saved in onAttach; calling it before attach throws because mContext is
     * lateinit.
     */
    fun requireAppContext() = mContext

    var binding: VB? = null


    /* 通过反射调用泛型参数中ViewBinding类的inflate方法 */
    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(paramInflater: LayoutInflater): VB {
        // Works only when the direct superclass is parameterized with the binding class as its
        // first argument, e.g. ChoicePictureDialog extends
        // BaseBottomDialogFragment<DialogChoicePictureBinding>.
        val superClass = this.javaClass.genericSuperclass
        val aClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod("inflate", LayoutInflater::class.java)
        // The generated inflate is static, so the receiver passed here is ignored.
        return method.invoke(this, paramInflater) as VB
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*设置Dialog的样式和主题*/
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        // Runs before onCreateView, so binding is still null at this point.
        setupViews()


    }

    abstract fun setupViews()

    abstract fun bindViews(binding: VB)

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        /*弹窗显示时发送通知*/
        dialog.setOnShowListener {
            LiveEventBus.get<Any>("is_dialog_show").post(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater)
        binding?.let {
            if (rootView != null) {
                bindViews(it)
                initListeners()
            }
        }
        return rootView
    }




    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    abstract fun initListeners()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LiveEventBus.get<Any>("is_dialog_show").post(false)
    }

    /**
     * 提供是否可以点击返回键关闭
     *
     * @return true:可以点击返回键关闭
     */
    open fun isDialogCancelable(): Boolean {
        return false
    }

    /**
     * 设置Window属性
     *
     * @param window Window对象
     */
    open fun configureWindow(window: Window) {

    }

    open val rootView: View? get() = binding?.root

    /**
     * 设置弹窗的宽
     *
     * @return width
     */
    open fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 设置弹窗的高
     *
     * @return height
     */
    open fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /*设置弹窗大小*/
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.let {
                // Sets the size first; configureWindow below may replace it.
                it.setLayout(getWindowWidth(), getWindowHeight())
                setCancelable(isDialogCancelable())
                // Touch-outside dismissal follows the flag just set, so the two are both on or
                // both off.
                this.dialog?.setCanceledOnTouchOutside(isCancelable)
                configureWindow(it)
            }
        }
    }

}
