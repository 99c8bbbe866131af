/*
 * Binds category tag rows, showing each item's tabTagName and its selected state. selectCategory
 * updates every item's flag before redrawing all rows.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.annotation.SuppressLint
import com.obdera.accmobile.pad.course.databinding.CourseLectureItemCategoryBinding
import com.obdera.accmobile.pad.course.entity.MaterialKindMenu
import com.obdera.kt.baseui.BaseRecyclerAdapter

/**
 * 课程讲义-课件-分类标签  adapter
 *
 * @property categoryList MutableList<MaterialKindMenuItem>
 */
class CourseLectureCategoryAdapter(private val categoryList: MutableList<MaterialKindMenu.MaterialKindMenuItem>) :
    BaseRecyclerAdapter<CourseLectureItemCategoryBinding, MaterialKindMenu.MaterialKindMenuItem>(
        categoryList
    ) {

    override fun bindItem(
        itemBinding: CourseLectureItemCategoryBinding,
        position: Int,
        data: MaterialKindMenu.MaterialKindMenuItem
    ) {

        // Values are read from categoryList by position rather than from the data parameter.
        itemBinding.tvCategory.isSelected = categoryList[position].isSelect

        itemBinding.tvCategory.text = categoryList[position].tabTagName

    }

    /**
     *  选中分类标签
     *
     * @param selectCategory MaterialKindMenuItem
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectCategory(selectCategory: MaterialKindMenu.MaterialKindMenuItem) {

        // Each item is compared with ==. Every matching item is selected and all others are
        // cleared, so if nothing matches, no tag stays selected.
        categoryList.forEach { categoryItem ->
            categoryItem.setSelect(selectCategory == categoryItem)
        }

        notifyDataSetChanged()

    }

}
