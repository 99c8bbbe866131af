/*
 * Drives a two-level expandable list. Each PointChapter is a group row, and each entry in its
 * videoPointList is a child row showing a name, a time range and a play icon. Group rows choose
 * their arrow and rounded background from the expanded flag and the child count. Child rows round
 * the bottom of the last child and highlight the one whose pointID equals selectedPointId. Callers
 * swap data with replaceChapters, move the highlight with setSelectedPointId, and receive child
 * taps through the listener from setVideoClickListener. replaceChapters and setSelectedPointId
 * each rebind every row.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.util.ListUtils
import app.common.util.ResourceUtils
import app.common.util.setOnClick
import app.briderix.resource.ColorRes2
import app.res.ids.DrawableIds
import app.course.res.StringResources
import com.obdera.accmobile.pad.component.dao.entity.PointChapter
import com.obdera.accmobile.pad.component.entity.PointVideo
import com.obdera.accmobile.pad.course.databinding.CourseChapterItemChildBinding
import com.obdera.accmobile.pad.course.databinding.CourseChapterItemGroupBinding
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

/**
 * @Description 课程目录可折叠列表适配器
 */
class CoursePointExpandableAdapter(pointChapters: MutableList<PointChapter>) : AbstractExpandableItemAdapter<CoursePointExpandableAdapter.CourseChapterGroupViewHolder, CoursePointExpandableAdapter.CourseChapterChildViewHolder>() {

    /**
     * Kept by reference and changed in place by replaceChapters, so the list given to the
     * constructor changes too.
     */
    private var chapters = pointChapters

    /**
     * Null means no video is highlighted, unless a video's pointID is also null.
     */
    private var selectedPointId: String? = null

    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks.
     */
    private var videoClickListener: ((PointVideo) -> Unit)? = null

    override fun onCreateGroupViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): CourseChapterGroupViewHolder {
        val binding =
            CourseChapterItemGroupBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return CourseChapterGroupViewHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): CourseChapterChildViewHolder {
        val binding =
            CourseChapterItemChildBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return CourseChapterChildViewHolder(binding)
    }

    /**
     * Copies the new chapters into the existing list instead of replacing the reference, then
     * rebinds everything.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceChapters(chapters: MutableList<PointChapter>) {
        this.chapters.clear()
        this.chapters.addAll(chapters)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPointId(selectedPointId: String?) {
        this.selectedPointId = selectedPointId
        notifyDataSetChanged()
    }

    fun setVideoClickListener(videoClickListener: (PointVideo) -> Unit) {
        this.videoClickListener = videoClickListener
    }

    override fun getGroupCount(): Int {
        return ListUtils.getSize(chapters)
    }

    override fun getChildCount(groupPosition: Int): Int {
        return ListUtils.getSize(chapters[groupPosition].videoPointList)
    }

    /**
     * Ids are plain positions, so they change when chapters are reordered. Child ids repeat across
     * groups and are unique only within a group.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun onBindGroupViewHolder(
        holder: CourseChapterGroupViewHolder?,
        groupPosition: Int,
        viewType: Int
    ) {
        holder?.apply {
            binding.tvChapterName.text = chapters[groupPosition].chaptertname
            when {
                // 4 表示分组处于展开状态
                (expandStateFlags and 4) != 0 -> {
                    // Expanded: arrow up, with only the top corners rounded so the card continues
                    // into the children below.
                    binding.arrowIcon.setImageResource(DrawableIds.course_arrow_up)
                    binding.root.background =
                        ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner_top)
                }
                // Collapsed with children: arrow down, with all corners rounded.
                getChildCount(groupPosition) > 0 -> {
                    binding.arrowIcon.setImageResource(DrawableIds.course_arrow_down)
                    binding.root.background =
                        ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner)
                }
                else -> {
                    // No children: arrow down, but the background is still the top-rounded shape.
                    binding.arrowIcon.setImageResource(DrawableIds.course_arrow_down)
                    binding.root.background =
                        ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner_top)
                }
            }
        }
    }

    override fun onBindChildViewHolder(
        holder: CourseChapterChildViewHolder?,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        holder?.apply {
            // A null or empty list binds nothing and leaves the recycled row as it was.
            if (!ListUtils.isNullOrEmpty(chapters[groupPosition].videoPointList)) {
                // Only the last child gets the bottom-rounded shape. For example, with 3 videos,
                // childPosition 2 gets it and positions 0 and 1 get plain white.
                if (ListUtils.getSize(chapters[groupPosition].videoPointList) - 1 == childPosition) {
                    binding.root.background =
                        ResourceUtils.getDrawable(DrawableIds.course_shape_white_corner_bottom)
                } else {
                    binding.root.background =
                        ResourceUtils.getDrawable(ColorRes2.color_ffffff)
                }
                val video = chapters[groupPosition].videoPointList[childPosition]
                binding.apply {
                    tvChapterVideoName.text = video.pointName
                    tvChapterVideoTime.text = ResourceUtils.getString(
                        StringResources.course_point_time, video.pointTime,
                        video.pointTimeEnd
                    )
                    // Reassigned on every bind so the captured video matches the row's current
                    // position.
                    ctlChild.setOnClick {
                        videoClickListener?.invoke(video)
                    }
                    // Matching is by pointID string. Both branches set the text color and the
                    // icon, so a recycled row that was highlighted loses its highlight when it is
                    // bound to another video.
                    if (TextUtils.equals(video.pointID, selectedPointId)) {
                        tvChapterVideoName.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
                        playIcon.setImageResource(DrawableIds.pop_icon_zbz)
                    } else {
                        tvChapterVideoName.setTextColor(ResourceUtils.getColor(ColorRes2.color_222222))
                        playIcon.setImageResource(DrawableIds.course_play)
                    }
                }
            }
        }
    }

    /**
     * Always true and ignores x and y, so a tap anywhere on a group row toggles it.
     */
    override fun onCheckCanExpandOrCollapseGroup(
        holder: CourseChapterGroupViewHolder?,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        return true
    }

    class CourseChapterGroupViewHolder(val binding: CourseChapterItemGroupBinding) :
        AbstractExpandableItemViewHolder(binding.root)

    class CourseChapterChildViewHolder(val binding: CourseChapterItemChildBinding) :
        AbstractExpandableItemViewHolder(binding.root)
}
