/*
 * Spaces RecyclerView grid cells so that all columns keep the same width; both spacings are
 * converted from dp to pixels once, and getItemOffsets then splits the horizontal space by column.
 */
package com.obdera.accmobile.pad.download.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.util.FloatDimenUtils

class GridSpaceItemDecoration(var spanCount: Int, topSpacing: Int, space: Int) :
    RecyclerView.ItemDecoration() {

    var space: Int
    var includeTop = false
    var topSpacing: Int

    init {
        this.topSpacing = FloatDimenUtils.dpToPxFloat(topSpacing.toFloat()).toInt()
        this.space = FloatDimenUtils.dpToPxFloat(space.toFloat()).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view) //item position
        val column = position % spanCount //item column
        // With spanCount 3 and space 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10,
        // 0, so each gap between columns adds up to 30.
        outRect.left = space * column / spanCount
        outRect.right =
            space - (column + 1) * space / spanCount
        if (includeTop || position >= spanCount) {
            outRect.top = topSpacing //item top
        }
    }
}
