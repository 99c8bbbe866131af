/*
 * Declares a chapter view model whose behaviour comes entirely from BaseViewModel.
 */
package com.obdera.accmobile.pad.course.viewmodel

import android.app.Application
import com.obdera.kt.baseui.viewmodel.BaseViewModel

class CourseChapterViewModel(application: Application):BaseViewModel(application) {



}
