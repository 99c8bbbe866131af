/*
 * Shows a day's live sessions as rows, each with a time range, a subject-and-title line and a
 * status button. For each row, bindItem asks ScheduleHelper for the status, styles the button from
 * it through setButtonIcon, and stores the status back on the LiveCourse. The adapter keeps its
 * own reference to the list it hands to the base class and counts rows from that list.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.common.util.ResourceUtils
import app.core.util.ListUtil
import app.briderix.resource.ColorRes2
import app.res.ids.DrawableIds
import app.course.res.StringResources
import app.course.note.ScheduleHelper
import com.obdera.accmobile.pad.course.databinding.CourseLiveRecycleItemBinding
import com.obdera.accmobile.pad.course.entity.LiveCalendarCourse
import com.obdera.kt.baseui.BaseRecyclerAdapter

/**
 * @Description 直播日历直播列表适配器
 */
class CourseLiveAdapter(liveCourses: MutableList<LiveCalendarCourse.LiveCourse>) :
    BaseRecyclerAdapter<CourseLiveRecycleItemBinding, LiveCalendarCourse.LiveCourse>(liveCourses) {

    /**
     * This is the same list object passed to BaseRecyclerAdapter, so any change made to it shows
     * up in getItemCount.
     */
    private var liveCourses = liveCourses

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CourseLiveRecycleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseRecyclerAdapter.ViewHolder(binding)
    }

    override fun bindItem(
        binding: CourseLiveRecycleItemBinding,
        position: Int,
        liveCourse: LiveCalendarCourse.LiveCourse
    ) {
        binding.apply {
            tvCourseLiveTime.text = ResourceUtils.getString(
                StringResources.course_live_time,
                liveCourse.liveStartTimeMS, liveCourse.liveEndTimeMS
            )
            tvCourseLiveTitle.text = ResourceUtils.getString(
                StringResources.course_live_title,
                liveCourse.eduSubjectName, liveCourse.videoName
            )
            // 0：未开始，1：直播中，2：已结束
            val status = ScheduleHelper.getCourseStatus(liveCourse)
            // A status outside 0 to 2 matches no branch, so the button keeps whatever text, color
            // and icon the recycled row already had.
            when (status) {
                0 -> {
                    tvCourseLiveButton.text =
                        ResourceUtils.getString(StringResources.course_no_start)
                    tvCourseLiveButton.setTextColor(ResourceUtils.getColor(ColorRes2.color_555555))
                    setButtonIcon(tvCourseLiveButton, DrawableIds.pop_icon_no_live)
                }
                1 -> {
                    tvCourseLiveButton.text =
                        ResourceUtils.getString(StringResources.course_on_live)
                    tvCourseLiveButton.setTextColor(ResourceUtils.getColor(ColorRes2.color_07bdc7))
                    setButtonIcon(tvCourseLiveButton, DrawableIds.pop_icon_zbz)
                }
                2 -> {
                    tvCourseLiveButton.text =
                        ResourceUtils.getString(StringResources.course_live_over)
                    tvCourseLiveButton.setTextColor(ResourceUtils.getColor(ColorRes2.color_555555))
                    setButtonIcon(tvCourseLiveButton, DrawableIds.pop_icon_no_live)
                }
            }
            // Writes the computed status onto the model on every bind. liveState therefore
            // reflects the moment of the last bind, not the current time.
            liveCourse.liveState = status
        }
    }

    /**
     * setCompoundDrawables draws a drawable only once its bounds are set, so the bounds are set
     * first from the intrinsic width and the minimum height. If the drawable cannot be loaded, the
     * existing icon is left unchanged.
     */
    fun setButtonIcon(view: TextView, drawableId: Int) {
        val drawable = ResourceUtils.getDrawable(drawableId)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.minimumHeight)
            view.setCompoundDrawables(drawable, null, null, null)
        }
    }

    override fun getItemCount(): Int {
        return ListUtil.getSize(liveCourses)
    }

    companion object
}
