/*
 * Binds one course (Cware) into a home-screen course card: the cover image, the title with an
 * optional bracketed year part, and an optional teacher line. Only bindItem is overridden, so list
 * handling and view creation come from BaseRecyclerAdapter.
 */
package com.obdera.accmobile.pad.course.ui.adatper

import android.text.TextUtils
import android.view.View
import image.loader.ImageLoader
import app.common.util.ResourceUtils
import app.res.ids.DrawableIds
import app.course.res.StringResources
import com.obdera.accmobile.pad.component.entity.Cware
import com.obdera.accmobile.pad.course.databinding.CourseLectureItemHomeBinding
import com.obdera.kt.baseui.BaseRecyclerAdapter

/**
 * @Description 首页选课界面适配器
 */
class CourseLectureHomeAdapter(courseLectures: MutableList<Cware>) :
    BaseRecyclerAdapter<CourseLectureItemHomeBinding, Cware>(courseLectures) {

    override fun bindItem(
        binding: CourseLectureItemHomeBinding,
        position: Int,
        courseLecture: Cware
    ) {
        // specialFlag values 4, 7 and 10 get the course_def placeholder, and every other value
        // gets course_jikaofm. Both branches load the same cwareImg with a 4f corner radius.
        if (courseLecture.specialFlag == 4 ||
            courseLecture.specialFlag == 7 ||
            courseLecture.specialFlag == 10
        ) {
            ImageLoader.loadRoundedImage(
                binding.coverImage, courseLecture.cwareImg,
                DrawableIds.course_def, radius = 4f
            )
        } else {
            ImageLoader.loadRoundedImage(
                binding.coverImage, courseLecture.cwareImg,
                DrawableIds.course_jikaofm, radius = 4f
            )
        }
        // homeShowYear must be exactly the string "1". For example, mobileTitle "Audit" with
        // yearName "Basic" and homeShowYear "1" gives "Audit[Basic]". With homeShowYear "0", or
        // with an empty yearName, the title stays "Audit".
        val yearName = if (!TextUtils.isEmpty(courseLecture.yearName) &&
            "1" == courseLecture.homeShowYear
        ) {
            // yearName不为空，并且homeShowYear为1就拼接yearName
            courseLecture.mobileTitle + "[" + courseLecture.yearName + "]"
        } else {
            // 否则只是课程名
            courseLecture.mobileTitle
        }
        binding.tvLectureName.text = yearName
        // Visibility is set in both branches because rows are recycled. A null or blank
        // teacherName hides the line rather than showing a formatted empty name.
        if (courseLecture.teacherName.isNullOrBlank()) {
            binding.tvLectureTeacher.visibility = View.GONE
        } else {
            binding.tvLectureTeacher.visibility = View.VISIBLE
            binding.tvLectureTeacher.text = ResourceUtils.getString(
                StringResources.course_lecture_home_teacher,
                courseLecture.teacherName
            )
        }
    }
}
