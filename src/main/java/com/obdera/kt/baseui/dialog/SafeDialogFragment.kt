/*
 * DialogFragment whose show and dismiss take the paths that allow state loss, so they can run
 * after the host has saved its state. show adds the fragment only if the manager is alive and the
 * fragment is not yet added, and it first sets private DialogFragment flags by reflection.
 * onDestroy clears the private cancel and dismiss listener fields.
 */
package com.obdera.kt.baseui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.lang.reflect.Field

@Suppress("PrivateApi")
open class SafeDialogFragment : DialogFragment() {

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            var field: Field =
                DialogFragment::class.java.getDeclaredField("mOnCancelListener") /* 取消的监听 */
            field.isAccessible = true
            field[this] = null
            field = DialogFragment::class.java.getDeclaredField("mOnDismissListener") /* 消失的监听 */
            field.isAccessible = true
            field[this] = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Repeated calls while already added are ignored.
        if (!manager.isDestroyed && !isAdded) {
            /*反射修改变量*/
            var clazz: Class<*>? = javaClass
            while (null != clazz && clazz != Any::class.java) {
                // Walks up from the runtime class and matches by class name; if the fields are
                // absent, the error is printed and show still proceeds.
                if (DialogFragment::class.java.name == clazz.name) {
                    try {
                        val mDismissedField = clazz.getDeclaredField("mDismissed") /* 是否已经消失 */
                        mDismissedField.isAccessible = true
                        mDismissedField[this] = false
                        val mShownByMeField = clazz.getDeclaredField("mShownByMe") /* 是否已经正在show */
                        mShownByMeField.isAccessible = true
                        mShownByMeField[this] = true
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                    break
                } else {
                    clazz = clazz.superclass
                }
            }
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Commits synchronously, so isAdded is already true when show returns.
            ft.commitNowAllowingStateLoss()
        }
    }


}
