/*
 * Shows a lecture detail screen whose title bar carries the lecture name and a formatted count.
 * Both values come from intent extras read in initView and are used in initListeners.
 */
package com.obdera.accmobile.pad.course.ui.activity

import app.common.util.ResourceUtils
import app.briderix.resource.ColorRes2
import app.course.res.StringResources
import com.obdera.accmobile.pad.course.databinding.CourseActivityLectureDetailBinding
import com.obdera.accmobile.pad.course.viewmodel.CourseLectureViewModel
import com.obdera.kt.baseui.activity.BaseViewModelActivity

class CourseLectureDetailActivity :
    BaseViewModelActivity<CourseActivityLectureDetailBinding, CourseLectureViewModel>() {

    companion object {}

    var lectureName: String? = null
    var lectureCount: String? = null

    override fun initViewModelData() {

    }

    /**
     * Both extras stay null if the intent lacks them.
     */
    override fun initView() {
        intent?.let {
            lectureName = it.getStringExtra("lecture_name")
            lectureCount = it.getStringExtra("lecture_count")
        }
    }

    override fun initListeners() {

        // The title bar is only set up when a name was passed; otherwise only the bottom line
        // below is shown.
        lectureName?.let {
            setTitleBar(
                it,
                ResourceUtils.getString(StringResources.course_lecture_home_count, lectureCount)
            )

            // Restyles that right-hand text to 16sp in a fixed dark color.
            titleBar?.run {
                rightText?.let { tx ->
                    tx.textSize = 16f
                    tx.setTextColor(ResourceUtils.getColor(ColorRes2.color_222222))
                }
            }
        }

        setTitleBarBottomLineVisible(true)

    }

    override fun initParams() {

    }

    override fun initData() {
    }

}
