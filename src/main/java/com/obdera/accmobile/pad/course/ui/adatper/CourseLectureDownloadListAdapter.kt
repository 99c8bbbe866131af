/*
 * Binds handout chapter rows, showing each item's smallListName and hiding the divider under the
 * last row only.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.content.Context
import android.view.View
import app.core.util.ListUtil
import com.obdera.accmobile.pad.course.databinding.CourseLectureDownloadItemBinding
import com.obdera.accmobile.pad.course.entity.GetHandoutListBean
import com.obdera.kt.baseui.BaseRecyclerAdapter

/**
 * 课程讲义-下载件列表
 */
class CourseLectureDownloadListAdapter(
    private val context: Context,
    lectureDownloadList: MutableList<GetHandoutListBean.ChapterBean>) :
    BaseRecyclerAdapter<CourseLectureDownloadItemBinding, GetHandoutListBean.ChapterBean>(
        lectureDownloadList
    ) {

    /**
     * Keeps the constructor list so the last-row check can read its current size.
     */
    private val downloadList = lectureDownloadList

    override fun bindItem(
        itemBinding: CourseLectureDownloadItemBinding,
        position: Int,
        data: GetHandoutListBean.ChapterBean
    ) {

        itemBinding.tvLectureName.text = data.smallListName

        // For example, with 4 items only position 3 hides the line. Other rows set it visible
        // again because recycled holders may still have it hidden.
        if (position == ListUtil.getSize(downloadList) - 1) {
            itemBinding.viewLine.visibility = View.GONE
        } else {
            itemBinding.viewLine.visibility = View.VISIBLE
        }
    }

}
