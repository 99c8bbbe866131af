/*
 * Spaces grid items so that each row splits the horizontal gap evenly across its columns. It adds
 * top spacing to every row after the first, or to all rows once setApplyTopOffset(true) is called.
 * Both spacings are given in dp and converted to pixels once, in init.
 */
package com.obdera.accmobile.pad.course.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.util.dpToPxFloat

class GridSpaceItemDecoration(
    private val context: Context,
    private var spanCount: Int,
    private var topSpacing: Int,
    private var spacing: Int
) : RecyclerView.ItemDecoration() {
    private var applyTopOffset = false
    fun setApplyTopOffset(applyTopOffset: Boolean) {
        this.applyTopOffset = applyTopOffset
    }

    init {
        topSpacing = topSpacing.dpToPxFloat().toInt()
        this.spacing = spacing.dpToPxFloat().toInt()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount // 当前项的列坐标（0开始）
        // Example with a 12 px spacing and 3 columns: columns 0, 1 and 2 get left 0, 4, 8 and
        // right 8, 4, 0. Each gap between neighbours then totals 12, and the outer edges get
        // nothing.
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (applyTopOffset == true ||position >= spanCount) {
            outRect.top = topSpacing
        }
    }
}
