/*
 * Applies the top and bottom values, in pixels, to every item and leaves the left and right
 * offsets at zero; both fields can be changed after construction.
 */
package com.obdera.accmobile.pad.course.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopBottomItemDecoration : RecyclerView.ItemDecoration(){
    var top :Int = 0
    var bottom:Int = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = top
        outRect.bottom = bottom
    }
}
