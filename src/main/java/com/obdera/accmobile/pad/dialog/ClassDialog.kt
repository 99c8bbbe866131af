/*
 * Lets the user pick a class from a list carried in fragment arguments: newInstance stores the
 * list, and bindContent reads it back, caps the list height and wires row clicks. A click notifies
 * the caller's listener, moves the isLast flag to the tapped entry and dismisses.
 */
package com.obdera.accmobile.pad.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.ListUtils
import app.common.util.ResourceUtils
import com.obdera.accmobile.pad.R
import com.obdera.accmobile.pad.component.dialog.ComponentDialog
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.databinding.DialogClassBinding
import com.obdera.accmobile.pad.dialog.adapter.ClassDialogAdapter
import com.obdera.kt.baseui.NeverOverScrollRecyclerView

/**
 * 班级信息变更弹框
 */
class ClassDialog : ComponentDialog<DialogClassBinding>() {

    companion object {
        fun newInstance(classInfos: List<ClassInfosEntity>): ClassDialog {
            val dialog = ClassDialog()
            val bundle = Bundle()
            // The list must actually be an ArrayList, since it is cast rather than copied before
            // being stored under the class_info key.
            bundle.putParcelableArrayList("class_info", classInfos as ArrayList<ClassInfosEntity>)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var onItemClickListener: ((ClassInfosEntity, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ClassInfosEntity, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    override fun getWarmHint(): String {
        return ResourceUtils.getString(R.string.dialog_class_warm_hint)
    }

    override fun bindContent(binding: DialogClassBinding) {
        // Without arguments nothing is bound and the list stays empty.
        arguments?.let { bundle ->
            val classInfos =
                bundle.getParcelableArrayList<ClassInfosEntity>("class_info") as MutableList<ClassInfosEntity>
            val adapter = ClassDialogAdapter(classInfos)

            val size = ListUtils.getSize(classInfos)
            adjustListHeight(size, binding.recyclerView, adapter)

            adapter.setOnItemClickListener { classInfo, position ->
                onItemClickListener?.invoke(classInfo, position)
                markLastSelected(classInfos, classInfo)
                dismiss()
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        }
    }

    fun adjustListHeight(
        size: Int,
        view: NeverOverScrollRecyclerView,
        adapter: ClassDialogAdapter
    ) {
        // With 8 classes the height becomes five item heights and the rest scrolls; with 5 or
        // fewer the layout height is left untouched.
        if (size > 5) {
            val layoutParams = view.layoutParams
            layoutParams.height = adapter.getItemHeight() * 5
            view.layoutParams = layoutParams
        }
    }

    /**
     * 标记选中
     */
    fun markLastSelected(list: List<ClassInfosEntity>?, entity: ClassInfosEntity?) {
        if (list != null) {
            for (classInfosEntity in list) {
                // Matching uses equals, so a null entity clears every flag and any entries equal
                // to the tapped one are all marked.
                classInfosEntity.isLast = classInfosEntity == entity
            }
        }
    }

    override fun shouldShowButtons(): Boolean {
        return false
    }

}
