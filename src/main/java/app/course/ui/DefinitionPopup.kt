/*
 * Popup that lists video definition choices as the children of ctlDefinition. At construction each
 * child gets a click handler that maps its index to a definition key and a localized label. The
 * handler passes both to the registered callback, then dismisses the popup. showAt places the
 * popup above and centered on an anchor view, then highlights the child that matches the current
 * key.
 */
package app.course.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.resources.string.BindingPopupWindow
import app.common.util.ResourceUtils
import app.common.util.dpToPxFloat
import app.common.util.setOnClick
import app.course.res.StringResources
import com.obdera.accmobile.pad.course.databinding.CoursePopVideoDefinitionBinding

/**
 * 清晰度切换弹窗。
 */
class DefinitionPopup(context: Context) : BindingPopupWindow<CoursePopVideoDefinitionBinding>(context) {
    /**
     * Stays null until setCallback is called; until then a click only dismisses the popup.
     */
    private var definitionCallback: ((definitionHandler: String, definitionName: String) -> Unit)? = null

    init {
        setAnimationStyle(0)
        // The child's position in the layout is the contract here, so the order of children must
        // match definitionKeyOf and definitionTextOf.
        binding?.ctlDefinition?.let { rootLayout ->
            repeat(rootLayout.childCount) { index ->
                rootLayout.getChildAt(index)?.setOnClick {
                    definitionCallback?.invoke(definitionKeyOf(index), definitionTextOf(index))
                    dismiss()
                }
            }
        }
    }

    /**
     * The 70dp width is also used in showAt to center the popup over the anchor.
     */
    override fun getPopupWidth(): Int = dpToPxFloat(70F).toInt()

    override fun getPopupHeight(): Int = dpToPxFloat(88F).toInt()

    override fun isPopupFocusable(): Boolean = true

    /**
     * Indexes 0 and 1 have their own keys; every other index maps to flash_k.
     */
    private fun definitionKeyOf(index: Int) = when (index) {
        0 -> "flash_h"
        1 -> "flash_g"
        else -> "flash_k"
    }

    private fun definitionTextOf(index: Int) = when (index) {
        0 -> ResourceUtils.getString(StringResources.course_definition_super)
        1 -> ResourceUtils.getString(StringResources.course_definition_high)
        2 -> ResourceUtils.getString(StringResources.course_definition_standard)
        else -> ResourceUtils.getString(StringResources.course_definition_high)
    }

    override fun createBinding(inflater: LayoutInflater) = CoursePopVideoDefinitionBinding.inflate(inflater)

    /**
     * Reverse of definitionKeyOf; any string other than flash_h or flash_g selects index 2.
     */
    private fun selectDefinition(definition: String) {
        val selectedIndex = when (definition) {
            "flash_h" -> 0
            "flash_g" -> 1
            else -> 2
        }
        binding?.ctlDefinition?.let { rootLayout ->
            with(rootLayout) {
                if (childCount > 0) {
                    repeat(childCount) { index ->
                        getChildAt(index)?.isSelected = index == selectedIndex
                    }
                }
            }
        }
    }

    /**
     * Returns this so that create(context).setCallback(...).showAt(...) can be chained.
     */
    fun setCallback(callBack: (definitionHandler: String, definitionName: String) -> Unit): DefinitionPopup {
        definitionCallback = callBack
        return this
    }

    fun showAt(view: View?, selectedDefinition: String) {
        // When view is null nothing is shown. The x offset -(70dp - anchor width) / 2 centers the
        // popup; for example, a 40dp anchor gives -15dp. The y offset of -(92dp + anchor height)
        // lifts the popup above the anchor, 4dp more than its 88dp height.
        view?.let { targetView ->
            showAsDropDown(
                targetView,
                (-(dpToPxFloat(70F) - targetView.width) / 2).toInt(),
                (-(dpToPxFloat(92F) + targetView.height)).toInt(),
            )
            // Runs on every show, so the highlight always follows the selectedDefinition passed
            // in.
            selectDefinition(selectedDefinition)
        }
    }

    companion object Companion {
        fun create(context: Context): DefinitionPopup {
            return DefinitionPopup(context)
        }
    }
}
