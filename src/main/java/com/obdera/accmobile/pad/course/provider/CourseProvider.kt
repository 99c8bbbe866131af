/*
 * Registers a course service with the router and connects the host app to the course screens.
 * createCourseFragment builds a CourseEduFragment and keeps a reference to it, and
 * setCourseClassInfo and getEduSubjectInfo act on that reference. Until a fragment has been
 * created, those two calls do nothing or return null. navigateToCourse does not open a screen: it
 * parses a JSON last-position record and stores it.
 */
package com.obdera.accmobile.pad.course.provider

import android.content.Context
import androidx.fragment.app.Fragment
import app.util.GsonHelper
import app.course.cware.db.LastPositionManager
import app.course.note.SubjectCourseUpdater
import com.alibaba.android.arouter.facade.annotation.Route
import com.obdera.accmobile.pad.component.entity.ClassInfosEntity
import com.obdera.accmobile.pad.component.entity.ClassSubjectBean
import com.obdera.accmobile.pad.course.entity.LastPosition
import com.obdera.accmobile.pad.course.ui.fragment.CourseEduFragment
import com.obdera.accmobile.pad.router.service.ICourseProvider

@Route(path = "/courseService/course")
class CourseProvider : ICourseProvider {

    /**
     * Holds the most recently created fragment; each call to createCourseFragment replaces it.
     */
    private var courseEduFragment: CourseEduFragment? = null
    override fun init(context: Context?) {

    }

    override fun initCourseModule(context: Context?) {
        SubjectCourseUpdater.refreshPurchasedCourses(context)
    }

    override fun setCourseClassInfo(classInfosEntity: ClassInfosEntity?) {
        // A null entity, or no fragment created yet, makes this call do nothing.
        classInfosEntity?.let { courseEduFragment?.loadClassData(it) }
    }

    override fun getEduSubjectInfo(): ClassSubjectBean.CourseEduSubjectInfo? =
        courseEduFragment?.selectedSubject

    override fun navigateToCourse(lastPositionJson: String) {
        // Turns the JSON into a LastPosition, then hands it to LastPositionManager to save.
        val lastPosition = GsonHelper.getInstance()
            .fromJson2(LastPosition::class.java, lastPositionJson)
        LastPositionManager.saveLastPosition(lastPosition)
    }

    override fun createCourseFragment(classInfosEntity: ClassInfosEntity): Fragment {
        val courseEduFragment = CourseEduFragment.create(classInfosEntity)
        this.courseEduFragment = courseEduFragment
        return courseEduFragment!!;
    }
}
