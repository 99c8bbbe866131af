/*
 * Declares a view model for course points that adds no members to BaseViewModel.
 */
package com.obdera.accmobile.pad.course.viewmodel

import android.app.Application
import com.obdera.kt.baseui.viewmodel.BaseViewModel

class CoursePointViewModel(application: Application) : BaseViewModel(application) {
}
