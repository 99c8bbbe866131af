/*
 * Sets 14 dp, converted to pixels, on the right and top of every item, and another 14 dp on the
 * left of items at even adapter positions (0, 2, 4…).
 */
package com.obdera.accmobile.pad.course.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.util.dpToPx

class CourseLectureHomeDecoration : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        outRect.right = ( 14.dpToPx())
        outRect.top = ( 14.dpToPx())
        if(itemPosition%2==0){
            outRect.left =  14.dpToPx()
        }

    }
}
