/*
 * Shows a two-level collapsible list where each VideoPart is a group and each of its videos is a
 * child row, built on the advanced RecyclerView expandable adapter base. Both levels read from the
 * one videoParts list, which setVideoParts refills in place. The selected video id and the click
 * listener are kept in the adapter and read each time a child row is bound. Child rows take their
 * background, highlight, download mark and resume time from the video item. Group rows take their
 * arrow and corner shape from the expand flag and the child count.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.util.ListUtils
import app.common.util.ResourceUtils
import app.common.util.gone
import app.common.util.setOnClick
import app.common.util.visible
import framework.util.TimeFormatUtils
import app.player.aidl.ColorIds
import app.res.ids.DrawableIds
import app.course.res.StringResources
import com.obdera.accmobile.pad.course.databinding.CourseChapterItemChildBinding
import com.obdera.accmobile.pad.course.databinding.CourseChapterItemGroupBinding
import com.obdera.accmobile.pad.course.entity.Video
import com.obdera.accmobile.pad.course.entity.VideoPart
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

/**
 * 课程章节 - 列表
 */
class CourseChapterExpandableAdatper(
    private val videoParts: MutableList<VideoPart>
) : AbstractExpandableItemAdapter<CourseChapterExpandableAdatper.CourseChapterGroupViewHolder, CourseChapterExpandableAdatper.CourseChapterChildViewHolder>() {

    //点击视频的监听事件
    private var videoClickListener: ((Video) -> Unit)? = null

    // 当前选中的课件Id
    private var selectedVideoId: String? = null

    /**
     * 分组- ViewHolder
     * @property binding CourseChapterItemGroupBinding
     */
    class CourseChapterGroupViewHolder(var binding: CourseChapterItemGroupBinding) :
        AbstractExpandableItemViewHolder(binding.root)

    /**
     * 分组对应章节 - ViewHolder
     * @property binding CourseChapterItemChildBinding
     */
    class CourseChapterChildViewHolder(var binding: CourseChapterItemChildBinding) :
        AbstractExpandableItemViewHolder(binding.root)

    /**
     * 创建分组章节布局
     * @param parent ViewGroup
     * @param viewType Int
     * @return CourseChapterChildViewHolder
     */
    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseChapterChildViewHolder {
        /**
         * Passing false leaves the view unattached, because the RecyclerView adds the row to the
         * parent itself.
         */
        val binding = CourseChapterItemChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CourseChapterChildViewHolder(binding)
    }

    /**
     * 创建分组布局
     * @param parent ViewGroup
     * @param viewType Int
     * @return CourseChapterGroupViewHolder
     */
    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseChapterGroupViewHolder {
        val binding = CourseChapterItemGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CourseChapterGroupViewHolder(binding)

    }

    /**
     * 设置数据
     * @param list List<VideoPart>
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setVideoParts(list: List<VideoPart>) {
        // This clears and refills the same list object passed to the constructor, so the caller's
        // list changes as well.
        this.videoParts.clear()
        this.videoParts.addAll(list)
        // Both group and child counts may change, so every row is redrawn.
        notifyDataSetChanged()

    }

    /**
     *  设置当前选中的课件
     * @param videoID String
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedVideoId(videoID: String) {
        // The row that held the old highlight is not tracked, so every visible row is rebound to
        // gain or drop the selected look.
        this.selectedVideoId = videoID
        notifyDataSetChanged()
    }

    /**
     * 设置点击监听
     * @param videoClick Function1<Video, Unit>
     */
    fun setVideoClickListener(videoClick: (Video) -> Unit) {
        videoClickListener = videoClick
    }

    /**
     * 获取分组数量
     * @return Int
     */
    override fun getGroupCount(): Int {

        return ListUtils.getSize(videoParts)
    }

    /**
     * 获取指定分组下的课件数量
     * @param groupPosition Int
     * @return Int
     */
    override fun getChildCount(groupPosition: Int): Int {
        // groupPosition must be a valid index into videoParts; any other value throws.
        return ListUtils.getSize(videoParts[groupPosition].videoList)
    }

    /**
     * 获取分组Id
     * @param groupPosition Int
     * @return Long
     */
    override fun getGroupId(groupPosition: Int): Long {

        // Group ids are just positions, so after setVideoParts an id can stand for a different
        // part than before.
        return groupPosition.toLong()
    }

    /**
     * 获取分组下课件的Id
     * @param groupPosition Int
     * @param childPosition Int
     * @return Long
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are only the child position, so children of different groups share ids; for
        // example, the first child of every group has id 0.
        return childPosition.toLong()
    }

    /**
     * 显示分组下的课件列表数据
     * @param holder CourseChapterChildViewHolder?
     * @param groupPosition Int
     * @param childPosition Int
     * @param viewType Int
     */
    override fun onBindChildViewHolder(
        holder: CourseChapterChildViewHolder?,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {

        // If the holder is null, nothing is bound.
        holder?.binding?.let { chapterItemChildBinding ->

            if (ListUtils.isNullOrEmpty(videoParts[groupPosition].videoList)) return

            //底部圆角处理
            if (ListUtils.getSize(videoParts[groupPosition].videoList) - 1 == childPosition) {
                // The last child gets a bottom-rounded shape so it closes the expanded card. For
                // example, with 3 videos, child 2 is rounded and children 0 and 1 are not.
                chapterItemChildBinding.root.background =
                    ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner_bottom)
            } else {
                // Holders are recycled, so rows that are not last must reset their background, or
                // a rounded bottom would remain from an earlier bind.
                chapterItemChildBinding.root.background =
                    ResourceUtils.getDrawable(ColorIds.color_ffffff)
            }

            // The item is read only after the empty-list check above, so indexing here is reached
            // only when the group has videos.
            val videoItem = videoParts[groupPosition].videoList[childPosition]

            // TextUtils.equals treats two nulls as equal. Before any selection is set, only a
            // video whose videoID is null would be highlighted.
            if (TextUtils.equals(videoItem.videoID, selectedVideoId)) {
                //当前选中
                chapterItemChildBinding.tvChapterVideoName.setTextColor(
                    ResourceUtils.getColor(ColorIds.color_07bdc7)
                )

                chapterItemChildBinding.playIcon.setImageResource(DrawableIds.pop_icon_zbz)

            } else {
                // This branch resets the colour and the icon on recycled rows, so a highlight from
                // an earlier bind does not carry over.
                chapterItemChildBinding.tvChapterVideoName.setTextColor(
                    ResourceUtils.getColor(ColorIds.color_222222)
                )

                chapterItemChildBinding.playIcon.setImageResource(DrawableIds.course_play)
            }

            // 缓存icon
            if (videoItem.downloadStatus == 1) {
                // The download mark shows only when downloadStatus is exactly 1. Every other value
                // hides it.
                chapterItemChildBinding.tvDownload.visible()
            } else {
                chapterItemChildBinding.tvDownload.gone()
            }
            //课件名称
            chapterItemChildBinding.tvChapterVideoName.text = videoItem.videoName
            //课件时间
            chapterItemChildBinding.tvChapterVideoTime.text =
                TimeFormatUtils.formatTime(videoItem.length)

            //上次看到...
            if (videoItem.lastPosition > 0) {
                // A resume time shows only for a positive lastPosition. It is formatted the same
                // way as the length and placed into the course_last_time string.
                val lastTime = ResourceUtils.getString(
                    StringResources.course_last_time,
                    TimeFormatUtils.formatTime(videoItem.lastPosition)
                )
                chapterItemChildBinding.tvChapterVideoTimeLast.text = lastTime
                chapterItemChildBinding.tvChapterVideoTimeLast.visibility = View.VISIBLE
            } else {
                // The resume line is hidden explicitly so a recycled row does not keep another
                // video's resume time.
                chapterItemChildBinding.tvChapterVideoTimeLast.visibility = View.GONE
            }

            // The handler is set again on each bind, so a recycled row reports its current video.
            // The listener is read at tap time, so one set later still applies, and a null
            // listener means taps are ignored.
            chapterItemChildBinding.ctlChild.setOnClick {
                videoClickListener?.invoke(videoItem)
            }

        }

    }

    /**
     * 绑定分组数据
     * @param holder CourseChapterGroupViewHolder?
     * @param groupPosition Int
     * @param viewType Int
     */
    override fun onBindGroupViewHolder(
        holder: CourseChapterGroupViewHolder?,
        groupPosition: Int,
        viewType: Int
    ) {
        // An expanded group shows the up arrow and a top-only rounded shape, so its children
        // continue the card below. A collapsed group with children shows the down arrow and a
        // fully rounded card. A collapsed group without children also shows the down arrow, but
        // with the top-only shape.
        holder?.binding?.let { chapterItemGroupBinding ->

            //分组名称处理
            chapterItemGroupBinding.tvChapterName.text =
                videoParts[groupPosition].partName

            // 处理箭头显示状态，标记位4表示已展开
            if ((holder.expandStateFlags and 4) != 0) {
                // 展开的状态，箭头向上
                chapterItemGroupBinding.arrowIcon.setImageResource(DrawableIds.course_arrow_up)

                //底部阴影处理
                chapterItemGroupBinding.root.background =
                    ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner_top)

            } else {
                //当分组下的课件数>0时，箭头向下

                if (getChildCount(groupPosition) > 0) {
                    //有子项
                    chapterItemGroupBinding.arrowIcon.setImageResource(DrawableIds.course_arrow_down)

                    //底部圆角处理
                    chapterItemGroupBinding.root.background =
                        ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner)

                } else {
                    //无子项
                    chapterItemGroupBinding.arrowIcon.setImageResource(DrawableIds.course_arrow_down)

                    //底部无阴影处理
                    chapterItemGroupBinding.root.background =
                        ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner_top)
                }
            }

        }

    }

    /**
     * 分组是否可以展开或收起
     * @param holder CourseChapterGroupViewHolder?
     * @param groupPosition Int
     * @param x Int
     * @param y Int
     * @param expand Boolean
     * @return Boolean
     */
    override fun onCheckCanExpandOrCollapseGroup(
        holder: CourseChapterGroupViewHolder?,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Every group may toggle, whatever the touch position and even when it has no children.
        return true
    }

}
