/*
 * Binds each function entry's name, left icon and selection state. The text and its container both
 * get the selected state, so their selectors change together.
 */
package com.obdera.accmobile.pad.mine.adapter

import com.obdera.accmobile.pad.mine.databinding.MineItemFuncBinding
import com.obdera.accmobile.pad.mine.entity.FuncItem
import com.obdera.kt.baseui.BaseRecyclerAdapter
import app.common.util.ResourceUtils

class MineFuncAdapter(private val funcList: MutableList<FuncItem>) : BaseRecyclerAdapter<MineItemFuncBinding, FuncItem>(funcList) {

    override fun bindItem(itemBinding: MineItemFuncBinding, position: Int, data: FuncItem) {
        // Reads from the adapter's own list rather than the data argument, so both must match at
        // each position.
        val item = funcList[position]
        itemBinding.tvFunc.text = item.name
        itemBinding.tvFunc.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(item.icon), null, null, null)
        itemBinding.tvFunc.isSelected = item.isSelect
        itemBinding.container.isSelected = item.isSelect
    }
}
