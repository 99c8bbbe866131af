/*
 * Binds each class row's name and selected state from the entity, and reports a fixed row height
 * that ClassDialog uses to cap its list.
 */
package com.obdera.accmobile.pad.dialog.adapter

import app.common.util.FloatDimenUtils
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.databinding.RecycleItemClassBinding
import com.obdera.kt.baseui.BaseRecyclerAdapter

/**
 * 切换班级
 */
class ClassDialogAdapter(
    datas: MutableList<ClassInfosEntity>
) : BaseRecyclerAdapter<RecycleItemClassBinding, ClassInfosEntity>(datas) {

    override fun bindItem(
        itemBinding: RecycleItemClassBinding,
        position: Int,
        data: ClassInfosEntity
    ) {
        itemBinding.tvSubject.text = data.className
        itemBinding.tvSubject.isSelected = data.isLast
    }


    fun getItemHeight(): Int {
        // The 70 value is converted, 2 is added, and toInt truncates: a converted value of 140.6
        // gives 142.
        val dpToPxFloat = FloatDimenUtils.dpToPxFloat(70f) + 2
        return dpToPxFloat.toInt()
    }

}
